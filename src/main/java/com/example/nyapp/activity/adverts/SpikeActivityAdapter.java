/*
 * Binds flash-sale items to list rows and runs a CountDownTimer on each row. getView fills in the
 * name, image, price, a unit taken from the spec, a sold-percentage bar, and a buy button that
 * follows the item state. Timers are kept in a SparseArray keyed by the hash of the row's time
 * TextView, so a recycled view cancels its previous timer. When a timer finishes, a state-0 item
 * is set to "1" and a state-1 item to "6", and the same view is rebound. While an item is in state
 * 1, the timer calls listener.onItemClick about once a minute, and updateView later redraws the
 * bar with the new surplus.
 */
package com.example.nyapp.activity.adverts;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.nyapp.R;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 秒杀商品列表适配器
 */

public class SpikeActivityAdapter extends BaseAdapter {

    private Activity mContext;
    private List<SpikeActivityBean.SeckillItemProListBean> mDatas;
    /**
     * One timer per row view, replaced whenever that view is rebound; cancelAllTimers stops them
     * all.
     */
    private SparseArray<CountDownTimer> countDownCounters;
    /**
     * Called without a null check from the buy button and from the timer ticks, so it must be set
     * before rows are bound.
     */
    private OnItemClickListener listener;
    /**
     * Maps each position to the holder most recently bound for it; entries are overwritten but
     * never removed.
     */
    private Map map = new HashMap<Integer, ViewHolder>();


    public interface OnItemClickListener {
        /**
         * 更新秒杀进度回调
         */
        void onItemClick(int position,String seckill_id,String productId);

        /**
         * 购买回调接口
         */

        void onItemBuyClick(String productId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the caller's list reference, so state changes made here are visible to the activity.
     */
    public SpikeActivityAdapter(Activity mContext, List<SpikeActivityBean.SeckillItemProListBean> mDatas){
        this.mContext = mContext;
        this.mDatas = mDatas;
        countDownCounters = new SparseArray<>();

    }

    @Override
    public int getCount() {
        // Returns 0 for a null or empty list.
        return (null != mDatas && !mDatas.isEmpty()) ? mDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (null != mDatas && !mDatas.isEmpty()) ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {


        final ViewHolder holder;
        View convertView;
        // Standard holder reuse: a new row inflates its layout and stores its holder in the tag,
        // and a recycled row reads the holder back from the tag.
        if (view == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_common, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            convertView = view;
            holder = (ViewHolder) convertView.getTag();
        }
        map.put(position,holder);
        final SpikeActivityBean.SeckillItemProListBean bean = mDatas.get(position);

        holder.statusTv.setText(bean.getProName()); //文字标签

        MyGlideUtils.loadNativeImage(mContext, bean.getProPicUrl(), holder.productImg); //加载网址


        holder.productPrice.setText(bean.getSeckillItem_Price());

        String spec = bean.getSpec();

        // A spec such as "10kg/bag" gives the unit "元/bag"; a spec without "/" leaves the unit
        // empty.
        String[] split = spec.split("/");


        String unit = "";


        /**
         * 价格单位
         */
        if (split.length > 1){

            unit = "元/"+split[1];

        }

        holder.productPriceUnit.setText(unit);

        holder.productUnit.setText(bean.getSpec()); //规格

        /**
         * 秒杀进度
         */

        int count = Integer.parseInt(bean.getCount());


        int surplusCount = Integer.parseInt(bean.getSurplusCount());


        int sold = count - surplusCount;


        // sold * 0.1 * 10 equals sold, so ratio = sold / count. For example, count 200 and surplus 50 give ratio
        // 0.75, shown as 75%. If count is 0 and sold is 0, the result is NaN, and the int cast gives
        // 0.
        float ratio =   (float) ((sold  * 0.1 * 10) / count);


        holder.mProgressBar.setProgress((int) (ratio * 100));

        holder.progressScal.setText((int)(ratio* 100)+"%");



        // A state of 0 hides the bar and disables buying, 1 shows the bar and enables the buy
        // button, and any other value shows the bar with buying disabled.
        int  state = Integer.parseInt(bean.getState());

        if (state == 0) {


            /**
             * 此处应该隐藏进度条：
             */

            holder.progressBg.setVisibility(View.INVISIBLE);
            holder.productBuy.setBackground(mContext.getResources().getDrawable(R.mipmap.spike_buy_2));
            holder.productBuy.setEnabled(false);

        } else if (state == 1){
            /**
             * 显示进度条
             */
            holder.progressBg.setVisibility(View.VISIBLE);
            holder.productBuy.setBackground(mContext.getResources().getDrawable(R.mipmap.spike_buy_1));
            holder.productBuy.setEnabled(true);

            holder.productBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    /**
                     * 去购买
                     */

                    listener.onItemBuyClick(bean.getSeckillItem_ProId());

                }
            });
        } else {
            /**
             * 显示进度条
             */
            holder.progressBg.setVisibility(View.VISIBLE);
            holder.productBuy.setBackground(mContext.getResources().getDrawable(R.mipmap.spike_buy_2));
            holder.productBuy.setEnabled(false);


        }



