/*
 * Purchase festival screen with up to five flash-sale blocks, a two-column hot sale grid and a
 * two-column special offer grid. initView builds the grids and the presenter, then loadData asks
 * for the festival data and the countdown data. Pull to refresh and the refresh icon call loadData
 * again. setCGJData fills both grids and shows the refresh bar when data is missing.
 * setCountdownBeanData keeps the countdown list so that a block click can find its product by
 * position. Every product tap opens ProductDetailActivity through openProductDetail.
 */
package com.example.nyapp.activity.cgj;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.activity.product.ProductListActivity;
import com.example.nyapp.classes.CGJBean;
import com.example.nyapp.classes.CountdownBean;
import com.example.nyapp.util.img.MyGlideUtils;
import com.example.nyapp.view.CountdownTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Describe:   采购节：限时抢购倒计时、主推好货、采购节特价
 */
public class CGJActivity extends BaseActivity implements CGJContract.CGJView {

    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.iv_cgj_bg1)
    ImageView mIvCgjBg1;
    @BindView(R.id.tv_cgj_CountdownTitle1)
    TextView mTvCgjCountdownTitle1;
    @BindView(R.id.ctv_cgj_CountdownTime1)
    CountdownTextView mCtvCgjCountdownTime1;
    @BindView(R.id.ll_cgj_Countdown1)
    LinearLayout mLlCgjCountdown1;
    @BindView(R.id.iv_cgj_Countdown_ProPic1)
    ImageView mIvCgjCountdownProPic1;
    @BindView(R.id.tv_cgj_Countdown_ProName1)
    TextView mTvCgjCountdownProName1;
    @BindView(R.id.tv_cgj_Countdown_ProNameStr1)
    TextView mTvCgjCountdownProNameStr1;
    @BindView(R.id.rl_cgj_Countdown1)
    RelativeLayout mRlCgjCountdown1;
    @BindView(R.id.iv_cgj_Countdown_ProPic2)
    ImageView mIvCgjCountdownProPic2;
    @BindView(R.id.tv_cgj_Countdown_ProName2)
    TextView mTvCgjCountdownProName2;
    @BindView(R.id.tv_cgj_Countdown_ProSpec2)
    TextView mTvCgjCountdownProSpec2;
    @BindView(R.id.tv_cgj_Countdown_ProPrice2)
    TextView mTvCgjCountdownProPrice2;
    @BindView(R.id.tv_cgj_CountdownTitle2)
    TextView mTvCgjCountdownTitle2;
    @BindView(R.id.ctv_cgj_CountdownTime2)
    CountdownTextView mCtvCgjCountdownTime2;
    @BindView(R.id.ll_cgj_Countdown2)
    LinearLayout mLlCgjCountdown2;
    @BindView(R.id.rl_cgj_Countdown2)
    RelativeLayout mRlCgjCountdown2;
    @BindView(R.id.iv_cgj_Countdown_ProPic3)
    ImageView mIvCgjCountdownProPic3;
    @BindView(R.id.tv_cgj_Countdown_ProName3)
    TextView mTvCgjCountdownProName3;
    @BindView(R.id.tv_cgj_Countdown_ProSpec3)
    TextView mTvCgjCountdownProSpec3;
    @BindView(R.id.tv_cgj_Countdown_ProPrice3)
    TextView mTvCgjCountdownProPrice3;
    @BindView(R.id.tv_cgj_CountdownTitle3)
    TextView mTvCgjCountdownTitle3;
    @BindView(R.id.ctv_cgj_CountdownTime3)
    CountdownTextView mCtvCgjCountdownTime3;
    @BindView(R.id.ll_cgj_Countdown3)
    LinearLayout mLlCgjCountdown3;
    @BindView(R.id.rl_cgj_Countdown3)
    RelativeLayout mRlCgjCountdown3;
    @BindView(R.id.iv_cgj_Countdown_ProPic4)
    ImageView mIvCgjCountdownProPic4;
    @BindView(R.id.tv_cgj_Countdown_ProName4)
    TextView mTvCgjCountdownProName4;
    @BindView(R.id.tv_cgj_Countdown_ProSpec4)
    TextView mTvCgjCountdownProSpec4;
    @BindView(R.id.tv_cgj_Countdown_ProPrice4)
    TextView mTvCgjCountdownProPrice4;
    @BindView(R.id.tv_cgj_CountdownTitle4)
    TextView mTvCgjCountdownTitle4;
    @BindView(R.id.ctv_cgj_CountdownTime4)
    CountdownTextView mCtvCgjCountdownTime4;
    @BindView(R.id.ll_cgj_Countdown4)
    LinearLayout mLlCgjCountdown4;
    @BindView(R.id.rl_cgj_Countdown4)
    RelativeLayout mRlCgjCountdown4;
    @BindView(R.id.iv_cgj_Countdown_ProPic5)
    ImageView mIvCgjCountdownProPic5;
    @BindView(R.id.tv_cgj_Countdown_ProName5)
    TextView mTvCgjCountdownProName5;
    @BindView(R.id.tv_cgj_Countdown_ProSpec5)
    TextView mTvCgjCountdownProSpec5;
    @BindView(R.id.tv_cgj_Countdown_ProPrice5)
    TextView mTvCgjCountdownProPrice5;
    @BindView(R.id.tv_cgj_CountdownTitle5)
    TextView mTvCgjCountdownTitle5;
    @BindView(R.id.ctv_cgj_CountdownTime5)
    CountdownTextView mCtvCgjCountdownTime5;
    @BindView(R.id.ll_cgj_Countdown5)
    LinearLayout mLlCgjCountdown5;
    @BindView(R.id.rl_cgj_Countdown5)
    RelativeLayout mRlCgjCountdown5;
    @BindView(R.id.iv_cgj3)
    ImageView mIvCgj3;
    @BindView(R.id.rcy_cgj_hotSale)
    RecyclerView mRcyCgjHotSale;
    @BindView(R.id.iv_cgj4)
    ImageView mIvCgj4;
    @BindView(R.id.rcy_cgj_Special)
    RecyclerView mRcyCgjSpecial;
    @BindView(R.id.iv_cgj5)
    ImageView mIvCgj5;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private CGJPresenter mPresenter;
    private HotSaleAdapter mHotSaleAdapter;
    private SpecialAdapter mSpecialAdapter;
    /**
     * Starts empty, so a block click before any countdown reply finds no entry. Each
     * setCountdownBeanData call replaces the whole list, and index i backs block i.
     */
    private List<CountdownBean.DataBean> mCountdownList = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_cgj;
    }

    @Override
    public Map<String, String> getParams(String url) {
        return null;
    }

    @Override
    public void initView() {
        // The adapters start with empty lists and are filled by setNewData when the festival data
        // arrives.
        mHotSaleAdapter = new HotSaleAdapter(new ArrayList<>(), this);
        mRcyCgjHotSale.setLayoutManager(new GridLayoutManager(this, 2));
        mRcyCgjHotSale.setAdapter(mHotSaleAdapter);
        // The click reads the item from the adapter's current data at that position, so it stays
        // correct after a refresh replaces the list.
        mHotSaleAdapter.setOnItemClickListener((adapter, view, position) ->
                openProductDetail(mHotSaleAdapter.getData().get(position).getId(), mHotSaleAdapter.getData().get(position).getMarketing_Type()));
        mSpecialAdapter = new SpecialAdapter(new ArrayList<>(), this);
        mRcyCgjSpecial.setLayoutManager(new GridLayoutManager(this, 2));
        mRcyCgjSpecial.setAdapter(mSpecialAdapter);
        mSpecialAdapter.setOnItemClickListener((adapter, view, position) ->
                openProductDetail(mSpecialAdapter.getData().get(position).getId(), mSpecialAdapter.getData().get(position).getMarketing_Type()));
        // Pull to refresh reissues both requests; setCGJData stops the spinner.
        mSwipeToLoadLayout.setOnRefreshListener(this::loadData);
        mPresenter = new CGJPresenter(this);
        loadData();
    }

    private void loadData() {
        // Requests the festival data, then the countdown data; each reply comes back through its
        // own set method.
        mPresenter.getCGJData(1);
        mPresenter.getCountdownBeanData();
    }

    /**
     * Empty name and type extras are passed along with the id, and isSecKill carries the product's
     * Marketing_Type. For example, id 42 with type 1 opens with id=42, name="", type="",
     * isSecKill=1.
     */
    private void openProductDetail(int id, int marketingType) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", "");
        intent.putExtra("type", "");
        intent.putExtra("isSecKill", marketingType);
        startActivity(intent);
    }

    @OnClick({R.id.rl_cgj_Countdown1, R.id.rl_cgj_Countdown2, R.id.rl_cgj_Countdown3, R.id.rl_cgj_Countdown4,
            R.id.rl_cgj_Countdown5, R.id.iv_cgj3, R.id.iv_cgj4, R.id.iv_cgj5, R.id.layout_back, R.id.iv_refresh, R.id.ll_homeSearch})
    public void onViewClicked(View view) {
        // Block i maps to countdown entry i. Block ids have no case in the switch below, so for
        // them only this loop acts.
        RelativeLayout[] blocks = {mRlCgjCountdown1, mRlCgjCountdown2, mRlCgjCountdown3, mRlCgjCountdown4, mRlCgjCountdown5};
        for (int i = 0; i < blocks.length; i++) {
            // The size check keeps a click from indexing past the received list: with three
            // entries, a click on block 4 (i = 3) does nothing.
            if (view == blocks[i] && i < mCountdownList.size()) {
                CountdownBean.DataBean.VpbBean vpb = mCountdownList.get(i).getVpb();
                openProductDetail(vpb.getId(), vpb.getMarketing_Type());
            }
        }
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.iv_refresh:
                loadData();
                break;
            case R.id.ll_homeSearch:
                startActivity(new Intent(this, ProductListActivity.class).putExtra("from", "search"));
                break;
            case R.id.iv_cgj3:
                startActivity(new Intent(this, HotSaleActivity.class));
                break;
            case R.id.iv_cgj4:
                startActivity(new Intent(this, SpecialActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    /**
     * 采购节数据；为空时显示刷新条
     */
    @Override
    public void setCGJData(CGJBean.DataBean data) {
        // The spinner is stopped first, whether or not data came back.
        mSwipeToLoadLayout.setRefreshing(false);
        // Null data shows the refresh bar so the user can retry with the refresh icon; any data
        // hides it.
        mLlRefresh.setVisibility(data == null ? View.VISIBLE : View.GONE);
        if (data != null) {
            // Both grids get the same ActPhoto5 picture URL; hot sale takes the Two list and
            // specials take the First list.
            mHotSaleAdapter.setPicUrl(data.getActPhoto5());
            mHotSaleAdapter.setNewData(data.getTwo());
            mSpecialAdapter.setPicUrl(data.getActPhoto5());
            mSpecialAdapter.setNewData(data.getFirst());
        }
    }

    /**
     * 限时抢购：每块一件商品，未开始的倒数到开始，进行中的倒数到结束；没有数据的块隐藏
     */
    @Override
    public void setCountdownBeanData(List<CountdownBean.DataBean> data) {
        // Null is kept as an empty list, so the size checks here and in onViewClicked still work
        // and every block is hidden.
        mCountdownList = data == null ? new ArrayList<>() : data;
        // The arrays line up by index: element i of each array is a view of block i.
        RelativeLayout[] blocks = {mRlCgjCountdown1, mRlCgjCountdown2, mRlCgjCountdown3, mRlCgjCountdown4, mRlCgjCountdown5};
        ImageView[] pics = {mIvCgjCountdownProPic1, mIvCgjCountdownProPic2, mIvCgjCountdownProPic3, mIvCgjCountdownProPic4, mIvCgjCountdownProPic5};
        TextView[] names = {mTvCgjCountdownProName1, mTvCgjCountdownProName2, mTvCgjCountdownProName3, mTvCgjCountdownProName4, mTvCgjCountdownProName5};
        // Block 1 has a single text view for spec and price, so specs[0] and prices[0] are the
        // same view, and the price text written after the spec replaces it.
        TextView[] specs = {mTvCgjCountdownProNameStr1, mTvCgjCountdownProSpec2, mTvCgjCountdownProSpec3, mTvCgjCountdownProSpec4, mTvCgjCountdownProSpec5};
        TextView[] prices = {mTvCgjCountdownProNameStr1, mTvCgjCountdownProPrice2, mTvCgjCountdownProPrice3, mTvCgjCountdownProPrice4, mTvCgjCountdownProPrice5};
        TextView[] titles = {mTvCgjCountdownTitle1, mTvCgjCountdownTitle2, mTvCgjCountdownTitle3, mTvCgjCountdownTitle4, mTvCgjCountdownTitle5};
        CountdownTextView[] times = {mCtvCgjCountdownTime1, mCtvCgjCountdownTime2, mCtvCgjCountdownTime3, mCtvCgjCountdownTime4, mCtvCgjCountdownTime5};
        for (int i = 0; i < blocks.length; i++) {
            // Blocks past the list length are hidden; for example, two entries show blocks 1 and 2
            // and hide blocks 3 to 5.
            blocks[i].setVisibility(i < mCountdownList.size() ? View.VISIBLE : View.GONE);
            if (i >= mCountdownList.size()) {
                continue;
            }
            CountdownBean.DataBean item = mCountdownList.get(i);
            CountdownBean.DataBean.VpbBean vpb = item.getVpb();
            MyGlideUtils.loadImage(this, vpb.getPic_Url(), pics[i]);
            names[i].setText(vpb.getPro_Name());
            specs[i].setText(vpb.getSpec());
            // 第一块没有单独的价格，规格与价格写在一行
            prices[i].setText(i == 0 ? vpb.getSpec() + "  ￥" + vpb.getPrice() : "￥" + vpb.getPrice());
            // Type 0 is not yet started and 1 is running; any other value gets the ended title,
            // for example type 2.
            titles[i].setText(item.getType() == 0 ? "距开始" : item.getType() == 1 ? "距结束" : "已结束");
            // The countdown is hidden for types above 1, yet it is started for every shown entry
            // with the server's seconds value.
            times[i].setVisibility(item.getType() > 1 ? View.GONE : View.VISIBLE);
            times[i].start(item.getSeconds());
        }
    }
}
