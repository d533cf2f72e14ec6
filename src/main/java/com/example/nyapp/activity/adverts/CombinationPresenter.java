/*
 * Loads the combo package list for CombinationActivity. getListItem fetches with parameters taken
 * from the view, parses a non-null response into a CombinationBean and hands it back; a network
 * error only shows a generic error toast.
 */
package com.example.nyapp.activity.adverts;

import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class CombinationPresenter implements CombinationContract.Presenter {
    private CombinationContract.CombinationView mCombinationView;

    CombinationPresenter(CombinationContract.CombinationView combinationView) {
        this.mCombinationView = combinationView;
    }


    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }


    @Override
    public void getListItem() {
        String url = UrlContact.getComboPackageAllList();
        // The "Data" flag makes the view add the login key and device id when a user is logged in.
        Map<String, String> params = mCombinationView.getParams("Data");

        MyOkHttpUtils.getData(url, params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                // A null body is dropped and the view is not called; the Result flag is checked in
                // the view, not here.
                if (response != null) {
                    CombinationBean cBean = GsonUtils.getInstance().fromJson(response, CombinationBean.class);
                    mCombinationView.setCombinationViewListData(cBean);
                }
            }
        });
    }


}
