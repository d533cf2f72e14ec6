/*
 * Binds each withdrawal record into a balance-detail row. The row shows the add time split into
 * date and time, the state text, and the amount formatted by DoubleUtils.format2decimals.
 */
package com.example.nyapp.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.TixianItem;
import com.example.nyapp.util.DoubleUtils;

import java.util.List;

public class BalanceDetailAdapter extends BaseQuickAdapter<TixianItem, BaseViewHolder> {

    public BalanceDetailAdapter(@NonNull List<TixianItem> datas) {
        super(R.layout.rcy_balance_detail_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, TixianItem bean) {

        String date = "";
        String time = "";

        //格式化时间，拆分"日期T时间"
        String add_date = bean.getAddTime();

        // A null add time leaves both date and time empty. Otherwise the segment before the first
        // T becomes the date and the next segment becomes the time.
        if (add_date != null) {
            String[] split = add_date.split("T");
            date = split[0];
            time = split[1];
        }

        holder.setText(R.id.tv_date, date)
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_type, bean.getState())
                .setText(R.id.tv_money, DoubleUtils.format2decimals(bean.getTakeMoney()));
    }
}
