package com.example.nyapp.activity.main;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.example.nyapp.activity.lottery.LotteryInfoBean;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.base.BaseFragmentView;
import com.example.nyapp.classes.ClassificationBean;
import com.example.nyapp.classes.ConfigureBean;
import com.example.nyapp.classes.HomePageBean;
import com.example.nyapp.classes.LoginBean;
import com.example.nyapp.classes.MyGPS;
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
    private final List<BaseFragmentView<MainContract.Presenter>> mViews = new ArrayList<>();

    public MainPresenter(MainContract.MainView mainView) {
        this.mMainView = mainView;
    }

    /** Hands this presenter to a tab's view and keeps the view for the answers. */
    public void attach(BaseFragmentView<MainContract.Presenter> view) {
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
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        return params;
    }

    @Override
    public void initPermissions(Activity activity) {
        boolean granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        mMainView.setPermissionsType(granted ? 1 : 0);
    }

    @Override
    public void getAdData(String from) {
        Map<String, String> params = new TreeMap<>();
        params.put("from", from);
        MyOkHttpUtils.getData(UrlContact.getAdUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                HomePageBean.ListBean bean = GsonUtils.getInstance().fromJson(response, HomePageBean.ListBean.class);
                if (bean != null && bean.isResult() && bean.getData() != null && bean.getData().size() > 0) {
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
                if (bean != null && bean.get("Result").getAsBoolean()) {
                    mMainView.setGpsData(GsonUtils.getInstance().fromJson(bean.get("Data"), MyGPS.class));
                }
            }
        });
    }

    @Override
    public void getUserMsg() {
    }

    @Override
    public void getClassificationData() {
        MainContract.ClassificationView view = view(MainContract.ClassificationView.class);
        if (view == null) return;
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
    }

    @Override
    public void getHomeWorkstationData() {
    }

    @Override
    public void getCommendData() {
    }

    @Override
    public void checkUpdatePermissions(Activity activity) {
    }

    @Override
    public void getHomeLotteryInfoData() {
    }

    @Override
    public void getShoppingCartData() {
    }

    @Override
    public void getConfigureData(String qA) {
        Map<String, String> params = new TreeMap<>();
        params.put("key", qA);
        MyOkHttpUtils.getData(UrlContact.getConfigureUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                ConfigureBean bean = GsonUtils.getInstance().fromJson(response, ConfigureBean.class);
                if (bean == null) return;
                if ("Inviter".equals(qA)) {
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
    }

    @Override
    public void getMainLotteryInfoData() {
        MyOkHttpUtils.getData(UrlContact.getLuckDrawUrl1(), userParams()).build().execute(new StringCallback() {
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
    }

    @Override
    public void sendWithdrawMessage() {
    }

    @Override
    public void initNyItem() {
    }

    @Override
    public void getLiveMsg() {
    }

    @Override
    public void getFloatIsShow() {
    }

    @Override
    public void closeFloat() {
    }
}
