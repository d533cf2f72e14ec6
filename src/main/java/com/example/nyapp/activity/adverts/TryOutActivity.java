/*
 * Free trial screen that lists trial products, lets the user apply for one, and shows their own
 * applications or the winners in a dialog. TryOutPresenter does the requests, and the replies come
 * back through the set methods. Clicking apply stores the trial id in mTrialId, which getParams
 * sends as Id for the "Data1" tag. A successful application reloads the list.
 */
package com.example.nyapp.activity.adverts;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 免费试用：试用商品列表、申请试用、我的申请、中选名单
 */
public class TryOutActivity extends BaseActivity implements TryOutContract.TryOutView {
    @BindView(R.id.lv_try_out)
    ListView mListView;

    private TryOutPresenter mPresenter;
    /** 申请的试用活动 id */
    private int mTrialId;

    @Override
    public int initLayout() {
        return R.layout.activity_try_out;
    }

    @Override
    public void initView() {
        mPresenter = new TryOutPresenter(this);
        mPresenter.getTrialInfoList();
    }

    @Override
    public Map<String, String> getParams(String tag) {
        // A TreeMap keeps the keys sorted. Every tag except "Data4" carries the login key and
        // device id, and "Data1" adds the trial id. For example, tag "Data1" with trial 12 gives
        // Id=12, deviceId, loginKey in that order, because uppercase letters sort first.
        Map<String, String> params = new TreeMap<>();
        if (!"Data4".equals(tag)) {
            params.put("loginKey", LoginUtil.getUserName());
            params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        }
        if ("Data1".equals(tag)) {
            params.put("Id", String.valueOf(mTrialId));
        }
        return params;
    }

    @OnClick({R.id.layout_back, R.id.tv_my_application, R.id.tv_winners})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_my_application:
                mPresenter.getMyApplication();
                break;
            case R.id.tv_winners:
                mPresenter.getWinnersList();
                break;
            default:
                break;
        }
    }

    @Override
    public void setTrialInfoList(TryOutBean bean) {
        // A null reply, or one with Result false, leaves the current list as it is.
        if (bean != null && bean.isResult()) {
            TryOutListAdapter adapter = new TryOutListAdapter(this, bean.getData().getProductInfoList());
            adapter.setOnItemClickListener(new TryOutListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int type, int id) {
                    // Type 1 is the apply button; any other type opens the product detail with the
                    // id passed in.
                    if (type == 1) {
                        //申请试用
                        mTrialId = id;
                        // getParams reads mTrialId for the "Data1" tag, so it is set first.
                        mPresenter.getTrialApply();
                    } else {
                        Intent intent = new Intent(TryOutActivity.this, ProductDetailActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                }
            });
            mListView.setAdapter(adapter);
        }
    }

    @Override
    public void setTrialApply(TryOutApplyBean bean) {
        if (bean != null) {
            // The server message is shown whether or not the application succeeded.
            MyToastUtil.showShortMessage(bean.getMessage());
            if (bean.isResult()) {
                mPresenter.getTrialInfoList();
            }
        }
    }

    @Override
    public void setMyApplicationList(TryOutApplicationBean bean) {
        showApplications("我的申请", bean, true);
    }

    @Override
    public void setWinnersList(TryOutApplicationBean bean) {
        showApplications("中选名单", bean, false);
    }

    private void showApplications(String title, TryOutApplicationBean bean, boolean mine) {
        // A null reply shows nothing; a failed one shows only its message.
        if (bean == null) {
            return;
        }
        if (!bean.isResult()) {
            MyToastUtil.showShortMessage(bean.getMessage());
            return;
        }
        List<String> rows = new ArrayList<>();
        // Own applications show product, date and state on two lines; winners show user and
        // product on one line.
        for (TryOutApplicationBean.DataBean item : bean.getData()) {
            rows.add(mine ? item.getProductName() + "\n" + item.getApply_Date() + "  " + item.getState()
                    : item.getUser_Name() + "  " + item.getProductName());
        }
        // Items get no click listener; the OK button only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setPositiveButton("确定", null);
        // An empty list shows a placeholder message instead of an empty dialog.
        if (rows.isEmpty()) {
            builder.setMessage("暂无记录");
        } else {
            builder.setItems(rows.toArray(new String[0]), null);
        }
        builder.show();
    }

    /**
     * Left empty: this screen shows no loading dialog while requests run.
     */
    @Override
    public void showProgressDialog() {
    }

    @Override
    public void dismissProgressDialog() {
    }
}
