/*
 * Binds each prize record to a lottery_prizes_item row, filling in the prize name and its date
 * text.
 */
package com.example.nyapp.activity.lottery;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;

import java.util.List;

public class LotteryPrizeListAdapter extends BaseQuickAdapter<LotteryPrizeListBean.DataBean.LotteryWinningListBean, BaseViewHolder> {

    public LotteryPrizeListAdapter(List<LotteryPrizeListBean.DataBean.LotteryWinningListBean> data) {
        super(R.layout.lottery_prizes_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryPrizeListBean.DataBean.LotteryWinningListBean bean) {
            // Every T in the date text becomes a space, so a date-time written with a T separator
            // shows its date and time split by a space.
            String time = bean.getAdd_Date().replace("T"," ");
            helper.setText(R.id.prizes_name, bean.getPrizes_Name())
                    .setText(R.id.prizes_date, time);
    }
}
