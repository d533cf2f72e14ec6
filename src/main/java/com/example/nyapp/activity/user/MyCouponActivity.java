/*
 * Shows the logged-in user's coupons in a list. initView sets up an empty adapter with an
 * empty-state view and asks a new UserPresenter for coupon data. The presenter reads its request
 * parameters back through getParams and delivers the list to setData, which replaces the adapter's
 * contents.
 */
package com.example.nyapp.activity.user;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.adapter.PayCouponAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.CouponListBean;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends BaseActivity implements UserContract.CouponView {
    @BindView(R.id.rcy_coupon)
    RecyclerView mRcyCoupon;

    private PayCouponAdapter mAdapter;

    @Override
    public int initLayout() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initView() {
        mAdapter = new PayCouponAdapter(new ArrayList<>());
        // The adapter shows this whenever the list has no items, including before any data
        // arrives.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty, null));
        mRcyCoupon.setLayoutManager(new LinearLayoutManager(this));
        mRcyCoupon.setAdapter(mAdapter);
        // The presenter is not kept in a field; this single request is its only use.
        new UserPresenter(this).getCouponData();
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void setData(List<CouponListBean> couponList) {
        // Replaces rather than appends, so a repeated delivery shows only the latest list.
        mAdapter.setNewData(couponList);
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
    public Map<String, String> getParams(String s) {
        // The same two keys go out for every tag: the saved login name and this device's id.
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        return params;
    }
}
