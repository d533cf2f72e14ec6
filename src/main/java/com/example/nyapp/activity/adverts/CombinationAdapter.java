/*
 * Feeds combo packages to a ListView, one row per package showing its name, discounted total,
 * saving and up to two product pictures. Rows are recycled through a ViewHolder kept in each
 * view's tag. A tap on a row's buy button is passed, with the package's first product id, to the
 * listener set by setmOnItemClickListener.
 */
package com.example.nyapp.activity.adverts;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.nyapp.R;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;

public class CombinationAdapter extends BaseAdapter {
    private Activity mContext;
    private List<CombinationBean.ComboPackageListBean.CombinationProductArrBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    CombinationAdapter(Activity context, List<CombinationBean.ComboPackageListBean.CombinationProductArrBean> data) {
        mContext = context;
        mDatas = data;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so the ListView shows only its header.
        return (mDatas != null && !mDatas.isEmpty()) ? mDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (mDatas != null && !mDatas.isEmpty()) ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since packages carry no id of their own here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A fresh row is inflated without attaching it to the parent, as ListView adds it itself;
        // a recycled row reuses the holder stored in its tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.combination_activity_item, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // position counts data rows only. With a header present, ListView shifts positions before calling
        // here.
        CombinationBean.ComboPackageListBean.CombinationProductArrBean data = mDatas.get(position);
        holder.productTitle.setText(data.getComboPackage_Name());
        // The price and saving strings are shown as received, each behind a fixed prefix, so a
        // price of 99 shows as ￥99.
        holder.productPrice.setText("￥" + data.getSumDiscountPrice());
        holder.productDict.setText("立省：" + data.getSumDiscount());
        final List<CombinationBean.ComboPackageListBean.CombinationProductArrBean.ProductListBean> productList = data.getComboPackageProList();
        // One image per product, at most two; the icon tells of more than two. Every row sets them
        // all, since a recycled row still shows the previous package's; a package with no product
        // shows none.
        holder.icon1.setVisibility(productList.size() > 2 ? View.VISIBLE : View.GONE);
        MyGlideUtils.loadNativeImage(mContext, productList.isEmpty() ? null : productList.get(0).getPic_Url(), holder.image1);
        // For a three-product package icon1 and image2 both show and image2 loads the second
        // picture; with one product both are gone and only image1 loads.
        holder.image2.setVisibility(productList.size() > 1 ? View.VISIBLE : View.GONE);
        if (productList.size() > 1) {
            MyGlideUtils.loadNativeImage(mContext, productList.get(1).getPic_Url(), holder.image2);
        }

        // A new listener is set on each bind, replacing the one left on a recycled button. The
        // adapter's listener must be set before any tap, as it is called directly.
        holder.buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(productList.get(0).getPro_Id());
            }
        });
        return convertView;
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int proId);
    }

    /**
     * Holds the row's child views, found once at inflation, so recycled rows skip the lookups.
     */
    public class ViewHolder {
        TextView productTitle;
        ImageView image1;
        ImageView image2;
        TextView productPrice;
        TextView productDict;
        ImageView icon1;
        Button buy;

        ViewHolder(View v) {
            productTitle = v.findViewById(R.id.combination_title);
            image1 = v.findViewById(R.id.combination_image1);
            image2 = v.findViewById(R.id.combination_image2);
            productPrice = v.findViewById(R.id.combination_price);
            productDict = v.findViewById(R.id.combination_dict);
            icon1 = v.findViewById(R.id.combination_icon);
            buy = v.findViewById(R.id.combinationbg_buy);
        }

    }
}
