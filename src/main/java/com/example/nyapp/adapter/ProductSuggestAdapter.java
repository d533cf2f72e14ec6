/*
 * Shows each search suggestion string as the text of its own row, one row per list entry, with no
 * other binding.
 */
package com.example.nyapp.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;

import java.util.List;

public class ProductSuggestAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public ProductSuggestAdapter(@NonNull List<String> data) {
        super(R.layout.item_product_suggest, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_searchKey, item);
    }
}
