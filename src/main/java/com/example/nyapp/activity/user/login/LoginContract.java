/*
 * Declares the callbacks of four login-related views and one presenter interface for password
 * login, OAuth login, phone codes and WeChat or QQ profile lookup. Each view extends BaseView and
 * receives the logged-in User through setUserData.
 */
package com.example.nyapp.activity.user.login;

import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.QQInfoBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.classes.WeixinInfoBean;

public interface LoginContract {

    interface LoginView extends BaseView {
        void setUserData(User user);

        void checkIsLinkingResult(User user);
    }

    interface LinkingAccountView extends BaseView {
        void setUserData(User user);
    }

    interface AuthorizationLoginView extends BaseView {
        void setUserData(User user);

        void sendPhoneCodeResult(BaseBean baseBean);
    }

    /**
     * LoginPresenter reports oAuthLogin through setUserData and the profile lookups through
     * setWeixinInfo and setQQInfo.
     */
    interface NicknameView extends BaseView {
        void setUserData(User user);

        void setWeixinInfo(WeixinInfoBean weixinInfo);

        void setQQInfo(QQInfoBean qqInfo);
    }

    interface Presenter {
        void login();

        void oAuthLogin();

        void sendPhoneCode();

        void getWeixinInfo();

        void getQQInfo();
    }
}
