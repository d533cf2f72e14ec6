/*
 * Shows the user's available points and a list of point changes. initView attaches the inline
 * adapter and requests score data from a new UserPresenter. The presenter fetches using the login
 * name and device id from getParams and hands back one object. setData writes that object's total
 * to the header and its entries to the list.
 */
package com.example.nyapp.activity.user;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.ScoreBean;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * 我的积分：可用积分和积分明细
 */
public class MyScoreActivity extends BaseActivity implements UserContract.ScoreView {
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.rcy_score)
    RecyclerView mRcyScore;

    /**
     * Each row shows the remark, the date part of the creation time and the signed change.
     */
    private final BaseQuickAdapter<ScoreBean.DataBean.ScoreListBean, BaseViewHolder> mAdapter =
            new BaseQuickAdapter<ScoreBean.DataBean.ScoreListBean, BaseViewHolder>(R.layout.rcy_score_item, new ArrayList<>()) {
                @Override
                protected void convert(BaseViewHolder helper, ScoreBean.DataBean.ScoreListBean item) {
                    // The date keeps only the text before the first "T", so a value shaped like
                    // dateTtime shows just the date. The score gets a "+" only when it is
                    // positive: 5 gives "+5", -3 gives "-3" and 0 gives "0".
                    helper.setText(R.id.tv_remark, item.getRemark())
                            .setText(R.id.tv_date, item.getCreate_Date().split("T")[0])
                            .setText(R.id.tv_score, (item.getScore() > 0 ? "+" : "") + item.getScore());
                }
            };

    @Override
    public int initLayout() {
        return R.layout.activity_my_score;
    }

    @Override
    public void initView() {
        // Displayed while the list is empty, including before data arrives.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty, null));
        mRcyScore.setLayoutManager(new LinearLayoutManager(this));
        mRcyScore.setAdapter(mAdapter);
        new UserPresenter(this).getScoreData();
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void setData(ScoreBean.DataBean data) {
        // valueOf turns the total into text; a number passed straight to setText(int) would be
        // taken as a resource id.
        mTvScore.setText(String.valueOf(data.getScore()));
        // Replaces all rows with the new list.
        mAdapter.setNewData(data.getScoreList());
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
        // The same two parameters are sent whatever the tag.
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        return params;
    }
}
