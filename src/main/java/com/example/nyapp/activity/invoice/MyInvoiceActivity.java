/*
 * Lists the orders returned by the invoice-list request as a paged, pull-to-refresh list whose
 * rows can be ticked, totals the ticked rows, and opens the detail screen with their amount and
 * order ids. Refresh and load-more set mLoading and mIndex and then call the presenter. The reply
 * comes back through setInvoiceListData, which replaces or extends mList and then reruns setMoney.
 * mList holds all checked state: row clicks and the select-all box change it, push it to the
 * adapter and recompute totals.
 */
package com.example.nyapp.activity.invoice;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.example.nyapp.adapter.MyReceiptAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.MyReceiptBean;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MyInvoiceActivity extends BaseActivity implements InvoiceContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.cb_all)
    CheckBox mCbAll;
    @BindView(R.id.tv_orderNum)
    TextView mTvOrderNum;
    @BindView(R.id.tv_allMoney)
    TextView mTvAllMoney;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.rl_next)
    RelativeLayout mRlNext;
    private MyReceiptAdapter mReceiptAdapter;
    /**
     * Next page to request; it is 0 until the first refresh sets it to 1.
     */
    private int mIndex;

    /**
     * 0 means the next reply replaces the list, 1 means it is appended.
     */
    private int mLoading;
    private List<MyReceiptBean.DataBean> mList = new ArrayList<>();
    /**
     * Ids of checked rows, rebuilt by every setMoney call and handed on by the Next button.
     */
    private String orderIds;

    private double mAllMoney;
    private InvoicePresenter mPresenter;

    private void startRefreshing() {
        mSwipeToLoadLayout.setRefreshing(true);
    }

    /**
     * Only rows whose isClickButton is true take part; each checked one adds its real payment and
     * order id. For example, two selectable rows checked with 10.5 and 20 give a count of 2 and
     * 30.5 to format. With no selectable rows at all, allCheck stays true, so the select-all box
     * shows checked.
     */
    private void setMoney() {
        mAllMoney = 0;
        orderIds = "";
        int checkedCount = 0;
        boolean allCheck = true;
        for (MyReceiptBean.DataBean bean : mList) {
            if (bean.isClickButton()) {
                if (bean.isClick()) {
                    checkedCount++;
                    mAllMoney = DoubleUtils.add(mAllMoney, bean.getRealPayment());
                    orderIds = MyTextUtils.getString(orderIds, bean.getOrderId(), ",");
                } else {
                    allCheck = false;
                }
            }
        }
        mBtnNext.setEnabled(checkedCount > 0);
        mCbAll.setChecked(allCheck);
        mTvOrderNum.setText(String.valueOf(checkedCount));
        mTvAllMoney.setText(DoubleUtils.format2decimals(mAllMoney));
    }

    @Override
    public int initLayout() {
        return R.layout.activity_invoice;
    }

    @Override
    public void initView() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDivider(R.drawable.shape_bg_divider);
        mSwipeTarget.addItemDecoration(decoration);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mReceiptAdapter = new MyReceiptAdapter(new ArrayList<>());
        mSwipeTarget.setAdapter(mReceiptAdapter);
        mReceiptAdapter.setEmptyView(view);
        mSwipeTarget.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cbCheck:
                        // Flips the row's checked flag by adapter position, then re-sends the
                        // whole list and recalculates.
                        mList.get(position).setClick(!mList.get(position).isClick());
                        mReceiptAdapter.setNewData(mList);
                        setMoney();
                        break;
                }
            }
        });
        mPresenter = new InvoicePresenter(this);
    }


    @OnClick({R.id.layout_back, R.id.btn_next, R.id.cb_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.cb_all:
                // The CheckBox has already toggled when onClick runs, so isChecked gives the new
                // state; rows that cannot be ticked keep their flag.
                for (MyReceiptBean.DataBean bean : mList) {
                    if (bean.isClickButton()) {
                        bean.setClick(mCbAll.isChecked());
                    }
                }
                mReceiptAdapter.setNewData(mList);
                setMoney();
                break;
            case R.id.btn_next:
                Intent intent = new Intent(MyInvoiceActivity.this, MyInvoiceDetailActivity.class);
                intent.putExtra("Total_Money", DoubleUtils.format2decimals(mAllMoney));
                // Both extras come from the last setMoney pass, so they match the bottom bar.
                intent.putExtra("OrderIds", orderIds);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog(false);
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    @Override
    public Map<String, String> getParams(String tag) {
        Map<String, String> params = new TreeMap<>();
        if ("Data".equals(tag)) {
            params.put("loginKey", LoginUtil.getUserName());
            params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            params.put("PageIndex", String.valueOf(mIndex));
        }
        return params;
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request, and setInvoiceListData lowers it again if
        // that page comes back empty. The spinner stops at once, not when the asynchronous reply
        // arrives.
        mLoading = 1;
        mIndex++;
        mPresenter.getInvoiceListData();
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        mLoading = 0;
        mIndex = 1;
        mPresenter.getInvoiceListData();
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted, so it runs from the view's message queue after onResume returns; each return to
        // this screen starts the refresh state again.
        mSwipeToLoadLayout.post(() -> startRefreshing());
    }

    @Override
    public void setInvoiceListData(List<MyReceiptBean.DataBean> list) {
        // Incoming rows start unchecked, while rows already in mList keep their state on
        // load-more.
        for (MyReceiptBean.DataBean bean : list) {
            bean.setClick(false);
        }
        switch (mLoading) {
            case 0:
                mList = list;
                mReceiptAdapter.setNewData(list);
                break;
            case 1:
                if (list.size() != 0) {
                    mList.addAll(list);
                    mReceiptAdapter.setNewData(mList);
                } else {
                    // An empty page undoes the increment from onLoadMore: if page 3 is empty,
                    // mIndex drops back to 2, so the next load-more asks for 3 again.
                    mIndex--;
                    MyToastUtil.showShortMessage("\u5df2\u7ecf\u5230\u5e95\u4e86");
                }
                break;
        }
        // The bottom bar with the totals and Next is shown only while the list has rows.
        if (mList != null && mList.size() > 0) {
            mRlNext.setVisibility(View.VISIBLE);
        } else {
            mRlNext.setVisibility(View.GONE);
        }
        setMoney();
    }
}
