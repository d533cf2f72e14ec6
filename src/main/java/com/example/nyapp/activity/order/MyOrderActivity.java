/*
 * Shows the signed-in user's orders in a paged, pull-to-refresh list filtered by four tabs, and
 * lets the user pay a whole order group or confirm an action on one order. Tab selection,
 * pull-down and pull-up all end in MyOrderPresenter.getOrderData, which reads the request through
 * getParams and hands the rows back to setOrderData. The fields mState, mIndex, mPageSize, loading
 * and mPosition carry the filter, page and insert point between those calls. initView must run
 * first: it loads the user, builds the adapter, registers the listeners and only then adds the
 * tabs, whose selection fires the first refresh when the intent's state matches a tab. Order
 * actions go from showDialog through handleOrderAction to the presenter, and a successful action
 * reloads the list.
 */
package com.example.nyapp.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.example.nyapp.activity.main.MainActivity;
import com.example.nyapp.adapter.MyOrderAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.MyOrderBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.DisplayUtil;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyMsgDialog;
import com.example.nyapp.util.MyToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MyOrderActivity extends BaseActivity implements
        OnRefreshListener, OnLoadMoreListener, MyOrderContract.View {

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.img_back_top)
    ImageView mImgBackTop;
    @BindView(R.id.tab_order)
    TabLayout mTabOrder;

    /**
     * Order state filter sent as State; 0 means all orders and sends no filter, while tabs 1 to 3
     * map to 2, 3 and 4. It starts from the intent extra "state".
     */
    private int mState;
    private MyOrderAdapter mOrderAdapter;
    private MyMsgDialog mOrderBtnDialog;
    private MyOrderPresenter mPresenter;
    /**
     * Rows per request, set to 20 before every fetch.
     */
    private int mPageSize;
    /**
     * 1-based page number: onRefresh sets it to 1, each load-more adds 1, and an empty load-more
     * page takes it back again.
     */
    private int mIndex;
    private int loading = 0;//刷新时为0,加载更多时为1
    /**
     * Adapter index where appended rows are inserted; 0 on refresh, the current row count on
     * load-more.
     */
    private int mPosition = 0;
    /**
     * Order groups from the latest refresh; item clicks read the tapped group from it by position.
     */
    private List<MyOrderBean.DataBean.OrdersBean> groupOrders;
    private MyMsgDialog mFreightDialog;
    private User user;

    @Override
    public int initLayout() {
        return R.layout.activity_my_order;
    }

    private void startRefreshing() {
        mSwipeToLoadLayout.setRefreshing(true);
    }

    /**
     * Closes the confirm dialog, then turns the button text into the action code sent to the
     * server: "待改运费" and "待支付" give 2, "已发货" gives 1, and any other text gives 3. For example,
     * confirming on a "已发货" button sends the orderId with action 1.
     */
    private void handleOrderAction(String btnStr, int orderId) {
        mOrderBtnDialog.dismiss();
        int status;
        if ("待改运费".equals(btnStr)) {
            status = 2;
        } else if ("待支付".equals(btnStr)) {
            status = 2;
        } else if ("已发货".equals(btnStr)) {
            status = 1;
        } else {
            status = 3;
        }
        mPresenter.getOrderProcessingResults(orderId, status);
    }

    private void dismissOrderDialog() {
        mOrderBtnDialog.dismiss();
    }

    //初始化数据
    private void initData() {
        // Created before the tabs are added, because addTab with a true selected flag fires
        // onTabSelected, which calls onRefresh, and onRefresh fetches only when a presenter
        // exists.
        mPresenter = new MyOrderPresenter(this);
        mTabOrder.addTab(mTabOrder.newTab().
                setText("全部"), mState == 0);
        mTabOrder.addTab(mTabOrder.newTab().
                setText("待付款"), mState == 2);
        mTabOrder.addTab(mTabOrder.newTab().
                setText("待发货"), mState == 3);
        mTabOrder.addTab(mTabOrder.newTab().
                setText("待收货"), mState == 4);
        setIndicator(mTabOrder);
    }

    //注册事件
    private void initEvent() {
        // Tab positions 0 to 3 map to states 0, 2, 3 and 4, and every selection restarts from page
        // 1; reselecting the current tab does nothing.
        mTabOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        mState = 0;
                        break;
                    case 1:
                        mState = 2;
                        break;
                    case 2:
                        mState = 3;
                        break;
                    case 3:
                        mState = 4;
                        break;
                    default:
                        break;
                }
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mSwipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mSwipeTarget.getLayoutManager();
                if (layoutManager != null) {
                    //获取可视的第一个view
                    int topItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // The back-to-top button shows once the first visible row is index 2 or later,
                    // and hides while row 0 or 1 is at the top.
                    if (topItemPosition > 1) {
                        mImgBackTop.setVisibility(View.VISIBLE);
                    } else {
                        mImgBackTop.setVisibility(View.GONE);
                    }
                }
            }
        });

        mSwipeTarget.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_allPay://全部支付
                        // The group can be paid only when none of its items is still in the "待改运费"
                        // state; otherwise the freight dialog is shown instead of opening payment.
                        boolean isChanging = false;
                        List<MyOrderBean.DataBean.OrdersBean.OrderItemsBean> orderItems = groupOrders.get(position).getOrderItems();
                        for (MyOrderBean.DataBean.OrdersBean.OrderItemsBean orderItemsBean : orderItems) {
                            if ("待改运费".equals(orderItemsBean.getState())) {
                                isChanging = true;
                            }
                        }
                        if (isChanging) {
                            showFreightDialog();
                        } else {
                            Intent intent = new Intent(MyOrderActivity.this, PayActivity.class);
                            // PayActivity gets the group id as a string extra, and finishing
                            // removes this screen from the back stack.
                            intent.putExtra("orderId", "" + groupOrders.get(position).getOrderGroup().getId());
                            startActivity(intent);
                            finish();
                        }

                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void showFreightDialog() {
        // Only a cancel action is given, and since the dialog is not cancelable, that button is
        // the only way to close it.
        mFreightDialog = new MyMsgDialog(this, "此订单需要更改运费,请联系客服!", null, new MyMsgDialog.CancelListener() {
            @Override
            public void onClick() {
                mFreightDialog.dismiss();
            }
        });
        mFreightDialog.setCancelable(false);
        mFreightDialog.show();
    }

    //返回主页面
    private void startMainActivity() {
        // Starts the main screen without finishing this one.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Clears only the indicator that is active, so calling it when neither is running changes
     * nothing.
     */
    private void stopSwipeToLoad() {
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    @Override
    public Map<String, String> getParams(String type) {
        // TreeMap sends the parameters sorted by key. Any type other than "data" returns an empty
        // map.
        Map<String, String> params = new TreeMap<>();
        switch (type) {
            case "data"://获取订单数据
                // loginKey uses the user read in initView; type is always 0, and State is left out
                // for the all-orders tab.
                params.put("loginKey", user.getUser_Name());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                params.put("PageSize", String.valueOf(mPageSize));
                params.put("type", String.valueOf(0));
                params.put("PageIndex", String.valueOf(mIndex));
                if (mState != 0) {
                    params.put("State", String.valueOf(mState));
                }
                break;
            default:
                break;
        }
        return params;
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        // Read before the adapter is built, since MyOrderAdapter takes the user.
        user = LoginUtil.getUser();
        // Defaults to 0, the all-orders filter, when the extra is missing.
        mState = getIntent().getIntExtra("state", 0);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mOrderAdapter = new MyOrderAdapter(this, user, new ArrayList<>());
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeTarget.setAdapter(mOrderAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.view_order_empty, null);
        // The adapter shows this view while its data list is empty.
        mOrderAdapter.setEmptyView(view);
        // Listeners are registered before the tabs exist, so the tab selected in initData already
        // triggers the first load.
        initEvent();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the Umeng share SDK so it can complete its own flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.img_back_top, R.id.layout_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_top://置顶
                // The smooth scroll is followed by an immediate jump to row 0 with no offset, so
                // the list is at the top straight away.
                mSwipeTarget.smoothScrollToPosition(0);
                LinearLayoutManager manager = (LinearLayoutManager) mSwipeTarget.getLayoutManager();
                if (manager != null) {
                    manager.scrollToPositionWithOffset(0, 0);//滚动到position指定位置
                }
                mImgBackTop.setVisibility(View.GONE);
                break;
            case R.id.layout_back://返回
                // Unlike the Back key, this also scrolls the list to the top before opening the
                // main screen.
                mSwipeTarget.smoothScrollToPosition(0);
                startMainActivity();
                break;
            default:
                break;
        }
    }

    //手机键盘监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes to the main screen; other keys keep their usual handling.
            startMainActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoadMore() {
        // The pull-up indicator stops at once; the presenter's loading dialog covers the request
        // instead.
        stopSwipeToLoad();
        // With no rows yet there is nothing to page after, so no request is made.
        if (groupOrders == null || groupOrders.size() == 0) {
            Toast.makeText(this, "已经到底了", Toast.LENGTH_LONG).show();
        } else {
            if (mPresenter != null) {
                // The new page is appended after the last row.
                mPosition = groupOrders.size();
                loading = 1;//数据添加到底部
                // Example: after a refresh mIndex is 1, so this asks for page 2; if that page
                // comes back empty, setOrderData returns it to 1.
                mIndex++;
                // Refresh and load-more page with the same size, so the next index follows on.
                mPageSize = 20;
                mPresenter.getOrderData();
            }
        }
    }

    @Override
    public void onRefresh() {
        stopSwipeToLoad();
        if (mPresenter != null) {
            // Resets paging to page 1 of 20 rows, and loading 0 makes the reply replace the list
            // rather than extend it.
            mPosition = 0;
            loading = 0;//重新加载数据
            mIndex = 1;
            mPageSize = 20;
            mPresenter.getOrderData();
        }
    }

    public void setIndicator(TabLayout tabs) {
        // Posted so it runs after the tabs are laid out and their child views exist.
        tabs.post(() -> {
            try {
                // The first child of TabLayout is the strip that holds one view per tab.
                LinearLayout tabStrip = (LinearLayout) tabs.getChildAt(0);
                // 15dp, used as each tab's left and right margin.
                int dp15 = DisplayUtil.dip2px(tabs.getContext(), 15.0F);
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    View tabView = tabStrip.getChildAt(i);
                    //拿到tabView的mTextView字段
                    Field textViewField = tabView.getClass().getDeclaredField("mTextView");
                    textViewField.setAccessible(true);

                    TextView mTextView = (TextView) textViewField.get(tabView);

                    // Padding is cleared so the tab's width can equal the text width.
                    tabView.setPadding(0, 0, 0, 0);

                    //字多宽线就多宽，所以测量mTextView的宽度
                    int width = mTextView.getWidth();
                    if (width == 0) {
                        // measure(0, 0) measures with an unspecified size, which gives the text's
                        // natural width before any layout pass.
                        mTextView.measure(0, 0);
                        width = mTextView.getMeasuredWidth();
                    }

                    //设置tab左右间距为15dp
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.width = width;
                    params.leftMargin = dp15;
                    params.rightMargin = dp15;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public void setOrderData(List<MyOrderBean.DataBean.OrdersBean> list) {
        // loading 0 replaces the whole list; 1 inserts the new page at mPosition.
        if (loading == 0) {
            groupOrders = list;
            mOrderAdapter.setNewData(groupOrders);
        } else {
            if (list != null && list.size() != 0) {
                // The new rows go after the old ones, and the list scrolls to the first of them.
                mOrderAdapter.addData(mPosition, list);
                mOrderAdapter.notifyDataSetChanged();
                if (list.size() > 0) {
                    mSwipeTarget.smoothScrollToPosition(mPosition);
                }
            } else {
                // An empty or null page means the end of the list: the page number steps back so
                // the next pull-up asks for the same page again.
                mIndex--;
                Toast.makeText(this, "已经到底了", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void setOrderProcessingResults(String message) {
        MyToastUtil.showShortMessage(message);
        // Posted so refreshing starts after the current frame; putting SwipeToLoadLayout into its
        // refreshing state calls onRefresh and reloads the list.
        mSwipeToLoadLayout.post(this::startRefreshing);
    }

    public void showDialog(String content, String btnStr, int orderId) {
        // Each call builds a new dialog and keeps it in mOrderBtnDialog, which handleOrderAction
        // and dismissOrderDialog close later; confirm runs the action for orderId, and cancel only
        // closes the dialog.
        mOrderBtnDialog = new MyMsgDialog(this,
                content,
                () -> handleOrderAction(btnStr, orderId),
                this::dismissOrderDialog);
        mOrderBtnDialog.setCancelable(false);
        mOrderBtnDialog.show();
    }
}
