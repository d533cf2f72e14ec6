/*
 * Drives a sectioned shopping cart list, where convertHead binds each section title and convert
 * binds each product with its check box, quantity controls, price and stock state. Stock data
 * comes from an OrderCheckStockBean passed to setStockOutPro, which stores the stock-out ids and
 * the per-product stock map and redraws every row. Until that call both fields are null and no
 * product is marked out of stock. A product with an empty price list is drawn as unavailable: its
 * check box, quantity and price controls are hidden and its texts take a lighter color.
 */
package com.example.nyapp.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.OrderCheckStockBean;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.classes.ShoppingCartSection;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShoppingCartAdapter extends BaseSectionQuickAdapter<ShoppingCartSection, BaseViewHolder> {
    private Activity mContext;
    /**
     * Ids of products reported short of stock; a row is marked only if its id is here and its
     * count exceeds its stock in mListStock.
     */
    private List<Integer> mStockOutList;
    /**
     * Maps a product id, as a string, to its available stock as a numeric string.
     */
    private Map<String, String> mListStock;

    public ShoppingCartAdapter(List<ShoppingCartSection> data, Activity context) {
        super(R.layout.rcy_shopping_cart_item, R.layout.rcy_shopping_cart_title, data);
        mContext = context;
    }

    public void setStockOutPro(OrderCheckStockBean data) {
        mStockOutList = data.getStockOutPro();
        mListStock = data.getListStock();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartSection item) {
        ShoppingCartBean.DataBean.ProductBean product = item.t;
        int count = product.getCount();
        List<ShoppingCartBean.DataBean.ProductBean.PriceListBean> priceList = product.getPriceList();
        boolean isOut = false;
        boolean showPrice = true;
        // A null price list keeps the price shown; only a non-null empty list marks the product
        // unavailable.
        if (priceList != null && priceList.size() == 0) {
            showPrice = false;
        }

        // For example, product 42 in the stock-out list with count 5 and a stock entry "42" to "3"
        // is marked out, while a count of 3 is not. A non-numeric stock value makes
        // Integer.valueOf throw NumberFormatException.
        if (mStockOutList != null && mListStock != null) {
            for (Integer i : mStockOutList) {
                if (product.getPro_Id() == i) {
                    Set<String> keys = mListStock.keySet();
                    for (String key : keys) {
                        if (key.equals(String.valueOf(product.getPro_Id()))) {
                            int num = Integer.valueOf(mListStock.get(key));
                            if (count > num) {
                                isOut = true;
                            }
                        }
                    }
                }
            }
        }

        ImageView iv_shoppingCart = helper.getView(R.id.iv_shoppingCart);
        MyGlideUtils.loadImage(mContext, product.getPic_Url(), iv_shoppingCart);
        TextView tv_minus_car = helper.getView(R.id.tv_minus_car);
        // Disabled at a count of 1 or less, so the quantity cannot be lowered below 1 from the
        // row.
        tv_minus_car.setEnabled(count > 1);

        // Clicks on the check box, image and quantity controls go to the host's child-click
        // listener, which tells them apart by view id.
        helper.setChecked(R.id.cb_Check, product.is_Submit())
                .addOnClickListener(R.id.cb_Check)
                .addOnClickListener(R.id.iv_shoppingCart)
                .addOnClickListener(R.id.tv_minus_car)
                .addOnClickListener(R.id.tv_shoppingCart_num)
                .addOnClickListener(R.id.tv_add_car)
                .setGone(R.id.view_special, product.getMarketing_Type() == 6)
                .setGone(R.id.tv_stockOut, isOut)
                .setGone(R.id.iv_abate_shopping, !showPrice)
                .setGone(R.id.tv_lose, !showPrice)
                .setGone(R.id.ll_shoppingCart_number, showPrice)
                .setGone(R.id.ll_price, showPrice)
                .setGone(R.id.cb_Check, showPrice)

                .setTextColor(R.id.tv_Name, showPrice ? Color.parseColor("#131313") : Color.parseColor("#bcbcbc"))
                .setTextColor(R.id.tv_shoppingCart_spec, showPrice ? Color.parseColor("#666666") : Color
                        .parseColor("#bcbcbc"))
                .setText(R.id.tv_shoppingCart_Price, DoubleUtils.format2decimals(product.getPrice()))
                .setText(R.id.tv_shoppingCart_spec, product.getSpec())
                .setText(R.id.tv_shoppingCart_num, String.valueOf(count))
                .setText(R.id.tv_Name, "[" + product.getPro_Name() + "]" + product.getTotal_Content()
                        + product.getCommon_Name() + product.getDosageform())
        ;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ShoppingCartSection item) {
        // TextUtils.isEmpty treats a null header and an empty one alike, hiding the title layout
        // in both cases.
        helper.setText(R.id.tv_title, item.header)
                .setGone(R.id.ll_title, !TextUtils.isEmpty(item.header));
    }
}
