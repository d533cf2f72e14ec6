/*
 * My-coupons reply: Data wraps a list of CouponListBean, the same coupon type the coupon-check
 * reply returns.
 */
package com.example.nyapp.classes;

import java.util.List;

//我的优惠券
public class VoucherBean {
    private boolean Result;
    private String Message;
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Stays null when unset, which differs from an empty list.
         */
        private List<CouponListBean> CouponList;

        public List<CouponListBean> getCouponList() {
            return CouponList;
        }
    }
}
