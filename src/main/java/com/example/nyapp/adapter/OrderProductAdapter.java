/*
 * Binds each product of an order being submitted into one row, showing its image, a bracketed
 * title built from the product's name parts, unit price, spec, quantity and the amount to pay. A
 * product whose id is in the stock-out list set through setStockOutProList gets the stock-out
 * marker and the first of two text colors on its name, price and pay lines. convert walks that
 * list without a null check, so the list must be set before the first row binds.
 */
package com.example.nyapp.adapter;

import android.app.Activity;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;

public class OrderProductAdapter extends BaseQuickAdapter<ShoppingCartBean.DataBean.ProductBean, BaseViewHolder> {

    private Activity mContext;
    /**
     * Product ids reported out of stock; a row matches by comparing its product id to each entry.
     */
    private List<Integer> mStockOutProList;

    public OrderProductAdapter(List<ShoppingCartBean.DataBean.ProductBean> data, Activity context) {
        super(R.layout.rcy_submit_order_product_item, data);
        mContext = context;
    }

    public void setStockOutProList(List<Integer> list){
        mStockOutProList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean.DataBean.ProductBean item) {
        MyGlideUtils.loadImage(mContext,item.getPic_Url(),helper.getView(R.id.iv_product));

        int type = item.getMarketing_Type();
        String title = "[" + item.getPro_Name() + "]" + item.getTotal_Content() + item.getCommon_Name() +
                item.getDosageform();
        boolean isSpecial = (type == 6);
        boolean isOut = false;
        // Scans the whole list with no early exit, so duplicate ids give the same result as a
        // single match.
        for(Integer i : mStockOutProList){
            if(item.getPro_Id() == i){
                isOut = true;
            }
        }

        // Pay amount is price times count minus Free_Price before formatting, e.g. 12.5 × 3 − 2.0
        // = 35.5. setGone shows a view when its flag is true, so the stock-out marker and the
        // special view appear only for out-of-stock rows and marketing type 6 rows.
        helper.setText(R.id.tv_name, title)
                .setText(R.id.tv_price, "¥"+ DoubleUtils.format2decimals(item.getPrice()))
                .setText(R.id.tv_spec, item.getSpec())
                .setText(R.id.tv_count, "x" + String.valueOf(item.getCount()))
                .setText(R.id.tv_payMoney, "¥" + DoubleUtils.format2decimals(item.getPrice() * item.getCount() -
                        item.getFree_Price()))
                .setGone(R.id.iv_stockOut,isOut)
                .setGone(R.id.view_special,isSpecial)
                .setTextColor(R.id.tv_name,isOut ? Color.parseColor("#666666") : Color
                        .parseColor("#131313"))
                .setTextColor(R.id.tv_price,isOut ? Color.parseColor("#666666") : Color
                        .parseColor("#131313"))
                .setTextColor(R.id.tv_spec, Color.parseColor("#666666"))
                .setTextColor(R.id.tv_count,Color.parseColor("#666666"))
                .setTextColor(R.id.tv_payTitle,isOut ? Color.parseColor("#666666") : Color
                        .parseColor("#131313"))
                .setTextColor(R.id.tv_payMoney,isOut ? Color.parseColor("#666666") : Color
                        .parseColor("#ea5213"))
        ;
    }

}
