/*
 * Binds each home-page product into a coupon row: picture, name, spec and a price whose form
 * depends on whether a numeric price is set.
 */
package com.example.nyapp.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.HomeProductBean;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;

public class HomeCouponAdapter extends BaseQuickAdapter<HomeProductBean, BaseViewHolder> {

    private Activity mContext;

    public HomeCouponAdapter(List<HomeProductBean> datas,Activity context) {
        super(R.layout.rcy_home_coupon_item, datas);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeProductBean dataBean) {

        MyGlideUtils.loadNativeImage(mContext,dataBean.getPic_Url(),holder.getView(R.id.iv_coupon_item));
        holder.setText(R.id.tv_home_coupon_name, dataBean.getPro_Name())
                .setText(R.id.tv_coupon_spec, dataBean.getSpec());

        double price = dataBean.getPrice();
        // A price of exactly 0 shows the Show_Price text and hides the unit. Any other price is
        // shown through String.valueOf with the unit text "元/" plus the unit, so 12.5 shows "12.5"
        // and 12.0 shows "12.0".
        if (price == 0) {
            holder.setText(R.id.tv_coupon_price, dataBean.getShow_Price())
                    .setGone(R.id.tv_coupon_unit,false);
        } else {
            holder.setText(R.id.tv_coupon_price, String.valueOf(price))
                    .setText(R.id.tv_coupon_unit, "元/"+dataBean.getUnit())
                    .setGone(R.id.tv_coupon_unit, true);
        }
    }
}
