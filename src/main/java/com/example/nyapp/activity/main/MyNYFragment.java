/*
 * Shows the account tab: a header with the user's name, phone and sign-in state, a money panel,
 * and a five-column grid of entry items supplied by the presenter. The presenter injected through
 * setPresenter drives it all: initNyItem fills the grid, getUserMsg runs on every resume and its
 * answer reaches setUserMsg, and sign-in and withdraw requests report back through setSignInMsg
 * and setWithdrawMsg. The current user is kept in mUser for item clicks to read. A withdraw item's
 * intent waits in mWithdrawIntent until its verification code request answers.
 */
package com.example.nyapp.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.lottery.LotteryPrizeListActivity;
import com.example.nyapp.activity.user.bind.BindPhone3Activity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.activity.withdraw.MyWithdrawCashActivity;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.MyNYBean;
import com.example.nyapp.classes.NyItemBean;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的：用户信息、签到、余额收益积分优惠券，以及各账户页面的入口；未登录时去登录。
 */
public class MyNYFragment extends Fragment implements MainContract.NyView {
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_signIn)
    TextView mTvSignIn;
    @BindView(R.id.ll_money)
    LinearLayout mLlMoney;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_earnings)
    TextView mTvEarnings;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.rcy_nyItem)
    RecyclerView mRcyNyItem;

    /**
     * Set through setPresenter; onViewCreated and onResume skip their requests while it is null,
     * but the click handlers assume it is set.
     */
    private MainContract.Presenter mPresenter;
    /**
     * Cast from getActivity in onCreate, so the host must be a BaseActivity; the loading dialog
     * methods tolerate null.
     */
    private BaseActivity mActivity;
    private BaseQuickAdapter<NyItemBean, BaseViewHolder> mItemAdapter;
    /** 服务器给的用户信息，未登录为 null */
    private MyNYBean.DataBean mUser;
    /** 验证码发出后打开的提现页 */
    private Intent mWithdrawIntent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_ny, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Five entry items per row.
        mRcyNyItem.setLayoutManager(new GridLayoutManager(mActivity, 5));
        mItemAdapter = new BaseQuickAdapter<NyItemBean, BaseViewHolder>(R.layout.rcy_ny_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, NyItemBean item) {
                helper.setText(R.id.tv_name, item.getName());
            }
        };
        // The position is looked up in the adapter's current data, so it follows whatever list
        // setNyItemData last supplied.
        mItemAdapter.setOnItemClickListener((adapter, itemView, position) -> onItemClick(mItemAdapter.getData().get(position)));
        mRcyNyItem.setAdapter(mItemAdapter);
        // Starts in the logged-out look, with the money panel hidden and '登录/注册' as the name,
        // until the first getUserMsg answer arrives.
        setUser(null);
        if (mPresenter != null) mPresenter.initNyItem();
    }

    /** 每次回到这个标签（登录、改资料、绑手机之后）都重新取用户信息 */
    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) mPresenter.getUserMsg();
    }

    /**
     * Login-only items send a logged-out user to LoginActivity and stop there; other items start
     * from a copy of the item's intent, so the extra added below never changes the stored one.
     */
    private void onItemClick(NyItemBean item) {
        if (item.isNeedLogin() && !LoginUtil.isLogin()) {
            startActivity(new Intent(mActivity, LoginActivity.class));
            return;
        }
        Intent intent = new Intent(item.getIntent());
        // An intent carrying a 'canTake' extra is the withdraw entry: it is parked and a
        // verification code is requested, and setWithdrawMsg opens it only when that request
        // succeeds.
        if (intent.hasExtra("canTake")) {
            mWithdrawIntent = intent;
            mPresenter.sendWithdrawMessage();
            return;
        }
        // The prize list gets the user's activity group; while mUser is still null the page opens
        // without that extra.
        if (LotteryPrizeListActivity.class.getName().equals(intent.getComponent().getClassName()) && mUser != null) {
            intent.putExtra("activityGroupId", mUser.getActivityGroupId());
        }
        startActivity(intent);
    }

    /**
     * While logged out, a tap on either the header or the sign-in label goes to login; once logged
     * in only the sign-in label acts, and a header tap is ignored.
     */
    @OnClick({R.id.rl_user, R.id.tv_signIn})
    public void onViewClicked(View view) {
        if (!LoginUtil.isLogin()) {
            startActivity(new Intent(mActivity, LoginActivity.class));
        } else if (view.getId() == R.id.tv_signIn) {
            mPresenter.getSignInMessage();
        }
    }

    @Override
    public void setUserMsg(MyNYBean myNYBean) {
        // A failed result is shown the same way as being logged out, which also hides the money
        // panel.
        setUser(myNYBean.isResult() ? myNYBean.getData() : null);
    }

    /**
     * Stores the user for item clicks and redraws the header; with null only the name, phone and
     * sign-in text are reset, and the money figures keep their old text inside the hidden panel.
     */
    private void setUser(MyNYBean.DataBean user) {
        mUser = user;
        mLlMoney.setVisibility(user == null ? View.GONE : View.VISIBLE);
        if (user == null) {
            mTvName.setText("登录/注册");
            mTvPhone.setText("");
            mTvSignIn.setText("签到");
            return;
        }
        // Falls back to the login name when the nickname is null or empty.
        mTvName.setText(TextUtils.isEmpty(user.getNick_Name()) ? user.getUser_Name() : user.getNick_Name());
        mTvPhone.setText(user.getMobile());
        mTvSignIn.setText(user.isIs_Sign() ? "已签到" : "签到");
        mTvBalance.setText("余额\n¥" + DoubleUtils.format2decimals(user.getBalance()));
        mTvEarnings.setText("收益\n¥" + DoubleUtils.format2decimals(user.getEarnings()));
        mTvScore.setText("积分\n" + user.getScore());
        mTvCoupon.setText("优惠券\n" + user.getCoupon_Count());
        MyGlideUtils.loadImage(mActivity, user.getHead_Img(), mIvHead);
    }

    @Override
    public void setNyItemData(List<NyItemBean> list) {
        // Replaces the grid's list; later item clicks read from this new list.
        mItemAdapter.setNewData(list);
    }

    @Override
    public void setSignInMsg(BaseBean baseBean) {
        MyToastUtil.showShortMessage(baseBean.getMessage());
        // Only a successful sign-in refetches the user, so the label changes to '已签到' from the
        // server's Is_Sign flag and not locally.
        if (baseBean.isResult()) mPresenter.getUserMsg();
    }

    /** 验证码已发出去提现页填写；未绑定手机（"1"）去绑定，有提现在处理中（"2"）去提现记录 */
    @Override
    public void setWithdrawMsg(BaseBean baseBean) {
        MyToastUtil.showShortMessage(baseBean.getMessage());
        if (baseBean.isResult()) {
            // The parked intent is opened as it was copied in onItemClick; on success with no
            // parked intent nothing opens.
            if (mWithdrawIntent != null) startActivity(mWithdrawIntent);
        } else if ("1".equals(baseBean.getData())) {
            startActivity(new Intent(mActivity, BindPhone3Activity.class));
        } else if ("2".equals(baseBean.getData())) {
            startActivity(new Intent(mActivity, MyWithdrawCashActivity.class));
        }
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showProgressDialog() {
        if (mActivity != null) mActivity.showLoadingDialog();
    }

    @Override
    public void dismissProgressDialog() {
        if (mActivity != null) mActivity.dismissLoadingDialog();
    }

    @Override
    public Map<String, String> getParams(String s) {
        return null;
    }
}