        // A recycled view may still carry a timer for another row, so that timer is cancelled
        // before a new one starts.
        CountDownTimer oldTimer = countDownCounters.get(holder.timeTv.hashCode());
        // 如果convertView已经初始化，则停止之前的倒计时
        if (null != oldTimer) {
            oldTimer.cancel();
        }

        long endTime = bean.getEndTime();
        long startTime = bean.getStartTime();

        long currentTime=System.currentTimeMillis();

        // State 0 counts down to the start time and state 1 to the end time; other states use 0,
        // so timeLeft is negative and the row shows "已结束".
        long targetTime = 0;
        String timeTitle = "";
        if (state == 0) {
            targetTime = startTime;
            timeTitle = "距离秒杀开始:";
        } else if (state == 1){

            timeTitle = "距离秒杀结束:";

            targetTime = endTime;

        } else {
            timeTitle = "已结束";
            targetTime = 0;
        }


        long timeLeft=targetTime-currentTime;

        final String finalTitles = timeTitle;

        if (timeLeft > 0) {
            // Ticks every 1000 ms until timeLeft runs out.
            final CountDownTimer countDownTimer = new CountDownTimer(timeLeft, 1000) {

                // The first tick sets this to 60 seconds below the current second count. For
                // example, with 3600 s left it becomes 3540; when the count reaches 3540 the
                // listener fires and the value moves to 3480.
                int nextRefresh = 0;

                @Override
                public void onTick(long millisUntilFinished) {
                    holder.timeTv.setText(finalTitles+TimeTools.getCountTimeByLong(millisUntilFinished));

                    // Whole seconds remaining, truncated.
                    int seconds = (int)(millisUntilFinished / 1000);

                    if (nextRefresh == 0){


                        nextRefresh = seconds - 60;
                    }


                    if (state == 1){

                    /**
                     * 当秒杀的时间走完一分钟后
                     * 应该调用接口来获取实时数量
                     *
                     */

                        if (seconds == nextRefresh || seconds == 0){

                            nextRefresh = seconds - 60;

                            android.util.Log.i("TAG",millisUntilFinished+"----"+seconds);

                            // 调用进度条更新的方法
                            listener.onItemClick(position,bean.getSeckill_Id(),bean.getSeckillItem_ProId());
                        }
                    }




                }


                @Override
                public void onFinish() {
                    // The display is set to zero and the item then moves to its next state.
                    holder.timeTv.setText(finalTitles+"00:00:00");
                    if (state == 0){

                        /**
                         * 即将开始
                         */
                           updateState(position,viewGroup,convertView);

                    } else if (state == 1){
                        /**
                         * 秒杀开始
                         */

                        updateEndTime(position,viewGroup,convertView);

                    }



                }
            };
            countDownTimer.start();

            /** 保存/更新当前的倒计时 */
            countDownCounters.put(holder.timeTv.hashCode(), countDownTimer);
        }else{
            holder.timeTv.setText("已结束");
        }



        return convertView;
    }

    /**
     * State "6" falls into the else branches of getView, so buying is disabled and the row shows
     * "已结束". Calling getView with the same convertView rebinds that row in place.
     */
    private void updateEndTime(int position, final ViewGroup viewGroup, final View convertView) {

        final SpikeActivityBean.SeckillItemProListBean bean = mDatas.get(position);
        bean.setState("6");
        mDatas.set(position,bean);
        getView(position,convertView,viewGroup);

    }

