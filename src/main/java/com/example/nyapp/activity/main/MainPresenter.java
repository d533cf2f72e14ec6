/*
 * Sends every network request of the main screen and routes each answer to the right view. The
 * activity view is fixed at construction. Tab views are added by attach and later found by
 * interface type through view(); a request meant for a tab that is not attached returns at once
 * without sending anything. Most requests carry the stored login name and device id from
 * userParams, go through MyOkHttpUtils, and have their JSON answers parsed with Gson. Many use the
 * callback helper, which turns a network error into a null bean. Handlers that show a progress
 * dialog dismiss it as the first step in each callback.
 */
package com.example.nyapp.activity.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.example.nyapp.activity.PrivacyPolicyActivity;
import com.example.nyapp.activity.invoice.MyInvoiceActivity;
import com.example.nyapp.activity.lottery.LotteryInfoBean;
import com.example.nyapp.activity.lottery.LotteryPrizeListActivity;
import com.example.nyapp.activity.order.MyOrderActivity;
import com.example.nyapp.activity.user.MyCouponActivity;
import com.example.nyapp.activity.user.MyScoreActivity;
import com.example.nyapp.activity.user.UserInfoActivity;
import com.example.nyapp.activity.user.bind.BindPhone1Activity;
import com.example.nyapp.activity.withdraw.WithdrawCashActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.base.BaseFragmentView;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.Cart;
import com.example.nyapp.classes.ClassificationBean;
import com.example.nyapp.classes.ConfigureBean;
import com.example.nyapp.classes.HomePageBean;
import com.example.nyapp.classes.HomePageList;
import com.example.nyapp.classes.HomeProductDataBean;
import com.example.nyapp.classes.HomeWorkstationBean;
import com.example.nyapp.classes.LoginBean;
import com.example.nyapp.classes.MyGPS;
import com.example.nyapp.classes.MyNYBean;
import com.example.nyapp.classes.NyItemBean;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * The one presenter of the main screen: MainActivity and each tab's fragment view, attached with
 * {@link #attach}, get their data through it.
 */
public class MainPresenter implements MainContract.Presenter {
    private final MainContract.MainView mMainView;
    /**
     * Tab views in attach order; view() returns the first that implements an interface, so a
     * second view of the same interface would never be reached.
     */
    private final List<BaseFragmentView<MainContract.Presenter>> mViews = new ArrayList<>();

    public MainPresenter(MainContract.MainView mainView) {
        this.mMainView = mainView;
    }

    /** Hands this presenter to a tab's view and keeps the view for the answers. */
    public void attach(BaseFragmentView<MainContract.Presenter> view) {
        // The view is added before setPresenter, so a view that requests data from inside
        // setPresenter can already be found.
        mViews.add(view);
        view.setPresenter(this);
    }

    @SuppressWarnings("unchecked")
    private <V> V view(Class<V> type) {
        for (BaseFragmentView<MainContract.Presenter> view : mViews) {
            if (type.isInstance(view)) return (V) view;
        }
        return null;
    }

    private Map<String, String> userParams() {
        // A TreeMap iterates its keys in sorted order; callers add further keys to the new map
        // they get back.
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        return params;
    }

    @Override
    public void initPermissions(Activity activity) {
        // Only coarse location is checked; the activity receives 1 if it is granted and 0
        // otherwise, and forwards that to getGpsData.
        boolean granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        mMainView.setPermissionsType(granted ? 1 : 0);
    }

    @Override
    public void getAdData(String from) {
        Map<String, String> params = new TreeMap<>();
        params.put("from", from);
        // Errors are ignored, so a failed advert request shows nothing.
        MyOkHttpUtils.getData(UrlContact.getAdUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                HomePageBean.ListBean bean = GsonUtils.getInstance().fromJson(response, HomePageBean.ListBean.class);
                if (bean != null && bean.isResult() && bean.getData() != null && bean.getData().size() > 0) {
                    // The "tab" list replaces the tab icons; any other source, such as "main",
                    // shows only the first item's title as a notice.
                    if ("tab".equals(from)) {
                        mMainView.setTabData(bean.getData());
                    } else {
                        mMainView.setAdData(bean.getData().get(0));
                    }
                }
            }
        });
    }

    @Override
    public void getGpsData(String permissionsType) {
        Map<String, String> params = userParams();
        params.put("permissionsType", permissionsType);
        MyOkHttpUtils.getData(UrlContact.getGpsUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                JsonObject bean = GsonUtils.getInstance().fromJson(response, JsonObject.class);
                // The answer is parsed as a plain JsonObject first, and only its Data member is
                // turned into MyGPS when Result is true.
                if (bean != null && bean.get("Result").getAsBoolean()) {
                    mMainView.setGpsData(GsonUtils.getInstance().fromJson(bean.get("Data"), MyGPS.class));
                }
            }
        });
    }

    @Override
    public void getUserMsg() {
        MainContract.NyView view = view(MainContract.NyView.class);
        if (view == null) return;
        // bean is null after a network error or an empty answer; either one shows the generic
        // error toast.
        MyOkHttpUtils.getData(UrlContact.getMyNYUrl(), userParams()).build().execute(callback(MyNYBean.class, bean -> {
            if (bean == null) {
                MyToastUtil.showErrorMessage();
            } else {
                view.setUserMsg(bean);
            }
        }));
    }

    @Override
    public void getClassificationData() {
        MainContract.ClassificationView view = view(MainContract.ClassificationView.class);
        if (view == null) return;
        // The dialog is shown on the tab's view and dismissed in both callbacks before anything
        // else.
        view.showProgressDialog();
        MyOkHttpUtils.getData(UrlContact.getClassificationUrl(), new TreeMap<>()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                view.dismissProgressDialog();
                ClassificationBean bean = GsonUtils.getInstance().fromJson(response, ClassificationBean.class);
                // A successful answer with an empty list is treated as a failure and shows the
                // server's message; a null parse shows nothing.
                if (bean != null && bean.isResult() && bean.getData() != null && bean.getData().size() > 0) {
                    view.setClassificationData(bean);
                } else if (bean != null) {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            }
        });
    }

    @Override
    public void getHomePagerData() {
        MainContract.HomePageView view = view(MainContract.HomePageView.class);
        if (view == null) return;
        view.showProgressDialog();
        MyOkHttpUtils.getData(UrlContact.getHomePageUrl(), userParams()).build().execute(callback(HomePageList.class, bean -> {
            view.dismissProgressDialog();
            if (bean == null) {
                MyToastUtil.showErrorMessage();
            } else if (bean.isResult() && bean.getData() != null) {
                view.setHomePagerData(bean.getData());
            } else {
                MyToastUtil.showShortMessage(bean.getMessage());
            }
        }));
    }

    /** The service station of the user's region; null when there is none. */
    @Override
    public void getHomeWorkstationData() {
        MainContract.HomePageView view = view(MainContract.HomePageView.class);
        if (view == null) return;
        MyOkHttpUtils.getData(UrlContact.getHomeWorkstationUrl(), userParams()).build().execute(callback(HomeWorkstationBean.class,
                bean -> view.setHomeWorkstationData(bean != null && bean.isResult() ? bean.getData() : null)));
    }

    @Override
    public void getCommendData() {
        MainContract.HomePageView view = view(MainContract.HomePageView.class);
        if (view == null) return;
        MyOkHttpUtils.getData(UrlContact.getCommendUrl(), userParams()).build().execute(callback(HomeProductDataBean.class, bean -> {
            // Failures are silent; the grid keeps the products it had.
            if (bean != null && bean.isResult() && bean.getData() != null) view.setCommendData(bean.getData());
        }));
    }

    @Override
    public void checkUpdatePermissions(Activity activity) {
    }

    @Override
    public void getHomeLotteryInfoData() {
        MainContract.HomePageView view = view(MainContract.HomePageView.class);
        if (view == null) return;
        MyOkHttpUtils.getData(UrlContact.getLuckyDrawUrl(), userParams()).build().execute(callback(LotteryInfoBean.class, bean -> {
            // Only a successful answer with data reaches the home page; otherwise the lottery text
            // stays as it was.
            if (bean != null && bean.isResult() && bean.getData() != null) view.setHomeLotteryInfoData(bean);
        }));
    }

    @Override
    public void getShoppingCartData() {
        // The three cart calls differ only in URL and parameters; cart does the request and the
        // answer handling.
        cart(UrlContact.getCartUrl(), userParams());
    }

    @Override
    public void updateShoppingCartData(List<Cart> carts) {
        Map<String, String> params = userParams();
        // The whole cart list is sent as one JSON string under CartItem.
        params.put("CartItem", GsonUtils.getInstance().toJson(carts));
        cart(UrlContact.getUpdateCartUrl(), params);
    }

    @Override
    public void deleteShoppingCartData(String proIds) {
        Map<String, String> params = userParams();
        params.put("ProIds", proIds);
        cart(UrlContact.getDeleteCartUrl(), params);
    }

    /** The cart the server answers goes to the cart's view; when there is none, the view is told so. */
    private void cart(String url, Map<String, String> params) {
        MainContract.ShoppingCartView view = view(MainContract.ShoppingCartView.class);
        if (view == null) return;
        view.showProgressDialog();
        // Cart requests are POSTs, while every other request here uses GET.
        MyOkHttpUtils.postData(url, params).build().execute(callback(ShoppingCartBean.class, bean -> {
            view.dismissProgressDialog();
            if (bean != null && bean.isResult() && bean.getData() != null) {
                view.setShoppingCartData(bean);
                return;
            }
            // Any failure, null or not, shows a toast and then calls setShoppingCartErrData, so
            // the cart view hears of every failure.
            if (bean == null) {
                MyToastUtil.showErrorMessage();
            } else {
                MyToastUtil.showShortMessage(bean.getMessage());
            }
            view.setShoppingCartErrData();
        }));
    }

    @Override
    public void getConfigureData(String key) {
        Map<String, String> params = new TreeMap<>();
        params.put("key", key);
        MyOkHttpUtils.getData(UrlContact.getConfigureUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                ConfigureBean bean = GsonUtils.getInstance().fromJson(response, ConfigureBean.class);
                if (bean == null) return;
                // Only "Inviter" goes to setInviterData; every other key, such as "QA", goes to
                // setQAData.
                if ("Inviter".equals(key)) {
                    mMainView.setInviterData(bean);
                } else {
                    mMainView.setQAData(bean);
                }
            }
        });
    }

    /** Logs in again with the stored name and password, so the stored user is the server's. */
    @Override
    public void login() {
        // Does nothing when no user is stored; errors are ignored, and only a successful answer
        // with data reaches setUserData.
        if (!LoginUtil.isLogin()) return;
        Map<String, String> params = new TreeMap<>();
        params.put("User_Name", LoginUtil.getUserName());
        params.put("User_Pwd", LoginUtil.getUserPwd());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        MyOkHttpUtils.getData(UrlContact.getLoginUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                LoginBean bean = GsonUtils.getInstance().fromJson(response, LoginBean.class);
                if (bean != null && bean.isResult() && bean.getData() != null) {
                    mMainView.setUserData(bean.getData());
                }
            }
        });
    }

    @Override
    public void getLotteryInfoData() {
        MainContract.SpringFragmentView view = view(MainContract.SpringFragmentView.class);
        if (view == null) return;
        view.showProgressDialog();
        // Uses the same request as getHomeLotteryInfoData, but unsuccessful answers are passed on
        // too, so the view can show the server's message.
        MyOkHttpUtils.getData(UrlContact.getLuckyDrawUrl(), userParams()).build().execute(callback(LotteryInfoBean.class, bean -> {
            view.dismissProgressDialog();
            if (bean == null) {
                MyToastUtil.showErrorMessage();
            } else {
                view.setLotteryInfoData(bean);
            }
        }));
    }

    @Override
    public void getMainLotteryInfoData() {
        // Not tied to any tab view, so it runs even before a tab is attached; only a successful
        // answer updates the badge.
        MyOkHttpUtils.getData(UrlContact.getLuckyDrawUrl(), userParams()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                LotteryInfoBean bean = GsonUtils.getInstance().fromJson(response, LotteryInfoBean.class);
                if (bean != null && bean.isResult()) mMainView.setMainLotteryInfoData(bean);
            }
        });
    }

    @Override
    public void getSignInMessage() {
        MainContract.NyView view = view(MainContract.NyView.class);
        if (view == null) return;
        MyOkHttpUtils.getData(UrlContact.getSignInUrl(), userParams()).build().execute(callback(BaseBean.class, bean -> {
            if (bean == null) {
                MyToastUtil.showErrorMessage();
            } else {
                view.setSignInMsg(bean);
            }
        }));
    }

    /** Sends the code that confirms a withdrawal to the user's mobile. */
    @Override
    public void sendWithdrawMessage() {
        MainContract.NyView view = view(MainContract.NyView.class);
        if (view == null) return;
        view.showProgressDialog();
        MyOkHttpUtils.getData(UrlContact.getSendFinanceUrl(), userParams()).build().execute(callback(BaseBean.class, bean -> {
            view.dismissProgressDialog();
            if (bean == null) {
                MyToastUtil.showErrorMessage();
            } else {
                view.setWithdrawMsg(bean);
            }
        }));
    }

    /** The entries of the "My" tab, each with the screen it opens. */
    @Override
    public void initNyItem() {
        MainContract.NyView view = view(MainContract.NyView.class);
        if (view == null) return;
        Context context = MyApplication.sContext;
        List<NyItemBean> items = new ArrayList<>();
        // The order of these entries is the order they are handed to the view; the last argument
        // is true for every entry except the privacy policy.
        items.add(new NyItemBean("个人资料", new Intent(context, UserInfoActivity.class), true));
        items.add(new NyItemBean("我的订单", new Intent(context, MyOrderActivity.class).putExtra("state", 0), true));
        items.add(new NyItemBean("我的发票", new Intent(context, MyInvoiceActivity.class), true));
        // The same withdraw screen opens with canTake 1 for withdrawing earnings and 2 for moving
        // them into the balance.
        items.add(new NyItemBean("收益提现", new Intent(context, WithdrawCashActivity.class).putExtra("canTake", 1), true));
        items.add(new NyItemBean("转入余额", new Intent(context, WithdrawCashActivity.class).putExtra("canTake", 2), true));
        items.add(new NyItemBean("优惠券", new Intent(context, MyCouponActivity.class), true));
        items.add(new NyItemBean("我的积分", new Intent(context, MyScoreActivity.class), true));
        items.add(new NyItemBean("绑定手机", new Intent(context, BindPhone1Activity.class), true));
        items.add(new NyItemBean("我的奖品", new Intent(context, LotteryPrizeListActivity.class), true));
        items.add(new NyItemBean("隐私政策", new Intent(context, PrivacyPolicyActivity.class), false));
        view.setNyItemData(items);
    }

    @Override
    public void getLiveMsg() {
    }

    /** The float picture's answer goes to the home page as it came. */
    @Override
    public void getFloatIsShow() {
        MainContract.HomePageView view = view(MainContract.HomePageView.class);
        if (view == null) return;
        MyOkHttpUtils.getData(UrlContact.getFloatIsShowUrl(), userParams()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // The raw response goes to the home page unparsed; an error passes nothing on.
                view.showFloatPic(response);
            }
        });
    }

    @Override
    public void closeFloat() {
        // The answer and any error are ignored; the home page hides the float before this returns.
        MyOkHttpUtils.getData(UrlContact.getCloseFloatUrl(), userParams()).build().execute(callback(BaseBean.class, bean -> {
        }));
    }

    /** What a request answered, parsed; null when no answer came. */
    private interface Answer<T> {
        void on(T bean);
    }

    /**
     * Wraps an Answer as an OkHttp callback: an error calls it with null, and a response is first
     * parsed into type. For example, callback(BaseBean.class, b -> ...) gets null when the request
     * fails and a parsed BaseBean when a body arrives.
     */
    private static <T> StringCallback callback(Class<T> type, Answer<T> answer) {
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                answer.on(null);
            }

            @Override
            public void onResponse(String response, int id) {
                answer.on(GsonUtils.getInstance().fromJson(response, type));
            }
        };
    }
}
