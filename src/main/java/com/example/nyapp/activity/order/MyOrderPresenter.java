/*
 * Runs the two order requests for the order screen over HTTP and feeds the parsed replies back
 * through MyOrderContract.View. Each call shows the view's progress dialog, and each callback,
 * success or error, dismisses it first. The list request takes its params from the view, while the
 * action request builds its own from the stored login name and the device id.
 */
package com.example.nyapp.activity.order;

import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.MyOrderBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

public class MyOrderPresenter implements MyOrderContract.Presenter {

    private MyOrderContract.View mView;

    public MyOrderPresenter(MyOrderContract.View view) {
        this.mView = view;
    }

    @Override
    public void getOrderData() {
        mView.showProgressDialog();
        Map<String, String> params = mView.getParams("data");
        // A failed list request only closes the dialog: no message is shown and the current rows
        // stay as they are.
        MyOkHttpUtils.getData(UrlContact.getOrderUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                MyOrderBean myOrderBean = GsonUtils.getInstance()
                        .fromJson(response, MyOrderBean.class);
                // An empty body, a false result or missing data leaves the current list as it is.
                if (myOrderBean != null && myOrderBean.isResult()) {
                    MyOrderBean.DataBean data = myOrderBean.getData();
                    if (data != null) {
                        mView.setOrderData(data.getOrders());
                    }
                }
            }
        });
    }

    @Override
    public void getOrderProcessingResults(int orderId, int status) {
        mView.showProgressDialog();
        Map<String, String> params = new TreeMap<>();
        // loginKey comes from LoginUtil.getUserName here, not from the view's user object.
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        params.put("orderId", String.valueOf(orderId));
        // status is the code chosen by handleOrderAction, sent as orderAction.
        params.put("orderAction", String.valueOf(status));
        MyOkHttpUtils.getData(UrlContact.getOrderActionUrl(), params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showShortMessage(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                if (response != null) {
                    // A new Gson instance parses this reply, unlike the shared GsonUtils instance
                    // used for the list.
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if (bean != null) {
                        // On success the view shows the message and reloads; on failure the
                        // server's message is shown as a long toast and nothing reloads.
                        if (bean.isResult()) {
                            mView.setOrderProcessingResults(bean.getMessage());
                        } else {
                            MyToastUtil.showLongMessage(bean.getMessage());
                        }
                    }
                }
            }
        });
    }
}