    /**
     * 变为秒杀开始
     * @param position
     * @param viewGroup
     * @param convertView
     */
    private void updateState(int position, final ViewGroup viewGroup, final View convertView) {

        ViewHolder holder = (ViewHolder) map.get(position);

        final SpikeActivityBean.SeckillItemProListBean bean = mDatas.get(position);
        // Switching to "1" makes the rebind enable buying and start a countdown to the end time.
        bean.setState("1");
        mDatas.set(position,bean);
        getView(position,convertView,viewGroup);

    }

    /**
     * 更新进度条
     * @param position
     * @param listView
     * @param productCount
     */

    public void updateView(int position,ListView listView,String productCount){
        // Redraws the bar only when the position falls in the ListView's visible range. For
        // example, count 200 and a new surplus of 50 give sold 150; 150/200*100 rounds to 75,
        // which is divided back to 0.75 and shown as 75%.
        int visiblePosition=listView.getFirstVisiblePosition();
        int visibleLastPosition=listView.getLastVisiblePosition();
        //判断需要更新的行数是否在可见的条目范围内
        if(position>=visiblePosition&&position<=visibleLastPosition){


            /**
             * 需要做取整操作
             */
            ViewHolder holder = (ViewHolder) map.get(position);

            final SpikeActivityBean.SeckillItemProListBean bean = mDatas.get(position);

            // The new surplus is stored first, so the progress shown is computed from it.
            bean.setSurplusCount(productCount);

            int count = Integer.parseInt(bean.getCount());

            int surplusCount = Integer.parseInt(bean.getSurplusCount());


            int sold = count - surplusCount;


            float ratio =  Math.round((float) sold / count * 100.00f) / 100f;


            holder.mProgressBar.setProgress((int) (ratio * 100));

            holder.progressScal.setText((int)(ratio* 100)+"%");

            mDatas.set(position,bean);




        }else{

            // Outside the range, the holder last bound to this position has its bar reset, and the
            // new surplus is stored so that the next getView draws the ratio from it.
            ViewHolder holder = (ViewHolder) map.get(position);
            holder.mProgressBar.setProgress(0);


            final SpikeActivityBean.SeckillItemProListBean bean = mDatas.get(position);

            bean.setSurplusCount(productCount);

            mDatas.set(position,bean);


        }
    }


    /**
     * Sets the item to state "1" and rebinds the given view, in the same way as updateState.
     */
    public void updateTime(int position, final ViewGroup viewGroup, final View convertView) {
        final SpikeActivityBean.SeckillItemProListBean bean = mDatas.get(position);
        bean.setState("1");
        mDatas.set(position,bean);
        getView(position,convertView,viewGroup);
    }

    /**
     * Cancels each stored timer by index; the cancelled timers stay in the array.
     */
    public void cancelAllTimers() {
        if (null == countDownCounters) {
            return;
        }


        Log.e("TAG","size :  "+countDownCounters.size());

        int size = countDownCounters.size();
        for (int i = 0; i < size; i++) {

            final CountDownTimer countDownTimer = countDownCounters.get(countDownCounters.keyAt(i));
            if (null != countDownTimer) {
                countDownTimer.cancel();
            }

        }

    }

    /**
     * Caches the child views of a row so getView does not look them up again on reuse.
     */
    public class ViewHolder {
        /** 状态 */
        TextView statusTv;
        /** 时间 */
        TextView timeTv;

        ImageView productImg;

        TextView productPrice;

        TextView productUnit;

        TextView progressScal;

        Button productBuy;

        ProgressBar mProgressBar;

        LinearLayout progressBg;

        LinearLayout bgLinear;

        TextView productPriceUnit;



        ViewHolder(View view) {



            statusTv = view.findViewById(R.id.tv_status);
            timeTv = view.findViewById(R.id.tv_time);

            productImg = view.findViewById(R.id.product_image);

            productPrice = view.findViewById(R.id.product_price);

            productUnit = view.findViewById(R.id.product_unit);

            progressScal = view.findViewById(R.id.progress_scal);

            productBuy = view.findViewById(R.id.product_buy);

            mProgressBar = view.findViewById(R.id.install_prpgress_product);

            progressBg = view.findViewById(R.id.progress_bg);



            productPriceUnit = view.findViewById(R.id.product_price_unit);

            bgLinear = view.findViewById(R.id.cart_item_bg);

        }
    }
}
