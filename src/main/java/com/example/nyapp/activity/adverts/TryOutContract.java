package com.example.nyapp.activity.adverts;

import com.example.nyapp.base.BasePresenter;
import com.example.nyapp.base.BaseView;

/**
 * 试用商品契约类
 */
public interface TryOutContract {

    interface Presenter extends BasePresenter {
        //试用商品列表
        void getTrialInfoList();

        //申请试用
        void getTrialApply();

        //我的申请
        void getMyApplication();

        //中选名单
        void getWinnersList();
    }

    /**
     * Tags passed to getParams are "Data", "Data1", "Data3" and "Data4".
     */
    interface TryOutView extends BaseView {
        void setTrialInfoList(TryOutBean bean);

        void setTrialApply(TryOutApplyBean bean);

        void setMyApplicationList(TryOutApplicationBean bean);

        void setWinnersList(TryOutApplicationBean bean);
    }
}
