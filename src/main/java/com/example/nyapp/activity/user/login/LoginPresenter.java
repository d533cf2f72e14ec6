/*
 * Implements LoginContract.Presenter for one view chosen by constructor overload. oAuthLogin posts
 * the view's "oAuthLogin" params to the OAuth login URL and passes the returned user to
 * setUserData. getWeixinInfo and getQQInfo send a GET built from the view's params and pass the
 * parsed profile bean back. All three use mNicknameView, so they need a presenter built with the
 * NicknameView constructor.
 */
package com.example.nyapp.activity.user.login;

import com.example.nyapp.classes.LoginBean;
import com.example.nyapp.classes.QQInfoBean;
import com.example.nyapp.classes.WeixinInfoBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class LoginPresenter implements LoginContract.Presenter {

    /**
     * Each constructor sets just one of these four fields and leaves the other three null.
     */
    private LoginContract.LoginView mLoginView;
    private LoginContract.LinkingAccountView mAccountView;
    private LoginContract.AuthorizationLoginView mAuthorizationLoginView;
    private LoginContract.NicknameView mNicknameView;

    public LoginPresenter(LoginContract.LoginView view) {
        this.mLoginView = view;
    }

    public LoginPresenter(LoginContract.LinkingAccountView view) {
        this.mAccountView = view;
    }

    public LoginPresenter(LoginContract.AuthorizationLoginView view) {
        this.mAuthorizationLoginView = view;
    }

    public LoginPresenter(LoginContract.NicknameView view) {
        this.mNicknameView = view;
    }

    @Override
    public void login() {

    }

    /**
     * 第三方账号登录：未绑定的账号带上昵称即注册并绑定
     */
    @Override
    public void oAuthLogin() {
        // The progress dialog is shown before the request and dismissed in both callbacks.
        mNicknameView.showProgressDialog();
        MyOkHttpUtils.postData(UrlContact.getOAuthLoginUrl(), mNicknameView.getParams("oAuthLogin"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mNicknameView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                mNicknameView.dismissProgressDialog();
                LoginBean loginBean = GsonUtils.getInstance().fromJson(response, LoginBean.class);
                // A null parse result ends silently with no message.
                if (loginBean != null) {
                    if (loginBean.isResult()) {
                        mNicknameView.setUserData(loginBean.getData());
                    } else {
                        // A false result shows the server's message and leaves the view's user
                        // unset.
                        MyToastUtil.showShortMessage(loginBean.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void sendPhoneCode() {

    }

    /**
     * 第三方平台的用户信息（access_token、openid），不加本站的签名参数
     */
    private GetBuilder getPlatformInfo(String url, String key) {
        // Copies every entry of the view's params for key into the query; an empty map gives the
        // bare URL.
        GetBuilder builder = OkHttpUtils.get().url(url);
        for (Map.Entry<String, String> entry : mNicknameView.getParams(key).entrySet()) {
            builder.addParams(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    @Override
    public void getWeixinInfo() {
        // Failures show a generic error toast, and no progress dialog is shown for these lookups.
        getPlatformInfo(UrlContact.getWeixinInfoUrl(), "weixinInfo").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                WeixinInfoBean weixinInfo = GsonUtils.getInstance().fromJson(response, WeixinInfoBean.class);
                if (weixinInfo != null) {
                    mNicknameView.setWeixinInfo(weixinInfo);
                }
            }
        });
    }

    @Override
    public void getQQInfo() {
        getPlatformInfo(UrlContact.getQQInfoUrl(), "qqInfo").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                // A null bean is dropped, so setQQInfo only ever receives a parsed result.
                QQInfoBean qqInfo = GsonUtils.getInstance().fromJson(response, QQInfoBean.class);
                if (qqInfo != null) {
                    mNicknameView.setQQInfo(qqInfo);
                }
            }
        });
    }
}
