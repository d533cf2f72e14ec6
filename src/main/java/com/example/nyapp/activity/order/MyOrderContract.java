/*
 * Splits the order screen from its presenter: the view supplies request params and shows results,
 * and the presenter runs the order list and order action requests.
 */
package com.example.nyapp.activity.order;

import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.MyOrderBean;

import java.util.List;

public interface MyOrderContract {
    interface View extends BaseView {

        void setOrderData(List<MyOrderBean.DataBean.OrdersBean> list);

        void setOrderProcessingResults(String result);
    }

    interface Presenter {
        void getOrderData();

        void getOrderProcessingResults(int orderId, int status);
    }
}
