/*
 * Newer home screen that works like HomeActivity on activity_new_home, with five tapped views:
 * back, blind box, two product tiles and the spike tile. A blind-box tap goes through
 * HomeActivityPresenter, which reads getParams("Data") and answers through setLotteryInfoData,
 * while the other taps start screens directly. The blind-box case calls mPresenter directly, so
 * initView must have run before any tap.
 */
package com.example.nyapp.activity.adverts;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.lottery.LotteryActivity;
import com.example.nyapp.activity.lottery.LotteryInfoBean;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyToastUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * 首页界面
 */
public class NewHomeActivity extends BaseActivity implements HomeActivityContract.HomeActivityView {
    private NewHomeActivity mActivity;
    private HomeActivityPresenter mPresenter;

    @Override
    public int initLayout() {
        return R.layout.activity_new_home;
    }

    @Override
    public Map<String, String> getParams(String tag) {
        // Sorted TreeMap holding the same four keys as HomeActivity for "Data", and an empty map
        // for any other tag.
        Map<String, String> params = new TreeMap<>();
        if ("Data".equals(tag)) {
            params.put("loginKey", LoginUtil.getUserName());
            params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            params.put("continuousNumber", "1");
            params.put("lottery_type", "3");
        }

        return params;
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        mActivity = this;
        mPresenter = new HomeActivityPresenter(this);

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    /**
     * These five ids must stay in step with the switch cases and with the listeners
     * NewHomeActivity_ViewBinding installs.
     */
    @OnClick({R.id.layout_back, R.id.blind_box1, R.id.product_list_11, R.id.product_list_21, R.id.product_list_31})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.blind_box1:
                mPresenter.getLotteryInfoData();
                break;
            case R.id.product_list_11:
                Intent intent1 = new Intent(mActivity, ActiveProductActivity.class);
                // The two product tiles differ only in the "type" extra passed to
                // ActiveProductActivity: "2" here and "1" below.
                intent1.putExtra("type", "2");
                mActivity.startActivity(intent1);
                break;
            case R.id.product_list_21:
                Intent intent2 = new Intent(mActivity, ActiveProductActivity.class);
                intent2.putExtra("type", "1");
                mActivity.startActivity(intent2);
                break;
            case R.id.product_list_31://秒杀
                Intent intent3 = new Intent(mActivity, SpikeActivity.class);
                mActivity.startActivity(intent3);
                break;
            default:
                break;
        }
    }

    @Override
    public void setLotteryInfoData(LotteryInfoBean bean) {
        // A false result shows the server's message as a toast. A true one opens LotteryActivity
        // for type "1" and BlindBoxActivity for "3", and does nothing for other types.
        if (bean.isResult()) {
            LotteryInfoBean.DataBean.VLotteryInfoBean vLotteryInfoBean = bean.getData().getvLotteryInfo();
            if ("1".equals(vLotteryInfoBean.getLottery_Type())) {
                Intent intent = new Intent(mActivity, LotteryActivity.class);
                mActivity.startActivity(intent);
            } else if ("3".equals(vLotteryInfoBean.getLottery_Type())) {
                //点击盲盒
                Intent intent = new Intent(mActivity, BlindBoxActivity.class);
                mActivity.startActivity(intent);
            }
        } else {
            MyToastUtil.showShortMessage(bean.getMessage());
        }
    }
}
