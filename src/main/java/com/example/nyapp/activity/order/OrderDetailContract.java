/*
 * Pairs the order-detail screen with its presenter: the presenter fetches the order, and the view
 * receives the parsed data.
 */
package com.example.nyapp.activity.order;

import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.MyOrderDetailBean;

public interface OrderDetailContract {
    interface View extends BaseView {

        void setOrderDetailData(MyOrderDetailBean.DataBean dataBean);
    }

    interface Presenter {
        void getOrderDetailData();
    }


}
