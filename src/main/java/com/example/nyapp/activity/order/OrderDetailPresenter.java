/*
 * Fetches one order's details. It shows the view's progress dialog, then requests the order-detail
 * URL with parameters from the view's getParams("detail"). On a reply it dismisses the dialog,
 * parses the JSON, and either passes the data to setOrderDetailData or toasts the server's message
 * when the result flag is false. A network error shows a generic error toast and dismisses the
 * dialog.
 */
package com.example.nyapp.activity.order;

import com.example.nyapp.classes.MyOrderDetailBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class OrderDetailPresenter implements OrderDetailContract.Presenter {

    private OrderDetailContract.View mView;

    public OrderDetailPresenter(OrderDetailContract.View orderDetailView) {
        mView = orderDetailView;
    }

    @Override
    public void getOrderDetailData() {
        mView.showProgressDialog();

        String url = UrlContact.getOrderDetailUrl();
        MyOkHttpUtils.getData(url, mView.getParams("detail"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showErrorMessage();
                        mView.dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog is dismissed before parsing, so it is already closed if
                        // parsing or rendering throws.
                        mView.dismissProgressDialog();

                        MyOrderDetailBean bean = GsonUtils.getInstance().fromJson(response, MyOrderDetailBean.class);
                        if (bean.isResult()) {
                            mView.setOrderDetailData(bean.getData());
                        } else {
                            MyToastUtil.showShortMessage(bean.getMessage());
                        }
                    }
                });
    }
}
