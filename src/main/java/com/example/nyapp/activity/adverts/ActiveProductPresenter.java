/*
 * Sends the activity's network requests and returns the parsed results to the view. Each fetch
 * first asks the view for its parameters by tag, "Data" or "Slogan", and posts them with
 * MyOkHttpUtils. A failure shows a generic error toast. A non-null response is parsed into
 * ActiveProductBean and passed to setCGJData or setSloganData.
 */
package com.example.nyapp.activity.adverts;

import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ActiveProductPresenter implements ActiveProductContract.Presenter {

    private ActiveProductContract.AdvertsView mAdvertsView;

    ActiveProductPresenter(ActiveProductContract.AdvertsView advertsView) {
        this.mAdvertsView = advertsView;
    }

    /**
     * 广告位商品
     */
    @Override
    public void getCGJData() {
        // The "Data" parameters depend on the view's type, so the view must have read its type
        // before this call.
        MyOkHttpUtils.getData(UrlContact.getSSTData(), mAdvertsView.getParams("Data")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                // A null response body is dropped without any callback to the view.
                if (null != response) {
                    ActiveProductBean cgjData = GsonUtils.getInstance().fromJson(response, ActiveProductBean.class);
                    mAdvertsView.setCGJData(cgjData);
                }
            }
        });
    }

    /**
     * 发现好物商品数据
     */
    @Override
    public void getSloganData() {
        // Uses the "Slogan" tag, which sends the fixed key value built in the view.
        MyOkHttpUtils.getData(UrlContact.getSloganDataURL(), mAdvertsView.getParams("Slogan")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }
            @Override
            public void onResponse(String response, int id) {
                if (null != response) {
                    //实例化对象
                    ActiveProductBean data = GsonUtils.getInstance().fromJson(response, ActiveProductBean.class);
                    mAdvertsView.setSloganData(data);
                }
            }
        });
    }

    /**
     * start and stop do nothing, so calling them has no effect on the requests.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
