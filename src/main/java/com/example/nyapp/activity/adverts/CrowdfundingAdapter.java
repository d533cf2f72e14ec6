/*
 * Binds crowdfunding products into rows that show a name, a progress bar with its label, and a buy
 * button that works only while the event is running. A tap on an enabled button goes to the
 * listener set by the activity, together with that row's product.
 */
package com.example.nyapp.activity.adverts;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class CrowdfundingAdapter extends RecyclerView.Adapter<CrowdfundingAdapter.ViewHolder> {

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private Activity mContext;
    private List<CrowdfundingBean.CrowdfundingProduct> mData;
    /**
     * Must be set before any buy button is tapped, because a click calls it without a null check.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(View view,CrowdfundingBean.CrowdfundingProduct product);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public CrowdfundingAdapter(Activity pContext, List<CrowdfundingBean.CrowdfundingProduct> pData) {
        mContext = pContext;
        mData = pData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(mContext).inflate(R.layout.adapter_goods_1,parent,false);
        ViewHolder vh=new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CrowdfundingBean.CrowdfundingProduct product = mData.get(position);
        // Progress arrives as a numeric string: "45.6" puts the bar at 45, since the value is
        // truncated, and sets the label to "45.6%"; "45" shows as "45.0%".
        holder.mProgressBar.setProgress((int) Float.parseFloat(product.getRaiseDreamsProgress()));
        holder.mName.setText(product.getProductName());
        holder.mProgressTitle.setText(Float.parseFloat(product.getRaiseDreamsProgress())+"%");
        long startTime=0,endTime=0;
        // Same time parsing as the activity header; a failed parse leaves 0, which puts the row
        // outside the window and disables the button.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            startTime=format.parse(product.getStartDays().replace("T"," ")).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            endTime=format.parse(product.getEndDays().replace("T"," ")).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long currentTime=System.currentTimeMillis();
        //判断活动是否有效
        if (startTime<currentTime&&currentTime<endTime){
            holder.mBuy.setEnabled(true);
            holder.mBuy.setBackground(mContext.getResources().getDrawable(R.mipmap.progress_3));
            //交给监听器处理
            holder.mBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v,product);
                }
            });
        } else {
            holder.mBuy.setEnabled(false);
            holder.mBuy.setBackground(mContext.getResources().getDrawable(R.mipmap.progress_4));
        }
    }

    /**
     * Holds the four views of adapter_goods_1, found once for each created row.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mName;
        Button mBuy;
        ProgressBar mProgressBar;
        TextView mProgressTitle;

        ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.tv_goods_name_1);
            mBuy = itemView.findViewById(R.id.tv_buy_bt_1);
            mProgressBar= itemView.findViewById(R.id.install_prpgress);
            mProgressTitle=itemView.findViewById(R.id.progress_label);
        }
    }

}
