/*
 * Runs the network calls of the pay screens and hands each reply back to a view. Every method
 * fetches parameters from its view through getParams and sends them through MyOkHttpUtils. It then
 * parses the reply with Gson and calls one view method. Most methods show a progress dialog first
 * and dismiss it in both the error and the success callback. A failed call shows a toast and never
 * reaches the view.
 */
package com.example.nyapp.activity.order;

import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.OrderPayBean;
import com.example.nyapp.classes.OrderPayListBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

public class PayPresenter implements PayContract.Presenter {

    /**
     * Each constructor sets only one of these two fields. An instance built with View may only be
     * used for toPay, getAllBalanceMoney, checkBalanceMoney and getOrderDetail. One built with
     * WebPayView may only be used for getPayData and getPayOrderList.
     */
    private PayContract.View mView;
    private PayContract.WebPayView mWebPayView;

    PayPresenter(PayContract.View view) {
        this.mView = view;
    }

    PayPresenter(PayContract.WebPayView webPayView) {
        this.mWebPayView = webPayView;
    }


    @Override
    public void checkBalanceMoney() {
        mView.showProgressDialog();
        MyOkHttpUtils.postData(UrlContact.getUserMoneyFlagUrl(), mView.getParams("checkBalance"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showShortMessage("服务器连接失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                // If parsing yields null, the reply is dropped and the view is never told.
                BaseBean baseBean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                if (baseBean != null) {
                    mView.checkBalanceMoneyResult(baseBean);
                }
            }
        });
    }

    @Override
    public void getAllBalanceMoney() {
        // Unlike the other requests, this one shows no progress dialog, and an error raises the
        // generic error toast.
        MyOkHttpUtils.getData(UrlContact.getPayBalanceUrl(),mView.getParams("AllBalance"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showErrorMessage();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean baseBean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                        if (baseBean != null) {
                            mView.setAllBalanceMoney(baseBean);
                        }
                    }
                });
    }

    @Override
    public void getOrderDetail() {
        mView.showProgressDialog();
        MyOkHttpUtils.getData(UrlContact.getPayIndexUrl(), mView.getParams("OrderDetail"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showShortMessage("服务器连接失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                if (response != null) {
                    OrderPayBean orderPayBean =
                            GsonUtils.getInstance().fromJson(response, OrderPayBean.class);
                    // The view is updated only when the server reports success and sends at least
                    // one entry. Any other reply just closes the dialog.
                    if (orderPayBean != null && orderPayBean.isResult()) {
                        List<OrderPayBean.DataBean> data = orderPayBean.getData();
                        if (data != null && data.size() > 0) {
                            mView.setOrderDetail(data);
                        }
                    }
                }
            }
        });
    }

    /**
     *组装支付信息
     */
    @Override
    public void getPayData() {
        mWebPayView.showProgressDialog();
        // The TreeMap keeps the keys in alphabetical order.
        Map<String, String> childParams = new TreeMap<>();
        Map<String, String> params = mWebPayView.getParams("PayData");
        // Maps the view's lower-case keys to the server's field names. A key the view did not
        // supply becomes a null value.
        childParams.put("TradeType", params.get("tradetype"));
        childParams.put("PaySource", "4");
        childParams.put("LoginKey", params.get("loginKey"));
        childParams.put("OrderId", params.get("orderid"));
        childParams.put("PayType", params.get("paytype"));
        childParams.put("SessionId", "");
        // The URL is the base address plus a fixed path, instead of a UrlContact getter as the
        // other calls use.
        MyOkHttpUtils.newPostData(UrlContact.URL_STRING + "/api/Pay/PaySubmit", childParams)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mWebPayView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                mWebPayView.dismissProgressDialog();
                // The raw response is passed on unparsed, so the view must interpret the server's
                // reply itself. An empty body means online pay is not open.
                if (response != null && !response.isEmpty()) {
                    mWebPayView.setPayData(response);
                } else {
                    MyToastUtil.showShortMessage("暂未开通");
                }
            }
        });
    }


    @Override
    public void getPayOrderList() {
        mWebPayView.showProgressDialog();
        // Only the order id is forwarded. Any other parameter from the view is ignored.
        Map<String,String> childParams = new TreeMap<>();
        Map<String, String> params = mWebPayView.getParams("PayListData");
        childParams.put("OrderId",params.get("orderid"));
        MyOkHttpUtils.getData(UrlContact.getPayOrderListUrl(), childParams).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mWebPayView.dismissProgressDialog();
                MyToastUtil.showShortMessage("服务器连接失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                mWebPayView.dismissProgressDialog();
                if (response != null) {
                    OrderPayListBean bean =
                            GsonUtils.getInstance().fromJson(response, OrderPayListBean.class);
                    if (bean != null) {
                        mWebPayView.toPayOrderList(bean);
                    }
                }
            }
        });
    }

    @Override
    public void toPay() {
        mView.showProgressDialog();
        // The payment itself is a GET request that uses the "pay" parameter set.
        MyOkHttpUtils.getData(UrlContact.getPayStateUrl(), mView.getParams("pay"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showShortMessage("服务器连接失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                if (response != null) {
                    BaseBean baseBean =
                            GsonUtils.getInstance().fromJson(response, BaseBean.class);
                    if (baseBean != null) {
                        // The whole BaseBean goes to the view, which must check its result itself.
                        mView.toPayResult(baseBean);
                    }
                }
            }
        });
    }


}
