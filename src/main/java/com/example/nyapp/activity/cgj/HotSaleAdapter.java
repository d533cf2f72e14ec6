/*
 * Binds each item of the CGJ "two" list to a grid cell. Each cell gets a product image, an
 * optional badge image, a bracketed name line, the spec, the price, and a struck-through original
 * price with a unit taken from the spec. All rows share one badge URL, which the activity sets
 * through setPicUrl before handing over new rows.
 */
package com.example.nyapp.activity.cgj;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.CGJBean;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;

/**
 * Describe:  主推好货
 */
public class HotSaleAdapter extends BaseQuickAdapter<CGJBean.DataBean.TwoBean, BaseViewHolder> {

    private Activity mContext;
    /**
     * Read at bind time, so a change only reaches cells that are bound again after it.
     */
    private String mActIcon;

    public HotSaleAdapter(@NonNull List<CGJBean.DataBean.TwoBean> data, Activity context) {
        super(R.layout.rcy_cgj_hot_sale_item, data);
        this.mContext = context;
    }

    public void setPicUrl(String url) {
        this.mActIcon = url;
    }

    @Override
    protected void convert(BaseViewHolder holder, CGJBean.DataBean.TwoBean two) {
        if (two != null) {
            MyGlideUtils.loadImage(mContext, two.getPic_Url(), holder.getView(R.id.iv_proPic));
            // A null or empty URL skips the badge load for the cell.
            if (!TextUtils.isEmpty(mActIcon)) {
                MyGlideUtils.loadImage(mContext, mActIcon, holder.getView(R.id.iv_stockUp));
            }
            TextView tvOldPrice = holder.getView(R.id.tv_proOldPrice);
            // 中划线
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            // 获取数量单位 计算价格注意
            String[] split = two.getSpec().split("/");
            // A spec of "10kg/bag" splits into ["10kg","bag"] and gives the suffix "元/bag". A spec
            // without a slash gives no suffix, and only the part after the first slash is used.
            String unit = split.length > 1 ? "元/" + split[1] : "";

            // Pro_Name goes in square brackets, followed directly by total content, common name
            // and dosage form with no spaces between them.
            holder.setText(R.id.tv_proName, "[" + two.getPro_Name() + "]" + two.getTotal_Content() + two.getCommon_Name() + two.getDosageform())
                    .setText(R.id.tv_proSpec, two.getSpec())
                    .setText(R.id.tv_proPrice, two.getPrice())
                    .setText(R.id.tv_proOldPrice, two.getOriginal_Price() + unit);
        }
    }
}
