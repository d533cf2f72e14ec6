/*
 * Lists coupons that can be applied at payment, showing amount, minimum spend and validity range.
 * It gives the selected background to the one row whose layout position matches the stored
 * selection.
 */
package com.example.nyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.CouponListBean;
import com.example.nyapp.util.DoubleUtils;

import java.util.List;

public class PayCouponAdapter extends BaseQuickAdapter<CouponListBean,BaseViewHolder> {
    /**
     * -1 matches no layout position, so no coupon starts highlighted.
     */
    private int mPosition = -1;

    public PayCouponAdapter(List<CouponListBean> data) {
        super(R.layout.rcy_pay_coupon_item, data);
    }

    /**
     * Only stores the index, and rows change background when they are next bound, so the caller
     * refreshes the list afterwards. The index must use the same layout-position numbering that
     * convert reads.
     */
    public void selectedItem(int position){
        mPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean item) {
        int position = helper.getLayoutPosition();
        double coupon_Money = item.getCoupon_Money();
        double low_Money = item.getLow_Money();

        // Each date keeps only the text before its first 'T', so a date-time string shows just its
        // date part.
        helper.setText(R.id.tv_couponPrice, DoubleUtils.format2decimals2(coupon_Money))
                .setText(R.id.tv_needPrice,"满"+ DoubleUtils.format2decimals2(low_Money)+"可用")
                .setText(R.id.tv_couponTime,"使用期限："+item.getBegin_Date().split("T")[0]+"至"+item
                        .getEnd_Date().split("T")[0])
                .setBackgroundRes(R.id.rl_coupon,position == mPosition ? R.drawable
                        .coupon_pay_selected : R.drawable.coupon_pay_normal);
    }
}
