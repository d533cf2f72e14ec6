/*
 * Shows a list of addresses, one rcy_text row each, binding only the address name into tv_content.
 */
package com.example.nyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.AddressBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressBean.DataBean, BaseViewHolder> {

    public AddressAdapter(List<AddressBean.DataBean> data) {
        super(R.layout.rcy_text, data);
    }

    /**
     * The other fields of the address bean are not shown in the row.
     */
    @Override
    protected void convert(BaseViewHolder holder, AddressBean.DataBean addressBean) {
        holder.setText(R.id.tv_content, addressBean.getName());
    }
}
