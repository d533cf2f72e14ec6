/*
 * Shows a flash-sale ("seckill") product list and drives its network calls through
 * SpikeActivityPresenter. initView adds a header row, creates the presenter and requests item
 * data. setSpikeItemData then fills the header dates and rules, loads the background and banner
 * images, converts each item's time strings to epoch millis and installs SpikeActivityAdapter. The
 * adapter callbacks write mSeckillId, mProductId and mProductPosition, which getParams and
 * setSpikeProNumData read later, so each of these must be set before its presenter call.
 * setIsSecKill and setListCarts form a chain: when the check returns true, the screen asks for the
 * cart list and then opens order submission with the first product.
 */
package com.example.nyapp.activity.adverts;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.order.OrderSubmitActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.Cart;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.DialogUtil;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.img.MyGlideUtils;
import com.example.nyapp.view.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SpikeActivity extends BaseActivity implements OnRefreshListener, SpikeActivityContract.SpikeView {
    @BindView(R.id.list_view_2)
    ListView mListView;

    /**
     * Set only in initView, so it holds the login state at the time the screen was built; it stays
     * null if no one was logged in then.
     */
    private User mUser;
    private SpikeActivityPresenter mPresenter;
    /**
     * Kept as a string and parsed with Integer.valueOf in goToOrder and in the "Cart" parameters,
     * so it must be numeric there.
     */
    private String mProductId;
    /**
     * Sent as SeckillInfoId for the "product" tag; written by onItemClick just before the progress
     * request.
     */
    private String mSeckillId;
    /**
     * Adapter row whose progress bar setSpikeProNumData refreshes when the remaining count comes
     * back.
     */
    private int mProductPosition;
    private TextView mHeadTime;
    private ImageView mBannerBgImage;
    /**
     * HTML rules text stored by setSpikeTimeData and rendered in the dialog that customClick
     * opens.
     */
    private String activityRulesContent;
    private SpikeActivity mContext;
    private SpikeActivityAdapter mAdapter;
    private int mLoading;
    private int mIndex;
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {
    }
    @Override
    public int initLayout() {
        return R.layout.activity_spike;
    }

    @Override
    public void initView() {
        // Assigned first because the adapter, the Glide call and the cart Intent all use mContext
        // later.
        mContext = this;
        mListView.setDividerHeight(0);
        // The user is read only here; a later login does not update mUser while this activity
        // lives.
        if (LoginUtil.isLogin()) {
            mUser = LoginUtil.getUser();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDivider(R.drawable.shape_bg_divider);
        // The header is inflated without a parent and added as the list header, so it scrolls with
        // the rows.
        View headView = getLayoutInflater().inflate(R.layout.spike_activity_head, null);
        TextView rulesView = headView.findViewById(R.id.spike_head_1);
        rulesView.setClickable(true);
        rulesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("dddd", "点击了秒杀规则");
                customClick(v);
            }
        });
        mHeadTime = headView.findViewById(R.id.spike_head_text);
        mBannerBgImage = headView.findViewById(R.id.banner_bg_img);
        // The header is added here in initView, before setAdapter runs in setSpikeItemData; older
        // ListView versions require that order.
        mListView.addHeaderView(headView);
        mPresenter = new SpikeActivityPresenter(this);
        // The result arrives through setSpikeItemData.
        mPresenter.getSpikeItemData();
    }

    /**
     * Opens a dialog in the transparent style, fills its text with the rules HTML and dismisses it
     * when the button is tapped; the content view is inflated before show, so its children can be
     * looked up afterwards.
     */
    private void customClick(View view) {


        AlertDialog dialog = new AlertDialog.Builder(this,R.style.TransparentDialog).create();
        View content = View.inflate(this, R.layout.lattery_alert_text, null);
        dialog.setView(content);
        dialog.show();


        TextView textView = content.findViewById(R.id.et_name);

        // A null image getter and a null tag handler mean that img tags are not loaded.
        textView.setText(Html.fromHtml(activityRulesContent, null, null));

        Button sure = content.findViewById(R.id.alert_cancel);

        sure.setOnClickListener( new View.OnClickListener() {


            @Override
            public void onClick(View view) {


                dialog.dismiss();


            }

        });

    }

    /**
     * productId is only logged here. The presenter call takes no arguments; for the "product" tag
     * it gets SeckillInfoId from mSeckillId, which onItemClick sets before calling this.
     */
    private void getProgressScaleWithProductId(String productId) {


        /**
         * 调用秒杀商品进度对应的接口
         */

        Log.i("productId",productId+"222");

        mPresenter.getSpikeProNum();

    }


    /**
     * 将字符串转为时间戳
     *
     * @param time
     * @return
     */
    public static long getStringToDate(String time,String pattern) {
        // Parses with the device's default time zone and locale. On a ParseException the date
        // keeps its new Date() value, so the current time is returned instead of an error.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }


    /**
     * 去秒杀商品详情购买
     */
    private void goToOrder() {

        /**
         * 判断是否登陆
         *
         * 登陆后
         */

        if (LoginUtil.isLogin() && !isFinishing()) {
            Intent intent = new Intent(this, ProductDetailActivity.class);
            // Integer.valueOf throws NumberFormatException if mProductId is not numeric.
            intent.putExtra("id", Integer.valueOf(mProductId));
            intent.putExtra("name","");
            intent.putExtra("type","");
            intent.putExtra("isSecKill",2);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @OnClick({R.id.layout_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null){
            // Stops every row countdown, so ticks no longer touch views or call the listener after
            // the screen is gone.
            mAdapter.cancelAllTimers();
        }
    }


    @Override
    public void onRefresh() {
        mLoading = 0;
        mIndex = 1;
    }

    /**
     * Downloads on a new thread, because network access is not allowed on the main thread. The
     * view is then changed through runOnUiThread, because views may only be touched on the UI
     * thread. An IOException, including a malformed URL, is printed and leaves the background
     * unchanged.
     */
    private void setBgImg(final String imgStr) {



        new Thread(new Runnable() {
            // 在子线程下载图片，然后在主线程更新UI
            public void run() {
                try {
                    URL url = new URL(imgStr);
                    InputStream is = (InputStream) url.getContent();
                    final Drawable d = Drawable.createFromStream(is, "src");
                    is.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            mListView.setBackground(d);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Same download-then-post pattern as setBgImg, but it targets the banner ImageView's
     * background.
     */
    private void setBannerBgImg(final String imgStr) {

        new Thread(new Runnable() {
            // 在子线程下载图片，然后在主线程更新UI
            public void run() {
                try {
                    URL url = new URL(imgStr);
                    InputStream is = (InputStream) url.getContent();
                    final Drawable d = Drawable.createFromStream(is, "src");
                    is.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            mBannerBgImage.setBackground(d);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }


    /**
     * Keeps only the part before "T" in each timestamp, so a value shaped like yyyy-MM-ddTHH:mm:ss
     * shows as yyyy-MM-dd, and the header reads "start-end".
     */
    private void setSpikeTimeData(SpikeActivityBean.SeckillInfoBean seckillInfoBean) {

        /**
         * 开始时间
         */

        String startTime = seckillInfoBean.getSeckill_StartTime();
        String[] startParts = startTime.split("T");
        String showTime = startParts[0];
        /**
         * 结束时间
         */
        String endTime = seckillInfoBean.getSeckill_EndTime();

        String[] endParts = endTime.split("T");

        String showEndTime = endParts[0];


        mHeadTime.setText(showTime + "-" + showEndTime);

        // Stored here for later use by customClick.
        activityRulesContent = seckillInfoBean.getSeckill_Rule();
    }

    private void setSoldOutShop(String message) {

        // Skipped while finishing, so no dialog is attached to a window that is going away.
        if (!isFinishing()) {
            DialogUtil.getInstance().createSoldOutDialog(SpikeActivity.this, message).show();
        }
    }

    /**
     * Three outcomes: if the result is true, the cart list is requested and the loading dialog is
     * left for setListCarts to close; if it is false, the sold-out message is shown; if the bean
     * is null, an error dialog is shown.
     */
    @Override
    public void setIsSecKill(BaseBean bean) {
        if (bean != null) {
            if (bean.isResult()) {
                if (mPresenter != null) {
                    mPresenter.getListCarts();
                }
            } else {
                setSoldOutShop(bean.getMessage());
                dismissLoadingDialog();
            }
        } else {
            dismissLoadingDialog();
            if (!isFinishing()) {
                DialogUtil.getInstance().createErrDialog(SpikeActivity.this).show();
            }
        }
    }
    @Override
    public void setListCarts(ShoppingCartBean.DataBean bean) {
        // Dismissed first, so every branch below ends with the dialog closed.
        dismissLoadingDialog();
        if (bean != null) {
            List<ShoppingCartBean.DataBean.ProductBean> list = bean.getProduct();
            if (list != null && list.size() > 0) {
                ShoppingCartBean.DataBean.ProductBean productBean = list.get(0);
                // Posted as sticky, so OrderSubmitActivity receives the list even though it
                // registers with EventBus after this call.
                EventBus.getDefault().postSticky(list);
                if (productBean != null) {
                    Intent intent = new Intent(mContext, OrderSubmitActivity.class);
                    intent.putExtra("from", "ProductDetailActivity");
                    //总的价格
                    intent.putExtra("totalPrice", productBean.getPrice());
                    //freePrice
                    intent.putExtra("freePrice", 0);
                    //零售赚
                    intent.putExtra("EarnPrice", 0);
                    //代理多少钱
                    intent.putExtra("retailFreePrice", 0);
                    //代理赚多少钱
                    intent.putExtra("retailEarnPrice", 0);
                    /**
                     * 专场价格
                     */
                    intent.putExtra("SpecialOffer", bean.getSpecial_offer());
                    startActivity(intent);
                }
            }
        }
    }


    @Override
    public Map<String, String> getParams(String tag) {
        // A TreeMap returns the parameters in sorted key order.
        Map<String, String> params = new TreeMap<>();

        // Login parameters are added only when a user was captured in initView.
        if ("Data".equals(tag)) {
            if (mUser != null) {
                params.put("loginKey", mUser.getUser_Name());

                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            }
        }


        if ("product".equals(tag)) {
            params.put("SeckillInfoId", mSeckillId);
        }

        // Checks whether one unit of mProductId can be bought; Count is fixed at "1".
        if ("IsSecKill".equals(tag)) {
            params.put("loginKey", mUser.getUser_Name());
            params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            params.put("ProId", String.valueOf(mProductId));
            params.put("Count", "1");
        } else if ("Cart".equals(tag)) {


            // A single Cart entry, for mProductId with quantity 1, is serialized as JSON under
            // CartItem.
            List<Cart> carts = new ArrayList<Cart>();


            Cart cart = new Cart(Integer.valueOf(mProductId), 1, true);

            carts.add(cart);


            params.put("loginKey", mUser.getUser_Name());
            params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            params.put("CartItem", GsonUtils.getInstance().toJson(carts));
        }

        return params;
    }

    @Override
    public void setSpikeItemData(SpikeActivityBean bean) {

        Log.i("aaaaa",bean.toString());

        List<SpikeActivityBean.SeckillBean> seckill = bean.getData();

        // Only the first seckill entry is shown; an empty list leaves the ListView without an
        // adapter.
        if (seckill.size() > 0) {

            SpikeActivityBean.SeckillBean seckillBean = seckill.get(0);
            SpikeActivityBean.SeckillInfoBean seckillInfo = seckillBean.getSeckillInfo();

            if (seckillInfo.getSeckill_Background() != null) {
                /**
                 * 背景图片
                 */
                setBgImg(seckillInfo.getSeckill_Background());

            }
            if (seckillInfo.getSeckill_Banner() != null) {
                MyGlideUtils.loadNativeImage(mContext, seckillInfo.getSeckill_Banner(), mBannerBgImage); //加载网址
            }

            /**
             * 秒杀列表
             */
            List<SpikeActivityBean.SeckillItemProListBean> seckillItemProList = seckillBean.getSeckillItemProList();

            /**
             * 设置头部时间数据
             */

            setSpikeTimeData(seckillInfo);

            // Each item's "T"-separated start and end strings become "yyyy-MM-dd HH:mm:ss" and are
            // parsed to epoch millis. The adapter counts down against these values.
            for (int i = 0; i < seckillItemProList.size(); i++){
                SpikeActivityBean.SeckillItemProListBean seckillItemProListBean = seckillItemProList.get(i);
                String seckillItem_startTime = seckillItemProListBean.getSeckillItem_StartTime();

                String replaceStartTime = seckillItem_startTime.replace("T", " ");

                String endTime = seckillItemProListBean.getSeckillItem_EndTime();

                String replaceEndTime = endTime.replace("T", " ");

                long dateStart = getStringToDate(replaceStartTime, "yyyy-MM-dd HH:mm:ss");
                long dateEnd = getStringToDate(replaceEndTime, "yyyy-MM-dd HH:mm:ss");

                seckillItemProListBean.setStartTime(dateStart);
                seckillItemProListBean.setEndTime(dateEnd);
            }


            // The adapter receives this same list, so the state and surplus updates it makes land
            // in these beans.
            mAdapter = new SpikeActivityAdapter(mContext, seckillItemProList);

            mAdapter.setOnItemClickListener(new SpikeActivityAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(int position, String seckill_id, String productId) {

                    // Position and ids are stored before the request, so the presenter parameters
                    // and the response handler use this row.
                    mProductPosition = position;
                    mSeckillId = seckill_id;
                    mProductId = productId;

                    getProgressScaleWithProductId(productId);

                }

                @Override
                public void onItemBuyClick(String productId) {

                    Log.i("buy", productId);

                    // goToOrder reads mProductId, so it is set first.
                    mProductId  = productId;

                    goToOrder();

                }

            });

          mListView.setAdapter(mAdapter);
        }
    }

    @Override
    public void setSpikeProNumData(SpikeProNumBean spikeProNumBean) {


        // The response map is keyed by "Seckill" plus the product id, for example product 57 gives
        // "Seckill57".
        String productCount = spikeProNumBean.getData().get("Seckill"+mProductId);

        Log.i("productCount",String.valueOf(productCount));

        // A missing or empty count for this product leaves the row unchanged.
        if (productCount != null && !productCount.isEmpty()){

            updateProductProgress(productCount);

        }


    }

    /**
     * The check repeats the caller's guard, then hands the count to the adapter for the row saved
     * in mProductPosition.
     */
    private void updateProductProgress(String productCount) {
        if (productCount != null && !productCount.isEmpty()){

            mAdapter.updateView(mProductPosition,mListView,productCount);
        }

    }


}
