/*
 * Fetches lottery info for a home screen view. getLotteryInfoData shows the view's progress
 * dialog, then requests the lucky-draw URL with the view's "Data" parameters. On reply it closes
 * the dialog before either showing an error toast or passing the parsed LotteryInfoBean to
 * setLotteryInfoData. The view, held from construction, is its only state, and start and stop do
 * nothing.
 */
package com.example.nyapp.activity.adverts;

import com.example.nyapp.activity.lottery.LotteryInfoBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class HomeActivityPresenter implements HomeActivityContract.Presenter {
    private HomeActivityContract.HomeActivityView mHomeActivityView;
    HomeActivityPresenter(HomeActivityContract.HomeActivityView homeActivityView){
        this.mHomeActivityView = homeActivityView;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void getLotteryInfoData() {
        mHomeActivityView.showProgressDialog();
        String url = UrlContact.getLuckyDrawUrl();
        // The result arrives later in the callback, not as a return value. Each callback path
        // dismisses the dialog that was shown just above.
        MyOkHttpUtils.getData(url, mHomeActivityView.getParams("Data")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mHomeActivityView.dismissProgressDialog();
                // Request failures end here with a generic error toast and never reach the view.
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                mHomeActivityView.dismissProgressDialog();
                // Only a parsed bean reaches the view; an empty or non-JSON body is shown as an
                // error. The dialog is already closed by then.
                if (response != null) {
                    LotteryInfoBean bean;
                    try {
                        bean = GsonUtils.getInstance().fromJson(response, LotteryInfoBean.class);
                    } catch (JsonSyntaxException e) {
                        bean = null;
                    }
                    if (bean == null) {
                        MyToastUtil.showErrorMessage();
                    } else {
                        mHomeActivityView.setLotteryInfoData(bean);
                    }
                }
            }
        });
    }

}
