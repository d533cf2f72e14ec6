/*
 * Lists products for a word (category name or search term) page by page through ProductPresenter.
 * Sort taps, filter confirm and a new search word all reset to page 1 through onRefresh, while
 * load-more raises mPageIndex. setProListData replaces the list and rebuilds the five filter
 * groups on page 1, and appends on later pages. getParams turns mWord, mSort, mOrder, mFilters and
 * mPageIndex into the list request, so each is set before the presenter call. Tapping a product
 * opens ProductDetailActivity with its id, type and marketing type.
 */
package com.example.nyapp.activity.product;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.adapter.ProductListAdapter;
import com.example.nyapp.classes.ProductListBean;
import com.example.nyapp.classes.ProductListItemBean;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.view.MyFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 商品列表：按分类名或搜索词列出商品，可按销量、价格排序，可按五组条件筛选，下拉刷新、上拉加载更多。
 */
public class ProductListActivity extends BaseActivity implements ProductContract.ProListView,
        OnRefreshListener, OnLoadMoreListener {
    /**
     * Sent as PageSize; a page shorter than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Lets onActivityResult pick out the search page's result.
     */
    private static final int REQUEST_SEARCH = 1;

    @BindView(R.id.et_searchWord)
    EditText mEtSearchWord;
    @BindView(R.id.ll_searchWord)
    LinearLayout mLlSearchWord;
    @BindView(R.id.rl_proListCoupon)
    RelativeLayout mRlProListCoupon;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.iv_back_top)
    ImageView mIvBackTop;
    @BindView(R.id.fl_business)
    MyFlowLayout mFlBusiness;
    @BindView(R.id.fl_preparation)
    MyFlowLayout mFlPreparation;
    @BindView(R.id.fl_type)
    MyFlowLayout mFlType;
    @BindView(R.id.fl_SalesType)
    MyFlowLayout mFlSalesType;
    @BindView(R.id.fl_price)
    MyFlowLayout mFlPrice;
    @BindView(R.id.ll_filter_pw)
    LinearLayout mLlFilterPw;
    @BindView(R.id.iv_useCoupon)
    ImageButton mIvUseCoupon;
    @BindView(R.id.iv_buyCoupon)
    ImageButton mIvBuyCoupon;
    @BindView(R.id.iv_numUp)
    ImageView mIvNumUp;
    @BindView(R.id.iv_numDown)
    ImageView mIvNumDown;
    @BindView(R.id.iv_priceUp)
    ImageView mIvPriceUp;
    @BindView(R.id.iv_priceDown)
    ImageView mIvPriceDown;
    @BindView(R.id.tv_sortNum)
    TextView mTvSortNum;
    @BindView(R.id.tv_sortPrice)
    TextView mTvSortPrice;

    private ProductPresenter mPresenter;
    private ProductListAdapter mAdapter;
    //搜索词（分类名）
    private String mWord;
    //排序字段：""不排序，"Deal"销量，"Price"价格；mOrder为"asc"或"desc"
    private String mSort = "";
    /**
     * Empty until the first sort tap, so the first request goes out unsorted.
     */
    private String mOrder = "";
    /**
     * Starts at 1; onRefresh resets it to 1, and a failed later page steps it back.
     */
    private int mPageIndex = 1;
    /**
     * False until a page arrives, so load-more before any data only shows the no-more message.
     */
    private boolean mHasMore;
    //已确定的筛选条件，与五个筛选组一一对应
    private final String[] mFilters = {"", "", "", "", ""};
    /**
     * Request keys for mFilters, in the same order.
     */
    private static final String[] FILTER_KEYS = {"Business", "Preparation", "Type", "SalesType", "Price"};

    @Override
    public int initLayout() {
        return R.layout.activity_product_list;
    }

    @Override
    public void initView() {
        // The "type" extra is the word, and a missing one becomes empty.
        mWord = getIntent().getStringExtra("type");
        if (mWord == null) mWord = "";
        // Only a search origin shows the word in the box.
        if ("search".equals(getIntent().getStringExtra("from"))) {
            mEtSearchWord.setText(mWord);
        }
        // Tapping the search box opens the search page instead of editing here.
        mEtSearchWord.setOnClickListener(this::onClick);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProductListAdapter(new ArrayList<>(), this);
        // Shown whenever the adapter has no items.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.view_empty, mSwipeTarget, false));
        mSwipeTarget.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductListItemBean item = mAdapter.getData().get(position);
            Intent intent = new Intent(this, ProductDetailActivity.class);
            intent.putExtra("id", item.getId());
            intent.putExtra("name", "");
            intent.putExtra("type", item.getType());
            // The marketing type goes as isSecKill; the detail page treats 2 as a seckill.
            intent.putExtra("isSecKill", item.getMarketing_Type());
            startActivity(intent);
        });
        mSwipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The back-to-top button shows whenever the list can still scroll up.
                mIvBackTop.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
            }
        });
        mPresenter = new ProductPresenter(this);
        // Paints the sort header in its unsorted state before the first load.
        updateSortView();
        mPresenter.getProListData();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search_back:
                finish();
                break;
            case R.id.et_searchWord:
            case R.id.tv_search:
                // The current word goes along so the search page can show it; the chosen word
                // returns in onActivityResult.
                startActivityForResult(new Intent(this, ProductSearchActivity.class).putExtra("type", mWord), REQUEST_SEARCH);
                break;
            case R.id.iv_back_top:
                mSwipeTarget.scrollToPosition(0);
                mIvBackTop.setVisibility(View.GONE);
                break;
            case R.id.ll_numSort:
                // Sales sorts descending first and price ascending first; sortBy flips the
                // direction on repeat taps.
                sortBy("Deal", "desc");
                break;
            case R.id.ll_priceSort:
                sortBy("Price", "asc");
                break;
            case R.id.ll_filter:
                mLlFilterPw.setVisibility(View.VISIBLE);
                break;
            case R.id.view_exit:
            case R.id.tv_exitFilter:
                mLlFilterPw.setVisibility(View.GONE);
                break;
            case R.id.btn_reset:
                // Reset only clears the chips on screen; mFilters and the list stay unchanged
                // until Confirm.
                for (MyFlowLayout flowLayout : getFlowLayouts()) {
                    for (int i = 0; i < flowLayout.getChildCount(); i++) {
                        flowLayout.getChildAt(i).setSelected(false);
                    }
                }
                break;
            case R.id.btn_confirm:
                MyFlowLayout[] flowLayouts = getFlowLayouts();
                for (int i = 0; i < flowLayouts.length; i++) {
                    // Confirm copies each group's chosen chip text into mFilters, empty if none,
                    // then reloads from page 1.
                    mFilters[i] = getSelected(flowLayouts[i]);
                }
                mLlFilterPw.setVisibility(View.GONE);
                onRefresh();
                break;
        }
    }

    /**
     * 搜索页选定的词替换当前词，筛选条件随之清空。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK && data != null) {
            mWord = data.getStringExtra("type");
            mEtSearchWord.setText(mWord);
            Arrays.fill(mFilters, "");
            onRefresh();
        }
    }

    /**
     * 点未选中的排序项时按其默认方向排序，再点同一项时反向。
     */
    private void sortBy(String sort, String firstOrder) {
        if (sort.equals(mSort)) {
            // Tapping price gives Price asc, a second tap gives Price desc, then asc again;
            // switching to sales starts at Deal desc.
            mOrder = "asc".equals(mOrder) ? "desc" : "asc";
        } else {
            mSort = sort;
            mOrder = firstOrder;
        }
        updateSortView();
        onRefresh();
    }

    private void updateSortView() {
        // The accent color marks the active label and arrow, grey marks idle arrows and the main
        // text color marks idle labels.
        int on = ContextCompat.getColor(this, R.color.colorAccent);
        int off = ContextCompat.getColor(this, R.color.text_grey);
        boolean byNum = "Deal".equals(mSort), byPrice = "Price".equals(mSort), asc = "asc".equals(mOrder);
        mTvSortNum.setTextColor(byNum ? on : ContextCompat.getColor(this, R.color.text_main));
        mTvSortPrice.setTextColor(byPrice ? on : ContextCompat.getColor(this, R.color.text_main));
        mIvNumUp.setColorFilter(byNum && asc ? on : off);
        mIvNumDown.setColorFilter(byNum && !asc ? on : off);
        mIvPriceUp.setColorFilter(byPrice && asc ? on : off);
        mIvPriceDown.setColorFilter(byPrice && !asc ? on : off);
    }

    private MyFlowLayout[] getFlowLayouts() {
        // Order must match mFilters and FILTER_KEYS.
        return new MyFlowLayout[]{mFlBusiness, mFlPreparation, mFlType, mFlSalesType, mFlPrice};
    }

    private String getSelected(MyFlowLayout flowLayout) {
        // Returns the text of the first selected chip, which is the only one given single
        // selection per group.
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            View child = flowLayout.getChildAt(i);
            if (child.isSelected()) return ((TextView) child).getText().toString();
        }
        return "";
    }

    /**
     * 填入一组筛选项，已确定的条件保持选中；同组只能选一项，再点一次取消。
     */
    private void setFilterItems(MyFlowLayout flowLayout, List<String> items, String selected) {
        flowLayout.removeAllViews();
        if (items == null) return;
        // 8dp converted to pixels for horizontal padding, with half of it used vertically; at
        // density 2 this is 16 px and 8 px.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (String item : items) {
            TextView textView = new TextView(this);
            textView.setText(item);
            textView.setTextSize(13);
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            textView.setBackgroundResource(R.drawable.bg_filter_item);
            // Re-selects the chip whose text equals the confirmed filter, so choices survive a
            // reload.
            textView.setSelected(item.equals(selected));
            textView.setOnClickListener(v -> {
                // The group is cleared and then this chip is set, so at most one chip is selected;
                // tapping a selected chip leaves none.
                boolean select = !v.isSelected();
                for (int i = 0; i < flowLayout.getChildCount(); i++) {
                    flowLayout.getChildAt(i).setSelected(false);
                }
                v.setSelected(select);
            });
            flowLayout.addView(textView);
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 makes setProListData replace the list and rebuild the filters.
        mPageIndex = 1;
        mPresenter.getProListData();
    }

    @Override
    public void onLoadMore() {
        if (!mHasMore) {
            // Stops the footer spinner here, since no request follows to stop it.
            mSwipeToLoadLayout.setLoadingMore(false);
            MyToastUtil.showShortMessage("没有更多商品了");
            return;
        }
        // Raised before the request so getParams sends the next page; setProListData undoes it on
        // failure.
        mPageIndex++;
        mPresenter.getProListData();
    }

    @Override
    public void setProListData(ProductListBean.DataBean data) {
        // Both indicators stop whatever the outcome.
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        if (data == null) {
            // Null means the request failed; stepping back makes the next load-more ask for the
            // same page again.
            if (mPageIndex > 1) mPageIndex--;
            return;
        }
        List<ProductListItemBean> list = data.getProductList();
        if (list == null) list = new ArrayList<>();
        if (mPageIndex == 1) {
            // Page 1 replaces the data and scrolls to the top; filter groups are rebuilt only from
            // first-page responses.
            mAdapter.setNewData(list);
            mSwipeTarget.scrollToPosition(0);
            setFilterItems(mFlBusiness, data.getBusiness(), mFilters[0]);
            setFilterItems(mFlPreparation, data.getPreparation(), mFilters[1]);
            setFilterItems(mFlType, data.getType(), mFilters[2]);
            setFilterItems(mFlSalesType, data.getSalesType(), mFilters[3]);
            setFilterItems(mFlPrice, data.getPrice(), mFilters[4]);
        } else {
            // Later pages append at the end.
            mAdapter.addData(mAdapter.getData().size(), list);
        }
        // 10 items means more may exist and 7 means the last page; a full final page costs one
        // more request, which returns empty and then stops.
        mHasMore = list.size() >= PAGE_SIZE;
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    @Override
    public Map<String, String> getParams(String tag) {
        Map<String, String> params = new TreeMap<>();
        // Any other tag gets an empty map.
        if ("list".equals(tag)) {
            // loginKey is sent only when logged in.
            if (LoginUtil.isLogin()) {
                params.put("loginKey", LoginUtil.getUserName());
            }
            params.put("type", mWord);
            params.put("Sort", mSort);
            params.put("Order", mOrder);
            params.put("PageIndex", String.valueOf(mPageIndex));
            params.put("PageSize", String.valueOf(PAGE_SIZE));
            for (int i = 0; i < FILTER_KEYS.length; i++) {
                // Every group is sent, empty strings included.
                params.put(FILTER_KEYS[i], mFilters[i]);
            }
        }
        return params;
    }
}
