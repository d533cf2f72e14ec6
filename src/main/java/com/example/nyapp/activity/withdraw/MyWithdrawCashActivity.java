/*
 * Shows the logged-in user's withdrawal records. initView sets up the list with an empty adapter
 * and an empty-state view, then makes a single request. That request sends the login key and
 * device ID. A successful response replaces the adapter's data, and a failed one shows the server
 * message. Nothing fetches again while the screen is open.
 */
package com.example.nyapp.activity.withdraw;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.adapter.BalanceDetailAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.TixianListBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * 我的提现：提现记录（日期、状态、金额）
 */
public class MyWithdrawCashActivity extends BaseActivity {
    @BindView(R.id.rcy_withdraw)
    RecyclerView mRcyWithdraw;

    /**
     * BalanceDetailAdapter is reused for these rows. It starts with an empty list, so the empty
     * view shows until data arrives.
     */
    private BalanceDetailAdapter mAdapter;

    @Override
    public int initLayout() {
        return R.layout.activity_my_withdraw_cash;
    }

    @Override
    public void initView() {
        mAdapter = new BalanceDetailAdapter(new ArrayList<>());
        // Inflated with no parent and handed to the adapter, which shows it while its list is
        // empty. This also covers a successful response with no records.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty, null));
        mRcyWithdraw.setLayoutManager(new LinearLayoutManager(this));
        mRcyWithdraw.setAdapter(mAdapter);
        getWithdrawList();
    }

    private void getWithdrawList() {
        showLoadingDialog();
        Map<String, String> map = new TreeMap<>();
        // The same login-key and device-ID pair that the phone-binding request sends.
        map.put("loginKey", LoginUtil.getUserName());
        map.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));

        MyOkHttpUtils.getData(UrlContact.getWithdrawListUrl(), map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        // The list is left as it was, so on a failed first load the empty view
                        // stays visible.
                        MyToastUtil.showShortMessage("服务器连接失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        if (response != null) {
                            // Gson gives null for an empty body, and that case is dropped without
                            // a message.
                            TixianListBean bean = GsonUtils.getInstance().fromJson(response, TixianListBean.class);
                            if (bean != null && bean.isResult()) {
                                // Replaces the whole list rather than appending.
                                mAdapter.setNewData(bean.getData());
                            } else if (bean != null) {
                                MyToastUtil.showShortMessage(bean.getMessage());
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked(View view) {
        finish();
    }
}
