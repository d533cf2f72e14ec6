/*
 * Declares the calls between the lottery screens and their presenter: Presenter requests the info,
 * the prize list, a draw and the winners; View gets each reply for the draw screen; ListView gets
 * prize-list replies.
 */
package com.example.nyapp.activity.lottery;

import com.example.nyapp.base.BaseView;

import java.util.Map;

public interface LotteryContract {

    interface Presenter {
        void getLotteryInfoData();
        void getLotteryPrizesListData();
        void  getLotteryLuckyDrawData();
        void  getLotteryLuckyUserData();

    }


    interface View extends BaseView {

        Map<String,String >getLuckyUserParams(String controller);
        void setLotteryInfoData(LotteryInfoBean lotteryData);
        void setLotteryLuckyDrawData(LuckyDrawBean luckyDrawData);
        void setLotteryLuckyError();
        void setLotteryLuckyUserData(LotteryLuckyUserBean luckyUserData);
    }

    interface ListView extends BaseView{
        void setLotteryPrizesData(LotteryPrizeListBean lotteryPrizeData);
    }
}
