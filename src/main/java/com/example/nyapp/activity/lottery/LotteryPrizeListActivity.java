/*
 * Shows the prize records for one activity group in a paged list with pull-to-refresh and
 * load-more. The group id comes from the launching intent, and each request sends it together with
 * the page counter mIndex through getParams. A refresh resets to page 1 and sets mLoading to 0,
 * while a load-more moves to the next page and sets it to 1. The presenter then posts the request
 * and returns the parsed page to setLotteryPrizesData, which uses mLoading to decide whether to
 * replace the rows or append them. onResume puts the swipe layout into its refreshing state.
 */
package com.example.nyapp.activity.lottery;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LotteryPrizeListActivity extends BaseActivity implements LotteryContract.ListView , OnRefreshListener, OnLoadMoreListener {
    private LotteryPresenter mPresenter;
    private LotteryPrizeListAdapter mPrizeListAdapter;
    @BindView(R.id.swipe_target)
    @NonNull
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    @NonNull
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.rl_next)
    RelativeLayout mRlNext;
    /**
     * Page number sent as page: set to 1 by a refresh, raised by each load-more, and lowered again
     * when a load-more page comes back empty.
     */
    private int mIndex;
    /**
     * Rows the adapter shows; a refresh replaces it with the reply's own list, and a load-more
     * appends to it.
     */
    private List<LotteryPrizeListBean.DataBean.LotteryWinningListBean> mList;
    // 0 = refresh, 1 = load more
    private int mLoading;
    /**
     * Read from the intent in initView and sent with every request.
     */
    private String activityGroupId;


    @Override
    public int initLayout() {
        return R.layout.activity_lottery_rules_list;
    }

    private void startRefreshing() {
        mSwipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public Map<String, String> getParams(String type) {
        // TreeMap keeps keys sorted, so the params iterate as activityGroupId, deviceId, limit,
        // loginKey, page; any type other than Data yields an empty map.
        Map<String, String> params = new TreeMap<>();
        if ("Data".equals(type)) {
            params.put("loginKey", LoginUtil.getUserName());
            params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            params.put("activityGroupId",  activityGroupId);
            params.put("page", String.valueOf(mIndex));
            // Each page asks for up to 100 rows.
            params.put("limit", "100");
        }
        return params;
    }

    @Override
    public void setLotteryPrizesData(LotteryPrizeListBean bean) {
        // mLoading is set by onRefresh or onLoadMore before the request, so the reply is handled
        // in the mode that asked for it.
        switch (mLoading) {
            case 0:
                // A refresh takes the reply's list as the new mList and hands it to the adapter,
                // dropping any earlier pages.
                mList = bean.getData().getLotteryWinningList();
                mPrizeListAdapter.setNewData(mList);
                break;
            case 1:
                if (bean.getData().getLotteryWinningList().size() != 0) {
                    mList.addAll(bean.getData().getLotteryWinningList());
                    mPrizeListAdapter.setNewData(mList);
                }else {
                    // An empty page means nothing further, so the counter steps back and the next
                    // load-more asks for the same page again; at page 3 a load-more asks for 4,
                    // gets none, and mIndex returns to 3.
                    mIndex--;
                    MyToastUtil.showShortMessage("\u5df2\u7ecf\u5230\u5e95\u4e86");
                }
                break;
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        // Must be set before any request, since getParams sends it.
        activityGroupId = getIntent().getStringExtra("activityGroupId");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Shown by the adapter whenever its list is empty.
        View emptyView = LayoutInflater.from(LotteryPrizeListActivity.this).inflate(R.layout.view_empty, null);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDivider(R.drawable.shape_bg_divider);
        mSwipeTarget.addItemDecoration(divider);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(LotteryPrizeListActivity.this));
        // Starts with an empty list, so the empty view shows until the first reply arrives.
        mPrizeListAdapter = new LotteryPrizeListAdapter(new ArrayList<>());
        mSwipeTarget.setAdapter(mPrizeListAdapter);
        mPrizeListAdapter.setEmptyView(emptyView);
        mSwipeTarget.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                }
            }
        });
        // Created last; replies call setLotteryPrizesData, which needs mPrizeListAdapter to be set
        // already.
        mPresenter = new LotteryPresenter(this);
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog(false);
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    @OnClick(R.id.layout_back)
    public void onClick(View view){
        if (view.getId() == R.id.layout_back){
            finish();
        }
    }

    @Override
    public void onLoadMore() {
        mLoading = 1;
        mIndex++;
        // The request is asynchronous, so the spinner below is cleared at once rather than when
        // the page arrives.
        mPresenter.getLotteryPrizesListData();
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        mLoading = 0;
        // Back to the first page; with mLoading at 0 the reply replaces the whole list.
        mIndex = 1;
        mPresenter.getLotteryPrizesListData();
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // post runs startRefreshing later on the UI thread instead of inside onResume itself.
        mSwipeToLoadLayout.post(() -> startRefreshing());
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
