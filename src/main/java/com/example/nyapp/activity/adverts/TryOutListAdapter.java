/*
 * Binds a list of trial product entries to list rows, inflating each row layout once and caching
 * its child views in a ViewHolder kept as the row's tag, so recycled rows skip the view lookups. A
 * tap on the image or title reports type 2 with the product id. A tap on an enabled buy button
 * reports type 1 with the entry id. Both go through the one listener given to
 * setOnItemClickListener. Each entry's disable flag decides whether the button is shown active or
 * greyed out.
 */
package com.example.nyapp.activity.adverts;

import android.app.Activity;
import android.graphics.Color;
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

/**
 * 试用商品列表的适配器
 */

public class TryOutListAdapter extends BaseAdapter {

    /**
     * Used both to inflate rows and to read colours and drawables for the buy button.
     */
    private Activity mContext;
    private List<TryOutBean.TryOutResult.ProductInfoList> mDatas;
    private OnItemClickListener mOnItemClickListener;

    TryOutListAdapter(Activity context, List<TryOutBean.TryOutResult.ProductInfoList> data) {
        this.mContext = context;
        this.mDatas = data;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows, so getView is not asked for any position.
        if (mDatas != null && !mDatas.isEmpty()) {
            return mDatas.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when the list is null or empty; otherwise the position must be a valid
        // index.
        if (mDatas != null && !mDatas.isEmpty()) {
            return mDatas.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids shift whenever entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null view means nothing can be recycled, so a new row is inflated and its holder is
        // attached as the tag for later reuse.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.try_out_activity_product, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final TryOutBean.TryOutResult.ProductInfoList data = mDatas.get(position);
        holder.productTitle.setText(data.getProductName());
        holder.unit.setText(data.getProductSpec());
        // A trial number of 3 is shown as "x3".
        holder.num.setText("x" + data.getTrialNumber());
        // Concatenating with the empty string passes the price to setText as a String, whatever
        // numeric type it has.
        holder.price.setText("" + data.getActivityPrice());

        MyGlideUtils.loadNativeImage(mContext, data.getProductImageUrl(), holder.productImage);
        // Listeners are set again on every bind because a recycled row would otherwise report the
        // entry it showed before.
        holder.productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(2, data.getProductId());
            }
        });
        holder.productTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(2, data.getProductId());
            }
        });

        holder.buyBt.setText(data.getButtonTips());
        // Both branches set the enabled state, text colour and background, so a recycled row never
        // keeps the previous entry's button look.
        if (!data.isDisableButton()) {
            holder.buyBt.setEnabled(true);
            holder.buyBt.setTextColor(Color.WHITE);
            holder.buyBt.setBackground(mContext.getResources().getDrawable(R.mipmap.try_out_buy));
            holder.buyBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(1, data.getId());
                }
            });
        } else {
            holder.buyBt.setEnabled(false);
            holder.buyBt.setTextColor(mContext.getResources().getColor(R.color.a7a7a));
            holder.buyBt.setBackground(mContext.getResources().getDrawable(R.mipmap.try_out_buy_l));
        }
        return view;
    }

    /**
     * Holds the row's child views, found once per inflated row.
     */
    public class ViewHolder {
        ImageView productImage;
        TextView productTitle;
        TextView unit;
        TextView num;
        TextView price;
        Button buyBt;

        ViewHolder(View view) {
            productImage = view.findViewById(R.id.to_product_image);
            productTitle = view.findViewById(R.id.to_product_title);
            unit = view.findViewById(R.id.to_product_unit);
            price = view.findViewById(R.id.to_product_price);
            num = view.findViewById(R.id.to_product_num);
            buyBt = view.findViewById(R.id.to_product_buy);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * type is 1 for the buy button, with the entry id, and 2 for the product image or title, with
     * the product id.
     */
    public interface OnItemClickListener {
        void onItemClick(int type, int id);
    }

}
