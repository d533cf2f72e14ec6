/*
 * Pairs the home screen's view with its presenter: the presenter's getLotteryInfoData fetches data
 * and returns it through the view's setLotteryInfoData.
 */
package com.example.nyapp.activity.adverts;

import com.example.nyapp.activity.lottery.LotteryInfoBean;
import com.example.nyapp.base.BasePresenter;
import com.example.nyapp.base.BaseView;

/**
 * 首页界面
 *
 */
public interface HomeActivityContract {
    interface HomeActivityView extends BaseView{
        void setLotteryInfoData(LotteryInfoBean bean);
    }

    interface Presenter extends BasePresenter{
        void getLotteryInfoData();
    }
}
