/*
 * Loads and saves the user's profile, uploads an avatar, and loads coupon and score data over
 * HTTP, then hands the parsed results to a view. Each instance is built around one view type
 * through one of three constructors. Only the methods that match that view can run; the others
 * would hit a null view field. Requests run asynchronously, and each answer comes back in a
 * StringCallback. There it is parsed with Gson into a bean and passed to the view only when the
 * bean's result flag is true and its data is present.
 */
package com.example.nyapp.activity.user;

import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.CouponListBean;
import com.example.nyapp.classes.ScoreBean;
import com.example.nyapp.classes.UserInfoBean;
import com.example.nyapp.classes.VoucherBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;

public class UserPresenter implements UserContract.Presenter {
    /**
     * Each constructor sets exactly one of these three fields and leaves the other two null.
     */
    private UserContract.UserInfoView mUserInfoView;
    private UserContract.CouponView mCouponView;
    private UserContract.ScoreView mScoreView;
    UserPresenter(UserContract.UserInfoView userInfoView){
        mUserInfoView=userInfoView;
    }
    UserPresenter(UserContract.CouponView couponView){
        mCouponView=couponView;
    }
    UserPresenter(UserContract.ScoreView scoreView){
        mScoreView=scoreView;
    }

    @Override
    public void getUserData() {
        // The view supplies the request parameters for the key passed in, here "UserData".
        MyOkHttpUtils.getData(UrlContact.getGetUserInfoUrl(),
                mUserInfoView.getParams("UserData"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                // A response whose result flag is false is dropped without a message, unlike in
                // the coupon load.
                if (response != null) {
                    UserInfoBean userInfoBean = GsonUtils.getInstance().fromJson(response, UserInfoBean.class);
                    if (userInfoBean.isResult()) {
                        UserInfoBean.DataBean data = userInfoBean.getData();
                        if (data != null) {
                            mUserInfoView.setUserData(data);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void saveUserInfo() {
        // This call posts rather than gets. On success the server's message is shown; a false
        // result shows nothing.
        MyOkHttpUtils.postData(UrlContact.getSaveUserInfoUrl(),
                mUserInfoView.getParams("saveData"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    BaseBean baseBean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                    if (baseBean.isResult()) {
                        MyToastUtil.showShortMessage(baseBean.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void uploadPic() {
        // When the view has no file, no request is sent and the view gets no callback.
        File file = mUserInfoView.getPicFile();
        if (file != null) {
            OkHttpUtils.post().url(UrlContact.getUploadAvatarUrl())
                    .addFile("Filedata", file.getName(), file)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // This handler shows the exception's own text, where the other calls show a
                    // fixed error message.
                    MyToastUtil.showShortMessage(e.toString());
                }

                @Override
                public void onResponse(String response, int id) {
                    if (response != null) {
                        BaseBean baseBean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                        if (baseBean.isResult()) {
                            // On success the server's message field carries the uploaded image's
                            // address, which is passed straight to the view.
                            String uri = baseBean.getMessage();
                            mUserInfoView.uploadPicResult(uri);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void getCouponData() {
        // Both callbacks dismiss this dialog before doing anything else, so it closes whichever
        // way the request ends.
        mCouponView.showProgressDialog();
        MyOkHttpUtils.getData(UrlContact.getMyCouponUrl(),
                mCouponView.getParams("couponData"))
                .build().execute(
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mCouponView.dismissProgressDialog();
                        MyToastUtil.showErrorMessage();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mCouponView.dismissProgressDialog();
                        if (response != null) {
                            // The view is updated only when the result is true and both the data
                            // object and its coupon list are non-null. A false result shows the
                            // server's message instead.
                            VoucherBean bean = new Gson().fromJson(response, VoucherBean.class);
                            if (bean.isResult()) {
                                VoucherBean.DataBean data = bean.getData();
                                if (data != null) {
                                    List<CouponListBean> couponList = data.getCouponList();
                                    if (couponList != null) {
                                        mCouponView.setData(couponList);
                                    }
                                }
                            } else {
                                MyToastUtil.showShortMessage(bean.getMessage());
                            }
                        }
                    }
                });

    }

    @Override
    public void getScoreData() {

        // The dialog is handled as in getCouponData: both callbacks close it first.
        mScoreView.showProgressDialog();
        MyOkHttpUtils.getData(UrlContact.getScoreUrl(),
                mScoreView.getParams("score"))
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showShortMessage("服务器连接失败!");
                mScoreView.dismissProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                mScoreView.dismissProgressDialog();
                ScoreBean scoreBean = new Gson().fromJson(response, ScoreBean.class);
                // Only a true result that carries data reaches the view; otherwise the screen
                // keeps its old contents once the dialog closes.
                if (scoreBean.isResult()) {
                    ScoreBean.DataBean data = scoreBean.getData();
                    if (data != null) {
                        mScoreView.setData(data);
                    }
                }
            }
        });
    }
}
