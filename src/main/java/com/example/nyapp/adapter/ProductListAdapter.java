/*
 * Binds product list results into rows with an image, a styled title, price, spec, deal count and
 * manufacturer. The title is a spannable whose leading type label is drawn with a rounded
 * background that ProTypeBgUtils chooses for that type.
 */
package com.example.nyapp.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.ProductListItemBean;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.ProTypeBgUtils;
import com.example.nyapp.util.img.MyGlideUtils;
import com.example.nyapp.view.RoundBackgroundColorSpan;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<ProductListItemBean, BaseViewHolder> {
    private Activity mContext;

    public ProductListAdapter(List<ProductListItemBean> data,Activity context) {
        super(R.layout.rcy_product_list_item, data);
        mContext = context;
    }

    /**
     * Joins the type, a space, the bracketed name and the other name parts through
     * MyTextUtils.getString, then spans characters 0 to type.length(). This relies on the joined
     * text starting with the type, so a type of length 3 covers the first 3 characters.
     */
    private SpannableStringBuilder getStyle(ProductListItemBean item){
        //标签
        String type = item.getType();
        String text = MyTextUtils.getString(type," ","[", item.getPro_Name(),"]",item
                .getTotal_Content(), item.getCommon_Name(),item.getDosageform());
        SpannableStringBuilder style = new SpannableStringBuilder(text);

        //标签
        RoundBackgroundColorSpan span = new RoundBackgroundColorSpan(mContext,
                ProTypeBgUtils.getTypeRes(type),type);
        style.setSpan(span,0,type.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListItemBean item) {
        // A zero price falls back to the Show_Price text, and the same zero check hides
        // tv_review_spec. For example, price 0 shows Show_Price with no review spec, while price
        // 8.5 shows "8.5" with it visible.
        String price = item.getPrice() == 0 ? item.getShow_Price() : String.valueOf(item.getPrice());
        MyGlideUtils.loadImage(mContext, item.getPic_Url(), helper.getView(R.id.iv_Preview));
        helper.setText(R.id.tv_Title, getStyle(item))
                .setText(R.id.tv_Review,price)
                .setText(R.id.tv_specification, item.getSpec())
                .setText(R.id.tv_deal, String.valueOf(item.getDeal()))
                .setText(R.id.tv_qiye, item.getManuf_Name())
                .setGone(R.id.tv_review_spec,item.getPrice() != 0)
                .setGone(R.id.view_special,item.getMarketing_Type() == 6);

    }
}
