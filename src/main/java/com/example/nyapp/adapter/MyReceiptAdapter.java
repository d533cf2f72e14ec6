/*
 * Binds each invoice-eligible order's number, paid amount, receive date and invoice state into a
 * row with a checkbox. The checkbox's checked state comes from the item, and its clicks are
 * reported as child clicks to whoever holds the adapter.
 */
package com.example.nyapp.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.MyReceiptBean;
import com.example.nyapp.util.DoubleUtils;

import java.util.List;

/**
 * 可开发票的订单：订单号、实付金额、收货日期、开票状态；可开票的订单带勾选框
 */
public class MyReceiptAdapter extends BaseQuickAdapter<MyReceiptBean.DataBean, BaseViewHolder> {

    public MyReceiptAdapter(@NonNull List<MyReceiptBean.DataBean> data) {
        super(R.layout.rcy_my_receipt_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyReceiptBean.DataBean item) {
        helper.setText(R.id.tv_orderNo, item.getOrder_No())
                .setText(R.id.tv_money, "¥" + DoubleUtils.format2decimals(item.getRealPayment()))
                .setText(R.id.tv_date, item.getReceive_Date())
                .setText(R.id.tv_state, item.getState())
                .setChecked(R.id.cbCheck, item.isClick())
                .addOnClickListener(R.id.cbCheck);
        // The checkbox is made invisible rather than gone, so rows without it keep the same
        // layout. Because checked state is read from isClick, a toggle only persists if the item
        // is updated and the row rebound.
        helper.getView(R.id.cbCheck).setVisibility(item.isClickButton() ? View.VISIBLE : View.INVISIBLE);
    }
}
