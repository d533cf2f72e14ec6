package com.example.nyapp.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.BalanceDetailBean;

import java.util.List;

public class BalanceDetailAdapter extends BaseQuickAdapter<BalanceDetailBean.DataBean.MyUserMoneyListBean, BaseViewHolder> {

    public BalanceDetailAdapter(@NonNull List<BalanceDetailBean.DataBean.MyUserMoneyListBean> datas) {
        super(R.layout.rcy_balance_detail_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, BalanceDetailBean.DataBean.MyUserMoneyListBean bean) {

        // Both stay empty when add_date is null.
        String date = "";
        String time = "";

        //格式化时间，拆分"日期T时间"
        String add_date = bean.getAdd_date();

        if (add_date != null) {
            // add_date must contain a "T". "<date>T<time>" puts the date part in tv_date and the
            // time part in tv_time. With no "T", split[1] throws.
            String[] split = add_date.split("T");
            date = split[0];
            time = split[1];
        }

        holder.setText(R.id.tv_date, date)
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_type, bean.getChange_Type())
                .setText(R.id.tv_money, bean.getChange_Value());
    }
}
