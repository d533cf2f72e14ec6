/*
 * Sends the lottery screen's network requests and turns each JSON reply into a bean for the screen
 * that asked. Each constructor fills only one of the two view fields. So getLotteryInfoData,
 * getLotteryLuckyDrawData and getLotteryLuckyUserData need an instance built with a View, and
 * getLotteryPrizesListData needs one built with a ListView. Each method reads its request params
 * from that view and runs the call asynchronously through MyOkHttpUtils. The callback hands the
 * parsed bean back through one of the view's setters, and a failed call shows the shared error
 * toast.
 */
package com.example.nyapp.activity.lottery;

import android.util.Log;

import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class LotteryPresenter implements LotteryContract.Presenter {
    /**
     * Set only by the View constructor; null on an instance built for the prize list.
     */
    private LotteryContract.View mView;
    /**
     * Set only by the ListView constructor; null on an instance built with a View.
     */
    private LotteryContract.ListView listView;


    public LotteryPresenter(LotteryContract.View view) {
        mView = view;
    }

    public LotteryPresenter(LotteryContract.ListView listView) {
        this.listView = listView;
    }


    @Override
    public void getLotteryInfoData() {
        Log.i("aaaaa", mView.getParams("Data").toString());
        MyOkHttpUtils.getData(UrlContact.getLuckyDrawUrl(), mView.getParams("Data"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The dialog is closed first on both paths, so a failed call or a null
                        // body still takes it down.
                        mView.dismissProgressDialog();
                        MyToastUtil.showErrorMessage();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mView.dismissProgressDialog();
                        // A null body leaves the view unchanged; a parsed bean goes to the view
                        // whatever its Result flag says.
                        if (response != null) {
                            LotteryInfoBean bean =  GsonUtils.getInstance().fromJson(response, LotteryInfoBean.class);
                            mView.setLotteryInfoData(bean);
                        }
                    }
                });
    }


    /**
     * Posts the draw request with the lucky-user params. Every reply goes to the view, a refused
     * draw (Result false) too, with the server's Message. setLotteryLuckyError runs only on a
     * transport error or a null body.
     */
    @Override
    public void getLotteryLuckyDrawData() {
        Log.i("aaaaa", mView.getParams("Data").toString());
        MyOkHttpUtils.postData(UrlContact.postLuckyDrawUrl(), mView.getLuckyUserParams("Data"))
                .build()
                .execute(new StringCallback() {
                    // Unlike getLotteryInfoData, no progress dialog is closed here; the view hears
                    // of the failure only through setLotteryLuckyError.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showErrorMessage();
                        mView.setLotteryLuckyError();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null){
                            LuckyDrawBean bean = GsonUtils.getInstance().fromJson(response, LuckyDrawBean.class);
                            mView.setLotteryLuckyDrawData(bean);
                        }else {
                            mView.setLotteryLuckyError();
                        }


                    }
                });
    }


    @Override
    public void getLotteryLuckyUserData() {
        // Fetches the draw record with the same lucky-user params that the draw request posts.
        MyOkHttpUtils.getData(UrlContact.getLuckyRecordUrl(),mView.getLuckyUserParams("Data"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showErrorMessage();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Only a reply with Result true reaches the view; a null body or a false
                        // Result is dropped without any message.
                        if (response != null){
                            LotteryLuckyUserBean bean = GsonUtils.getInstance().fromJson(response, LotteryLuckyUserBean.class);
                            if(bean.isResult()){
                                mView.setLotteryLuckyUserData(bean);
                            }
                        }
                    }
                });
    }

    @Override
    public void getLotteryPrizesListData() {
        // Reads listView, so this works only on an instance built with the ListView constructor;
        // the page and limit come from its getParams.
        MyOkHttpUtils.postData(UrlContact.postLuckyUserRecordUrl(),listView.getParams("Data"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showErrorMessage();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("response",response);
                        if (response != null){
                            LotteryPrizeListBean bean = GsonUtils.getInstance().fromJson(response,LotteryPrizeListBean.class);
                            // A false Result is ignored, so the list keeps whatever it showed
                            // before.
                            if (bean.isResult()){
                                listView.setLotteryPrizesData(bean);
                            }
                        }
                    }
                });
    }
}
