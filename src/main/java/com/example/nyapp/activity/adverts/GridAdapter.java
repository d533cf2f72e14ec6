/*
 * Fills a grid of active-product cells with an image, a composed name, the spec and the price; for
 * type "3" each cell also gets a count text and a struck-through original price. The image and the
 * buy button report the item's id to two separate listeners, so a caller can send them to
 * different actions.
 */
package com.example.nyapp.activity.adverts;

import android.app.Activity;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private Activity mContext;
    private List<ActiveProductBean.ProductItemBean> mData;
    /**
     * Both listeners are called without a null check, so each must be set before its view can be
     * tapped.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnItemTopClickListener mOnItemTopClickListener;
    /**
     * Chosen at construction: "1" or "2" hide the count and original price, "3" shows them, and
     * any other value leaves them as the layout or an earlier bind set them.
     */
    private String mType;

    public interface OnItemClickListener{
        void onItemClick(View view, String productId);
    }

    public interface OnItemTopClickListener {
        void onItemClick(View view,String productId);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setmOnItemTopClickListener(OnItemTopClickListener onItemTopClickListener) {
        this.mOnItemTopClickListener = onItemTopClickListener;
    }


    public GridAdapter(Activity pContext, List<ActiveProductBean.ProductItemBean> pData, String type) {
        mContext = pContext;
        mData = pData;
        mType=type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(mContext).inflate(R.layout.adapter_goods_grid,parent,false);
        ViewHolder vh=new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ActiveProductBean.ProductItemBean item = mData.get(position);
        if ("1".equals(mType)||"2".equals(mType)){
            holder.mNum.setVisibility(View.GONE);
            holder.mYPrice.setVisibility(View.GONE);
        }else if ("3".equals(mType)){
            holder.mNum.setVisibility(View.VISIBLE);
            // The count text comes from the item's SEO_Description.
            holder.mNum.setText(item.getSEO_Description());

            holder.mYPrice.setVisibility(View.VISIBLE);
            // Example: an original price of 20 shows as 原价:￥20.
            holder.mYPrice.setText("原价:￥"+item.getOriginal_Price());
            // Strike-through is added to the paint's other flags. The flag stays on this view when
            // it is rebound under another type, but the view is hidden then.
            holder.mYPrice.getPaint().setFlags(holder.mYPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        Log.i("ddddd",item.getPro_Name()+item.getSpec()+item.getPrice()+item.getPic_Url());

        // Example: Pro_Name A, Total_Content 5%, Common_Name X and Dosageform 水剂 give "[A]5%X水剂";
        // any null part shows as "null" through string concatenation.
        holder.mName.setText("["+ item.getPro_Name()+"]"+ item.getTotal_Content()+item.getCommon_Name()+ item.getDosageform());
        holder.mUnit.setText(item.getSpec());
        // Spec and price are shown exactly as given, with no formatting.
        holder.mPrice.setText(item.getPrice());

        MyGlideUtils.loadNativeImage(mContext, item.getPic_Url(),holder.mImageView);

        // A new listener is set on each bind, so a recycled card always reports its current item.
        holder.mBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v,item.getId());
            }
        });
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemTopClickListener.onItemClick(v,item.getId());
            }
        });
    }

    /**
     * Finds the card's views in adapter_goods_grid once for each created card.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mOriginalPrice;
        ImageView mImageView;
        TextView mName;
        TextView mUnit;
        TextView mPrice;
        TextView mYPrice;
        TextView mNum;
        Button mBuy;

        ViewHolder(View itemView) {
            super(itemView);
            mYPrice = itemView.findViewById(R.id.tv_y_price);
            mNum=itemView.findViewById(R.id.tv_p_num);
            mImageView = itemView.findViewById(R.id.iv_goods);
            mName = itemView.findViewById(R.id.tv_goods_name);
            mUnit = itemView.findViewById(R.id.tv_unit);
            mPrice = itemView.findViewById(R.id.tv_price);
            mBuy = itemView.findViewById(R.id.tv_buy_bt);
        }
    }
}
