/*
 * Sends the order page's network requests (stock, addresses, checkout data, coupons and the order
 * submit) and hands the parsed results to the view. Each public method shows the progress dialog,
 * asks the view for its parameters under a fixed key such as "stock" or "submit", and runs a GET
 * or POST through MyOkHttpUtils. The shared Callback closes the dialog on every reply or error
 * before any parsing happens. Most handlers parse the body with the shared Gson instance, pass the
 * data on when the result flag is set, and otherwise toast the server message.
 */
package com.example.nyapp.activity.order;

import com.example.nyapp.classes.AddressBean;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.CheckCouponItemBean;
import com.example.nyapp.classes.CouponDataBean;
import com.example.nyapp.classes.CouponListBean;
import com.example.nyapp.classes.OrderCheckOutBean;
import com.example.nyapp.classes.OrderCheckStockBean;
import com.example.nyapp.classes.OrderGetAddressListBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 提交订单：参数由界面按请求名给出，结果交回界面；失败时提示服务器的消息。
 */
public class OrderSubmitPresenter implements OrderSubmitContract.Presenter {

    /**
     * Set once in the constructor; the view supplies every request's parameters and receives every
     * result.
     */
    private OrderSubmitContract.View mView;

    public OrderSubmitPresenter(OrderSubmitContract.View view) {
        this.mView = view;
    }

    /** 出错时关闭进度框并提示 */
    private abstract class Callback extends StringCallback {
        /**
         * A network failure only closes the dialog and shows the generic error toast; no view
         * result method is called, so the page keeps its current state.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            mView.dismissProgressDialog();
            MyToastUtil.showErrorMessage();
        }

        /**
         * The dialog is closed first, then a non-null body goes to onResult; a null body ends the
         * request with no message at all.
         */
        @Override
        public void onResponse(String response, int id) {
            mView.dismissProgressDialog();
            if (response != null) {
                onResult(response);
            }
        }

        /**
         * Subclasses parse the body here and decide which view method to call; the body is never
         * null when this runs.
         */
        abstract void onResult(String response);
    }

