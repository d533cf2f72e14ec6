/*
 * Shows a two-column grid of products from the "two" list of the CGJ data, which CGJPresenter
 * fetches each time the screen resumes. initView builds an empty HotSaleAdapter and the presenter,
 * and onResume asks the presenter for data with the argument 2. The presenter answers through
 * setCGJData, which puts the rows and a shared badge image URL into the adapter. Tapping a cell
 * opens ProductDetailActivity for that row, and the back layout closes the screen.
 */
package com.example.nyapp.activity.cgj;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.classes.CGJBean;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Describe:   采购节 主推好货
 */
public class HotSaleActivity extends BaseActivity implements CGJContract.HotSaleView {


    @BindView(R.id.rcy_cgj_hotSale)
    RecyclerView mRcyCgjHotSale;
    private CGJPresenter mPresenter;
    private List<CGJBean.DataBean.TwoBean> mHotSaleDataList;
    private HotSaleAdapter mHotSaleAdapter;

    @Override
    protected void setStatus(Bundle savedInstanceState) {
        // Passing null as the view gives a transparent status bar without offsetting any view
        // below it.
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_hot_sale;
    }

    @Override
    public Map<String, String> getParams(String url) {
        // Returning null means this screen supplies no parameters through this hook; its data
        // comes from the presenter call in onResume.
        return null;
    }

    @Override
    public void initView() {
        mHotSaleAdapter = new HotSaleAdapter(new ArrayList<>(), this);
        mRcyCgjHotSale.setLayoutManager(new GridLayoutManager(this, 2));
        mRcyCgjHotSale.setAdapter(mHotSaleAdapter);
        // The position given to the listener is an index into the adapter's data list, and
        // openProductDetail reads that list directly.
        mHotSaleAdapter.setOnItemClickListener((adapter, view, position) -> openProductDetail(adapter, view, position));
        mPresenter = new CGJPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch still runs if initView has not set the presenter. Because it repeats on every
        // resume, returning from a detail page reloads the grid.
        if (mPresenter == null) {
            mPresenter = new CGJPresenter(this);
        }
        mPresenter.getCGJData(2);
    }

    private void openProductDetail(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // The row is read from the adapter's own list, which a refetch with no rows leaves as it was.
        intent.putExtra("id", mHotSaleAdapter.getData().get(position).getId());
        // Name and type are sent empty, so only the id and the marketing type identify the
        // product.
        intent.putExtra("name", "");
        intent.putExtra("type", "");
        intent.putExtra("isSecKill", mHotSaleAdapter.getData().get(position).getMarketing_Type());
        startActivity(intent);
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
    public void setCGJData(CGJBean.DataBean data) {
        if (data != null) {
            mHotSaleDataList = data.getTwo();
            // A null payload or an empty list keeps the current rows and badge. The badge URL is
            // set before setNewData so that the redraw it triggers uses the new image.
            if (mHotSaleDataList != null && mHotSaleDataList.size() > 0) {
                mHotSaleAdapter.setPicUrl(data.getActPhoto5());
                mHotSaleAdapter.setNewData(mHotSaleDataList);
            }
        }
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                this.finish();
                break;
        }
    }
}
