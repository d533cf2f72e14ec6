/*
 * Pairs each presenter request with the view callback that receives its parsed reply: the list
 * request feeds setCrowdfundingList and the eligibility check feeds setCrowdfundingProductState.
 */
package com.example.nyapp.activity.adverts;

import com.example.nyapp.base.BasePresenter;
import com.example.nyapp.base.BaseView;

public interface CrowdfundingContract {
    interface Presenter extends BasePresenter {
        //获取众筹列表
        public void getCrowdfundingListData();

        //判断能否申领众筹
        public void getCrowdfundingProductState();
    }

    interface CrowdfundingView extends BaseView {
        public void setCrowdfundingList(CrowdfundingBean dataBean);

        public void setCrowdfundingProductState(CrowdfundingBean dataBean);
    }
}