    /** 只需结果的请求：成功时回调，失败时提示 */
    private Callback onSuccess(Runnable result) {
        // Used for requests whose reply carries only a flag and a message: on success the given
        // view method runs with no arguments, otherwise the server message is toasted.
        return new Callback() {
            @Override
            void onResult(String response) {
                BaseBean bean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                if (bean.isResult()) {
                    result.run();
                } else {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            }
        };
    }

    @Override
    public void getStockOut() {
        mView.showProgressDialog();
        MyOkHttpUtils.getData(UrlContact.getOrderCheckStockUrl(), mView.getParams("stock"))
                .build().execute(new Callback() {
            @Override
            void onResult(String response) {
                OrderCheckStockBean bean = GsonUtils.getInstance().fromJson(response, OrderCheckStockBean.class);
                if (bean.isResult()) {
                    // On success the view gets the bean together with its message, so the page can
                    // show that text as well.
                    mView.setStockOut(bean, bean.getMessage());
                } else {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            }
        });
    }

    @Override
    public void getConsigneeData() {
        mView.showProgressDialog();
        MyOkHttpUtils.getData(UrlContact.getAddressListUrl(), mView.getParams("consignee"))
                .build().execute(new Callback() {
            @Override
            void onResult(String response) {
                OrderGetAddressListBean bean = GsonUtils.getInstance().fromJson(response, OrderGetAddressListBean.class);
                // A success flag with null Data is treated like a failure and shows the server
                // message.
                if (bean.isResult() && bean.getData() != null) {
                    mView.setConsigneeData(bean.getData());
                } else {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            }
        });
    }

    @Override
    public void getAddressListById() {
        mView.showProgressDialog();
        MyOkHttpUtils.getData(UrlContact.getAddressUrl(), mView.getParams("region"))
                .build().execute(new Callback() {
            @Override
            void onResult(String response) {
                AddressBean bean = GsonUtils.getInstance().fromJson(response, AddressBean.class);
                // Unlike the other lookups, a failed or empty reply here shows nothing and leaves
                // the view unchanged.
                if (bean.isResult() && bean.getData() != null) {
                    mView.setAddressListById(bean.getData());
                }
            }
        });
    }

    @Override
    public void setDefaultAddress() {
        mView.showProgressDialog();
        // The method reference is bound to mView now but runs only after a reply whose result flag
        // is true.
        MyOkHttpUtils.postData(UrlContact.getSetDefaultAddressUrl(), mView.getParams("default"))
                .build().execute(onSuccess(mView::setDefaultAddressResult));
    }

    @Override
    public void deleteAddress() {
        mView.showProgressDialog();
        MyOkHttpUtils.postData(UrlContact.getDeleteAddressUrl(), mView.getParams("delete"))
                .build().execute(onSuccess(mView::deleteAddressResult));
    }

    /** 成功与否都交给界面，由界面转去支付或提示 */
    @Override
    public void submitOrder() {
        mView.showProgressDialog();
        MyOkHttpUtils.postData(UrlContact.getSubmitOrderUrl(), mView.getParams("submit"))
                .build().execute(new Callback() {
            @Override
            void onResult(String response) {
                mView.submitOrderResult(GsonUtils.getInstance().fromJson(response, BaseBean.class));
            }
        });
    }

    @Override
    public void getUserAddress() {
        mView.showProgressDialog();
        MyOkHttpUtils.getData(UrlContact.getOrderCheckOutUrl(), mView.getParams("checkOut"))
                .build().execute(new Callback() {
            @Override
            void onResult(String response) {
                OrderCheckOutBean bean = GsonUtils.getInstance().fromJson(response, OrderCheckOutBean.class);
                if (bean.isResult()) {
                    mView.setUserAddress(bean);
                } else {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            }
        });
    }

    /** 1：已保存；0：未保存（提示服务器的消息） */
    @Override
    public void saveNewAddress() {
        mView.showProgressDialog();
        MyOkHttpUtils.postData(UrlContact.getAddAddressUrl(), mView.getParams("newAddress"))
                .build().execute(new Callback() {
            @Override
            void onResult(String response) {
                BaseBean bean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                if (!bean.isResult()) {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
                // A failure toasts the server text first; the view always gets a code, for example
                // a false result flag gives 0.
                mView.saveNewAddressResult(bean.isResult() ? 1 : 0);
            }
        });
    }

    /** Data 为券的列表时才交给界面 */
    @Override
    public void getCouponData() {
        mView.showProgressDialog();
        MyOkHttpUtils.getData(UrlContact.getOrderCouponUrl(), mView.getParams("coupon"))
                .build().execute(new Callback() {
            @Override
            void onResult(String response) {
                Gson gson = GsonUtils.getInstance();
                CouponDataBean bean = gson.fromJson(response, CouponDataBean.class);
                // Data is written back to a JSON tree and read again with the list type, so each
                // element becomes a CouponListBean whatever form the first parse gave it. If Data
                // is not a list (an object, a string or null), the server message is toasted
                // instead.
                if (bean.isResult() && bean.getData() instanceof List) {
                    List<CouponListBean> list = gson.fromJson(gson.toJsonTree(bean.getData()),
                            new TypeToken<List<CouponListBean>>() {
                            }.getType());
                    mView.setCouponData(list);
                } else {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            }
        });
    }

    @Override
    public void checkCouponItem() {
        mView.showProgressDialog();
        MyOkHttpUtils.getData(UrlContact.getCheckCouponUrl(), mView.getParams("checkCoupon"))
                .build().execute(new Callback() {
            @Override
            void onResult(String response) {
                CheckCouponItemBean bean = GsonUtils.getInstance().fromJson(response, CheckCouponItemBean.class);
                // On success the whole bean goes to the view; a failure only toasts the message.
                if (bean.isResult()) {
                    mView.checkCouponItemResult(bean);
                } else {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            }
        });
    }
}
