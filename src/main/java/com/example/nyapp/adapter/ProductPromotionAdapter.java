/*
 * Lists the coupons tied to a product, each with its name and a rule link whose wording depends on
 * the item's flag. Taps on that link go to the host's child-click listener.
 */
package com.example.nyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.ProductCouponBean;

import java.util.List;

public class ProductPromotionAdapter extends BaseQuickAdapter<ProductCouponBean.DataBean,
        BaseViewHolder> {
    public ProductPromotionAdapter(List<ProductCouponBean.DataBean> data) {
        super(R.layout.rcy_product_coupon_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCouponBean.DataBean item) {
        int flag = item.getFlag();
        String ruler = "";
        // Flag 1 asks to view the usage rules and flag 2 the issuing rules; any other flag leaves
        // the link text empty.
        switch (flag){
            case 1:
                ruler = "查看使用规则";
                break;
            case 2:
                ruler = "查看发放规则";
                break;
        }
        helper.setText(R.id.tv_coupon_name,item.getName())
                .setText(R.id.tv_ruler,ruler)
                .addOnClickListener(R.id.tv_ruler);
    }
}
