/*
 * Shows a two-pane category browser: a list of top-level categories on the left and a three-column
 * grid of subcategories, grouped under section headers, on the right. onViewCreated sets up both
 * lists with empty adapters and asks the presenter for data, which comes back through
 * setClassificationData to fill the left list and build the right pane for the index in mPosition.
 * Tapping a left row stores its index and rebuilds the right pane. Tapping a right cell that is
 * not a header opens the product list for that subcategory's name. Pull-to-refresh requests the
 * same data again, but a presenter must be set through setPresenter before onViewCreated or
 * nothing is loaded at start.
 */
package com.example.nyapp.activity.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.nyapp.R;
import com.example.nyapp.activity.product.ProductListActivity;
import com.example.nyapp.adapter.ClassificationLeftAdapter;
import com.example.nyapp.adapter.ClassificationRightAdapter;
import com.example.nyapp.classes.ClassificationBean;
import com.example.nyapp.classes.ClassificationSection;
import com.example.nyapp.util.ProTypeBgUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the classification view contract and the swipe layout's refresh listener, so both the
 * presenter's results and pull-to-refresh land in this one class.
 */
public class ClassificationFragment extends Fragment implements MainContract.ClassificationView, OnRefreshListener {

    /**
     * These four views are set by ButterKnife.bind in onCreateView, so they are still null in
     * onCreate and first usable in initView, which runs from onViewCreated.
     */
    @BindView(R.id.rcy_left)
    RecyclerView mRcyLeft;
    @BindView(R.id.swipe_target)
    RecyclerView mRcyRight;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.view_topBar)
    View mViewTopBar;

    /**
     * Stays null until setPresenter is called; onRefresh and onViewCreated check for that and then
     * skip the request.
     */
    private MainContract.Presenter mPresenter;
    private ClassificationLeftAdapter mLeftAdapter;
    private ClassificationRightAdapter mRightAdapter;
    /**
     * Null until the first setClassificationData; left-row taps cannot reach setRightData before
     * then because the left adapter starts empty.
     */
    private List<ClassificationBean.DataBean> mDataBeen;
    /**
     * A flat list of one header entry per group followed by that group's items; its indexes match
     * the right adapter's positions because this same list is handed to setNewData.
     */
    private List<ClassificationSection> mClassificationSections;

    /**
     * Set in onCreate by casting the host, so the fragment only works inside MainActivity; it is
     * null before onCreate, which the dialog methods guard against.
     */
    private MainActivity mActivity;

    /**
     * Index into mDataBeen of the selected top-level category; it is shared by the left highlight
     * and the right pane's contents.
     */
    private int mPosition = 0;

    //左边分类item点击事件
    private void onLeftItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        this.mPosition = position;
        setRightData();
    }

    //右边二级分类item点击事件
    private void onRightItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The adapter position indexes mClassificationSections directly; for example, with a
        // header at 0 and three items after it, position 2 is the second item of the first group.
        ClassificationSection section = mClassificationSections.get(position);
        // Header entries carry only a group name, so taps on them are ignored.
        if (!section.isHeader) {
            ClassificationBean.DataBean.SubCateBeanList.SubCateBean subCateBean = section.t;
            Intent intent = new Intent(mActivity, ProductListActivity.class);
            intent.putExtra("type", subCateBean.getName());
            intent.putExtra("from", "search");
            mActivity.startActivity(intent);
        }
    }

    /**
     * Needs the bound views, so it must run after onCreateView; it also registers this fragment as
     * the refresh listener.
     */
    private void initView() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mViewTopBar.setVisibility(View.GONE);
        } else {
            mViewTopBar.setVisibility(View.VISIBLE);
        }
        //Setting RecyclerView with data
        mRcyLeft.setLayoutManager(new LinearLayoutManager(mActivity));
        // Both adapters start with empty lists so the RecyclerViews can be set up before data
        // arrives; setNewData replaces their contents later.
        mLeftAdapter = new ClassificationLeftAdapter(new ArrayList<>(), mActivity);
        mRcyLeft.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onLeftItemClick(baseQuickAdapter, view, position));

        mRcyRight.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mRightAdapter = new ClassificationRightAdapter(new ArrayList<>(), mActivity);
        mRcyRight.setAdapter(mRightAdapter);
        mRightAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onRightItemClick(baseQuickAdapter, view, position));
    }

    private void setRightData() {
        mLeftAdapter.setSelectItem(mPosition);
        // The background resource is chosen from the category name and applied to both panes, so
        // the selected left row and the right grid share one background.
        mLeftAdapter.setSelectBg(ProTypeBgUtils.getTypeRes(mDataBeen.get(mPosition).getName()));
        mLeftAdapter.notifyDataSetChanged();

        // Built as a new list each time, one header per group and then its items; for example,
        // groups of 3 and 2 items give 7 entries: header, 3 items, header, 2 items.
        mClassificationSections = new ArrayList<>();
        for (ClassificationBean.DataBean.SubCateBeanList subCateBeanList : mDataBeen.get(mPosition).getSubCate()) {
            mClassificationSections.add(new ClassificationSection(true, subCateBeanList.getName()));
            for (ClassificationBean.DataBean.SubCateBeanList.SubCateBean subCateBean : subCateBeanList.getSubCate()) {
                mClassificationSections.add(new ClassificationSection(subCateBean));
            }
        }
        mRightAdapter.setSelectBg(ProTypeBgUtils.getTypeRes(mDataBeen.get(mPosition).getName()));
        // Handing over this exact list keeps onRightItemClick's lookups in step with what the grid
        // shows.
        mRightAdapter.setNewData(mClassificationSections);
        //The first item is at the top
        mRcyRight.scrollToPosition(0);
    }

    @Override
    public void dismissProgressDialog() {
        // mActivity is only set once onCreate runs, so a presenter callback arriving before that
        // does nothing.
        if (mActivity != null) mActivity.dismissLoadingDialog();
    }

    @Override
    public void showProgressDialog() {
        if (mActivity != null) mActivity.showLoadingDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (MainActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_classification, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRefresh() {
        // The swipe indicator is stopped right away rather than when the data arrives.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mPresenter != null) {
            mPresenter.getClassificationData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        if (mPresenter != null) {
            mPresenter.getClassificationData();
        }

    }

    @Override
    public void setClassificationData(ClassificationBean classificationBean) {
        // mPosition is kept, so a reload reselects the same index; one with fewer categories goes
        // back to the first.
        mDataBeen = classificationBean.getData();
        if (mPosition >= mDataBeen.size()) mPosition = 0;
        mLeftAdapter.setNewData(mDataBeen);
        setRightData();
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Map<String, String> getParams(String s) {
        // Supplies no request parameters and returns null.
        return null;
    }
}
