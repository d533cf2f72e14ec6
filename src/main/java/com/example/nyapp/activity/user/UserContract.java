/*
 * Groups the view interfaces for the user screens together with one presenter interface. Each view
 * extends BaseView and receives its data through a setter for its own screen.
 */
package com.example.nyapp.activity.user;

import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.CouponListBean;
import com.example.nyapp.classes.ScoreBean;
import com.example.nyapp.classes.UserInfoBean;

import java.io.File;
import java.util.List;

public interface UserContract {

    interface UserInfoView extends BaseView {
        void setUserData(UserInfoBean.DataBean data);

        /** 选好的头像图片，没有时为null */
        File getPicFile();

        /**
         * Called with the address of the uploaded picture.
         */
        void uploadPicResult(String uri);
    }

    interface CouponView extends BaseView {
        void setData(List<CouponListBean> couponList);
    }

    interface ScoreView extends BaseView {
        void setData(ScoreBean.DataBean data);
    }

    interface Presenter {
        void getUserData();

        void saveUserInfo();

        void uploadPic();

        void getCouponData();

        void getScoreData();
    }
}
