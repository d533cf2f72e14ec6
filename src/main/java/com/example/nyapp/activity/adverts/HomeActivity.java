/*
 * Home screen that routes taps on its six bound views. Back closes the screen, three product tiles
 * open ActiveProductActivity with a "type" extra, special_bt_2 opens SpikeActivity, and the
 * blind-box tile asks HomeActivityPresenter for lottery info. The presenter builds its request
 * from getParams("Data") and hands the parsed bean back through setLotteryInfoData, which picks
 * the next screen by lottery type. initView creates the presenter, so a blind-box tap before
 * initView has run is ignored.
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
public class HomeActivity extends BaseActivity implements HomeActivityContract.HomeActivityView {
    /**
     * Set to this in initView and used as the Context for the intents started from
     * setLotteryInfoData.
     */
    private HomeActivity mActivity;
    private HomeActivityPresenter mPresenter;

    @Override
    public int initLayout() {
        return R.layout.activity_home;
    }

    @Override
    public Map<String, String> getParams(String tag) {
        // The TreeMap keeps parameters sorted by key, so they iterate as continuousNumber,
        // deviceId, loginKey, lottery_type. Any tag other than "Data" yields an empty map, never
        // null.
        Map<String, String> params = new TreeMap<>();
        if ("Data".equals(tag)) {
            params.put("loginKey", LoginUtil.getUserName());
            params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            params.put("continuousNumber", "1");
            // lottery_type is fixed at "3", the value setLotteryInfoData maps to BlindBoxActivity,
            // but the reply's own type still decides which screen opens.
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
     * This id list must match both the switch cases below and the six listeners
     * HomeActivity_ViewBinding installs, all of which forward here.
     */
    @OnClick({R.id.layout_back, R.id.blind_box_1, R.id.product_find_1_1, R.id.special_bt_1, R.id.product_list_2_1, R.id.special_bt_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.blind_box_1:
                //点击盲盒
                if (mPresenter != null) {
                    mPresenter.getLotteryInfoData();
                }
                break;
            case R.id.product_find_1_1:
                Intent intent1 = new Intent(this, ActiveProductActivity.class);
                // The product tiles differ only in this extra: "4" here, "3" for special_bt_1 and
                // "1" for product_list_2_1.
                intent1.putExtra("type", "4");
                startActivity(intent1);
                break;
            case R.id.special_bt_1:
                Intent intent2 = new Intent(this, ActiveProductActivity.class);
                intent2.putExtra("type", "3");
                startActivity(intent2);
                break;
            case R.id.product_list_2_1:
                Intent intent3 = new Intent(this, ActiveProductActivity.class);
                intent3.putExtra("type", "1");
                startActivity(intent3);
                break;
            case R.id.special_bt_2:
                Intent intent4 = new Intent(this, SpikeActivity.class);
                startActivity(intent4);
                break;
            default:
                break;
        }
    }

    @Override
    public void setLotteryInfoData(LotteryInfoBean bean) {
        // A false result shows the server's message as a toast. A true one opens LotteryActivity
        // for type "1" and BlindBoxActivity for type "3", and starts nothing for any other type.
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
