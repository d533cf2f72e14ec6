/*
 * Shows the sub-categories of a category in sections. Header rows show the section title in the
 * chosen colour with a matching indicator. Item rows show a sub-category name and its picture,
 * loaded through MyGlideUtils.
 */
package com.example.nyapp.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.ClassificationBean;
import com.example.nyapp.classes.ClassificationSection;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;

public class ClassificationRightAdapter extends BaseSectionQuickAdapter<ClassificationSection, BaseViewHolder> {

    /**
     * A colour resource id, used for the header text colour and the indicator background.
     * setSelectBg only stores it, so headers already on screen change only when they are bound
     * again.
     */
    private int mTextColor=R.color.bg_home_type_1;

    private Activity mContext;

    public ClassificationRightAdapter(List<ClassificationSection> datas, Activity context) {
        super(R.layout.rcy_classification_right_item, R.layout.rcy_classification_right_title, datas);
        this.mContext = context;
    }

    /**
     * 设置选中item子布局的背景颜色
     */
    public void setSelectBg(int color) {
        mTextColor=color;
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassificationSection section) {
        ClassificationBean.DataBean.SubCateBeanList.SubCateBean item = section.t;
        // A section whose t is null binds nothing, so the row keeps whatever it last showed.
        if (item != null) {
            holder.setText(R.id.tv_name, item.getName());
            MyGlideUtils.loadImage(mContext, item.getCate_Img(), holder.getView(R.id.iv_pic));
        }
    }

    @Override
    protected void convertHead(BaseViewHolder holder, ClassificationSection section) {
           holder.setText(R.id.tv_title,section.header)
                   .setTextColor(R.id.tv_title,mContext.getResources().getColor(mTextColor))
                   .setBackgroundRes(R.id.view_linear,mTextColor);
    }


}
