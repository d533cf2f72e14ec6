/*
 * Fetches trial data for a view through four independent asynchronous HTTP requests. Each request
 * is built from the parameters the view returns for a fixed key. The Gson-parsed response is
 * passed back through the matching view setter. Three requests use GET and the trial application
 * uses POST. On a network error only a generic error toast appears, and the view gets no callback.
 */
package com.example.nyapp.activity.adverts;

import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 试用商品列表实现方法
 */

public class TryOutPresenter implements TryOutContract.Presenter {

    /**
     * The view supplies the request parameters and receives every parsed result, so it must stay
     * able to handle callbacks while requests are in flight.
     */
    private TryOutContract.TryOutView mTryOutView;

    TryOutPresenter(TryOutContract.TryOutView view) {
        mTryOutView = view;
    }

    @Override
    public void getTrialInfoList() {
        // Parameters come from the view under the key "Data"; the result arrives later on the
        // callback, not as a return value.
        MyOkHttpUtils.getData(UrlContact.getTrialInfo(), mTryOutView.getParams("Data")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                // A null response is ignored, so the view is not told about it.
                if (response != null) {
                    TryOutBean bean = GsonUtils.getInstance().fromJson(response, TryOutBean.class);
                    mTryOutView.setTrialInfoList(bean);
                }
            }
        });
    }

    @Override
    public void getTrialApply() {
        // This request posts the parameters given under "Data1" instead of using GET.
        MyOkHttpUtils.postData(UrlContact.getTrialApply(), mTryOutView.getParams("Data1")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    TryOutApplyBean bean = GsonUtils.getInstance().fromJson(response, TryOutApplyBean.class);
                    mTryOutView.setTrialApply(bean);
                }
            }
        });
    }

    @Override
    public void getMyApplication() {
        MyOkHttpUtils.getData(UrlContact.getMyApplication(), mTryOutView.getParams("Data3")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    TryOutApplicationBean bean = GsonUtils.getInstance().fromJson(response, TryOutApplicationBean.class);
                    mTryOutView.setMyApplicationList(bean);
                }
            }
        });
    }


    @Override
    public void getWinnersList() {
        // The winners response is parsed into the same bean type as the user's applications, so
        // both endpoints are read with one shape.
        MyOkHttpUtils.getData(UrlContact.getWinnersList(), mTryOutView.getParams("Data4")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    TryOutApplicationBean bean = GsonUtils.getInstance().fromJson(response, TryOutApplicationBean.class);
                    mTryOutView.setWinnersList(bean);
                }
            }
        });
    }

    /**
     * start and stop are empty, so the presenter keeps no lifecycle state of its own.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }


}
