/*
 * Sends the two crowdfunding requests and passes each parsed reply back to the view. Request
 * parameters come from the view's getParams, so the view must hold its current state before a
 * request is built.
 */
package com.example.nyapp.activity.adverts;

import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class CrowdfundingPresenter implements CrowdfundingContract.Presenter {

    /**
     * The view both supplies the parameters and receives the results.
     */
    CrowdfundingContract.CrowdfundingView mCrowdfundingView;

    public CrowdfundingPresenter(CrowdfundingContract.CrowdfundingView crowdfundingView) {
        mCrowdfundingView=crowdfundingView;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    //获取众筹列表
    @Override
    public void getCrowdfundingListData() {
        // A GET with the "Data" parameters, which carry only the login key.
        MyOkHttpUtils.getData(UrlContact.getCrowdfundingInfo(), mCrowdfundingView.getParams("Data"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only shows the generic error toast; the view gets no callback.
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                // A null body is dropped, so the view is not called.
                if (response != null) {
                    CrowdfundingBean dataBean = GsonUtils.getInstance().fromJson(response,CrowdfundingBean.class);
                    mCrowdfundingView.setCrowdfundingList(dataBean);
                }
            }
        });
    }

    @Override
    public void getCrowdfundingProductState() {
        // A POST with the "Data1" parameters, which add the tapped productId.
        MyOkHttpUtils.postData(UrlContact.getIsCrowdActUrl(),mCrowdfundingView.getParams("Data1"))
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showErrorMessage();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            CrowdfundingBean dataBean = GsonUtils.getInstance().fromJson(response,CrowdfundingBean.class);
                            mCrowdfundingView.setCrowdfundingProductState(dataBean);
                        }
                    }
                });
    }
}
