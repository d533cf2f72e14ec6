/*
 * Shows a product's specification options as selectable labels and marks the one whose product id
 * equals the stored selected id. Label taps go to the host's child-click listener.
 */
package com.example.nyapp.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.ProductDetailBean;

import java.util.List;

public class ProductSpecificationAdapter extends BaseQuickAdapter<ProductDetailBean.DataBean
        .ProductSpecListBean, BaseViewHolder> {
    /**
     * Starts at 0, so no label is marked before it is set unless some spec has product id 0.
     */
    private int mSelectedId;

    public ProductSpecificationAdapter(List<ProductDetailBean.DataBean.ProductSpecListBean> data) {
        super(R.layout.rcy_product_specification_item, data);
    }

    public int getSelectedId() {
        return mSelectedId;
    }

    /**
     * Only stores the id, and labels update on their next bind, so the caller refreshes the list
     * after changing it.
     */
    public void setSelectedId(int selectedId) {
        mSelectedId = selectedId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.DataBean.ProductSpecListBean item) {
        helper.setText(R.id.tv_specification,item.getProSpec())
                .addOnClickListener(R.id.tv_specification);
        TextView tv_specification = helper.getView(R.id.tv_specification);

        // Both branches are set because recycled holders keep the selected state of their previous
        // item.
        if(item.getProductId() == mSelectedId){
            tv_specification.setSelected(true);
        }else{
            tv_specification.setSelected(false);
        }
    }
}
