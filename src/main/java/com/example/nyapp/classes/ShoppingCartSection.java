/*
 * Wraps cart products for a sectioned list: the first constructor passes a header flag and title
 * to the base, the second wraps one product as an item.
 */
package com.example.nyapp.classes;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ShoppingCartSection extends SectionEntity<ShoppingCartBean.DataBean.ProductBean> {

    public ShoppingCartSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ShoppingCartSection(ShoppingCartBean.DataBean.ProductBean product) {
        super(product);
    }
}
