/*
 * Fills a row for each entry of the list with the same fixed invitee, type, earnings, order number
 * and time texts, and gives the type and real-earnings texts one shared color. The BaseBean item
 * itself is not read, so only the list's size affects what appears.
 */
package com.example.nyapp.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.BaseBean;

import java.util.List;

public class RecommendEarningsAdapter extends BaseQuickAdapter<BaseBean,BaseViewHolder> {

    public RecommendEarningsAdapter(@NonNull List<BaseBean> data) {
        super(R.layout.rcy_recommend_earnings, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseBean item) {
        helper.setText(R.id.tv_invitee,"12345678909")
                .setText(R.id.tv_type,"订单退货")
                .setText(R.id.tv_expectedEarnings,"¥0.00")
                .setText(R.id.tv_realEarnings,"¥-0.00")
                .setText(R.id.tv_orderNo,"S123212323322333")
                .setText(R.id.tv_time,"2017/3/21")
                .setTextColor(R.id.tv_type,Color.parseColor("#45a052"))
                .setTextColor(R.id.tv_realEarnings,Color.parseColor("#45a052"))
        ;
    }
}
