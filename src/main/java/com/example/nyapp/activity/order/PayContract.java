/*
 * Declares how the pay screens and their presenter fit together. View receives parsed results for
 * the balance, the balance check, payment and order details. WebPayView supplies request
 * parameters and receives the raw pay-submit reply and the pay order list. Presenter starts each
 * request.
 */
package com.example.nyapp.activity.order;

import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.OrderPayBean;
import com.example.nyapp.classes.OrderPayListBean;

import java.util.List;
import java.util.Map;

public class PayContract {
    interface View extends BaseView {
        //所有余额
        void setAllBalanceMoney(BaseBean baseBean);
        //校验是否可以余额支付
        void checkBalanceMoneyResult(BaseBean baseBean);
        //支付结果
        void toPayResult(BaseBean baseBean);
        //设置订单信息
        void setOrderDetail(List<OrderPayBean.DataBean> data);
    }

    interface Presenter {
        //执行支付
        void toPay();
        //获取全部余额
        void getAllBalanceMoney();
        //校验全部余额是否够本次消费
        void checkBalanceMoney();
        //获取订单信息
        void getOrderDetail();

        /**
         * Reads its inputs from WebPayView, not View.
         */
        void getPayData();

        void getPayOrderList();
    }

    interface WebPayView extends BaseView{

        /**
         * Supplies the values getPayData reads by lower-case key.
         */
        void getPayData(Map<String, String> params);

        void setPayData(String response);

        void toPayOrderList(OrderPayListBean bean);
    }
}
