/*
 * Home screen variant for activity_n_home that fills the HomeActivityView contract with empty
 * methods. It creates no presenter, handles no clicks, and getParams returns null for every tag.
 */
package com.example.nyapp.activity.adverts;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.lottery.LotteryInfoBean;

import java.util.Map;

/**
 * 首页界面
 */
public class NHomeActivity extends BaseActivity implements HomeActivityContract.HomeActivityView{
    @Override
    public int initLayout() {
        return R.layout.activity_n_home;
    }

    @Override
    public Map<String, String> getParams(String tag) {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void setLotteryInfoData(LotteryInfoBean bean) {

    }
}
