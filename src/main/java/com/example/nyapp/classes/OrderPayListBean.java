/*
 * Payment-status reply listing orders by id and number, each with whether it is paid.
 */
package com.example.nyapp.classes;

import java.util.List;

/** 在线支付后查询的订单支付状态 */
public class OrderPayListBean {
    private boolean Result;
    private String Message;
    private List<DataBean> Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One entry per order, identified both by Order_Id and by Order_No.
     */
    public static class DataBean {
        private int Order_Id;
        private String Order_No;
        /**
         * If the reply never sets it, the Java default false leaves the order reading as unpaid.
         */
        private boolean Is_Pay;

        public int getOrder_Id() {
            return Order_Id;
        }

        public String getOrder_No() {
            return Order_No;
        }

        public boolean isIs_Pay() {
            return Is_Pay;
        }
    }
}
