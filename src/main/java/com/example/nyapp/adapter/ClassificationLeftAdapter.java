/*
 * Draws the left-hand category list and marks as selected the row whose layout position equals
 * mPosition. setSelectBg and setSelectItem only store values, so the caller must refresh the list
 * before they show. In convert, the selected row gets the chosen text colour, an all_F background,
 * a coloured indicator and 15sp text. Every other row gets #131313 text on all_F8 at 14sp.
 */
package com.example.nyapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.ClassificationBean;

import java.util.List;

public class ClassificationLeftAdapter extends BaseQuickAdapter<ClassificationBean.DataBean, BaseViewHolder> {

    /**
     * Holds a colour resource id, not a colour value: it is passed both to getColor and to
     * setBackgroundRes.
     */
    private int mTextColor= R.color.bg_home_type_1;

    /**
     * Starts at 0, so the first row shows as selected until setSelectItem is called.
     */
    private int mPosition;
    private Context mContext;

    public ClassificationLeftAdapter(List<ClassificationBean.DataBean> datas, Context context) {
        super(R.layout.rcy_classification_left_item, datas);
        this.mContext=context;
    }

    /**
     * 设置选中item父布局的背景颜色
     */
    public void setSelectBg(int color) {
        mTextColor= color;
    }

    public void setSelectItem(int position) {
        mPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassificationBean.DataBean dataBean) {
        int layoutPosition = holder.getLayoutPosition();

        holder.setText(R.id.tv_typeName, dataBean.getName())
                .setTextColor(R.id.tv_typeName,layoutPosition == mPosition ? mContext.getResources().getColor(mTextColor):Color.parseColor("#131313"))
                .setBackgroundRes(R.id.tv_typeName,layoutPosition == mPosition ? R.color.all_F:R.color.all_F8)
                .setBackgroundRes(R.id.view_linear,layoutPosition == mPosition ? mTextColor:R.color.all_F8);

        TextView textView =holder.getView(R.id.tv_typeName);
        // getDimension returns pixels, so the size is set with the COMPLEX_UNIT_PX unit.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,layoutPosition == mPosition ? mContext.getResources().getDimension(R.dimen.size_15sp):mContext.getResources().getDimension(R.dimen.size_14sp));
    }
}
