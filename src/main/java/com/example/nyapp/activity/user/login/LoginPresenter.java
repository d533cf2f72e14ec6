package com.example.nyapp.activity.user.login;

public class LoginPresenter implements LoginContract.Presenter {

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

    @Override
    public void oAuthLogin() {

    }

    @Override
    public void sendPhoneCode() {

    }

    @Override
    public void getWeixinInfo() {

    }

    @Override
    public void getQQInfo() {

    }
}
