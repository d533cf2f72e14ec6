/*
 * Binds the views of PayActivity's layout into the activity's fields and sends clicks on three of
 * those views to its onViewClicked method. The constructor looks each view up by id and stores it
 * on the target. For each clickable view it also keeps a private reference, so that its listener
 * can be removed later. unbind reverses all of this and must run only once per binding; a second
 * call throws.
 */
package com.example.nyapp.activity.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the check that stops a second unbind.
   */
  private PayActivity target;

  /**
   * These three references exist only so that unbind can detach their click listeners. The back
   * layout has no field on the activity, so mLayoutBackView is the only handle to it.
   */
  private View mTvNextView;
  private View mCbBalanceView;
  private View mLayoutBackView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches the whole window's decor view for the ids, so the activity's content view must
    // already be set before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type. The
    // quoted description names the field in that error.
    target.mTvReminder = Utils.findRequiredViewAsType(source, R.id.tv_Reminder, "field 'mTvReminder'", TextView.class);
    target.mTvManufName = Utils.findRequiredViewAsType(source, R.id.tv_ManufName, "field 'mTvManufName'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_OrderNo, "field 'mTvOrderNo'", TextView.class);
    target.mTvPayInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_PayInfoTitle, "field 'mTvPayInfoTitle'", TextView.class);
    target.mLlPayInfoContent = Utils.findRequiredViewAsType(source, R.id.ll_PayInfoContent, "field 'mLlPayInfoContent'", LinearLayout.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'mTvTotalMoney'", TextView.class);
    target.mTvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_couponMoney, "field 'mTvCouponMoney'", TextView.class);
    target.mRlOrderCoupon = Utils.findRequiredViewAsType(source, R.id.rl_orderCoupon, "field 'mRlOrderCoupon'", RelativeLayout.class);
    target.mTvTotalPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_TotalPayPrice, "field 'mTvTotalPayPrice'", TextView.class);
    target.mTvBalancePrice = Utils.findRequiredViewAsType(source, R.id.tv_balancePrice, "field 'mTvBalancePrice'", TextView.class);
    target.mRlBalancePrice = Utils.findRequiredViewAsType(source, R.id.rl_balance_Price, "field 'mRlBalancePrice'", RelativeLayout.class);
    // The view is found once as a plain View and then cast. This way the stored field and the
    // click source are the same object.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    mTvNextView = view;
    // The debouncing listener drops rapid repeated clicks. All three listeners call the same
    // onViewClicked, which has to tell them apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'mTvEarnings'", TextView.class);
    target.mRlEarnings = Utils.findRequiredViewAsType(source, R.id.rl_earnings, "field 'mRlEarnings'", RelativeLayout.class);
    // For a CheckBox, the platform toggles the checked state before the click listener fires. So
    // onViewClicked already sees the new state.
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'mCbBalance' and method 'onViewClicked'");
    target.mCbBalance = Utils.castView(view, R.id.cb_balance, "field 'mCbBalance'", CheckBox.class);
    mCbBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAllBalance = Utils.findRequiredViewAsType(source, R.id.tv_allBalance, "field 'mTvAllBalance'", TextView.class);
    target.mEtBalancePwd = Utils.findRequiredViewAsType(source, R.id.et_balancePwd, "field 'mEtBalancePwd'", EditText.class);
    target.mRlBalancePwd = Utils.findRequiredViewAsType(source, R.id.rl_balancePwd, "field 'mRlBalancePwd'", RelativeLayout.class);
    // The back layout is bound only for its click. No activity field receives it.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    mLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    // After this point the activity's view fields are null, so it must not use them.
    target.mTvReminder = null;
    target.mTvManufName = null;
    target.mTvOrderNo = null;
    target.mTvPayInfoTitle = null;
    target.mLlPayInfoContent = null;
    target.mEtRemark = null;
    target.mTvTotalMoney = null;
    target.mTvCouponMoney = null;
    target.mRlOrderCoupon = null;
    target.mTvTotalPayPrice = null;
    target.mTvBalancePrice = null;
    target.mRlBalancePrice = null;
    target.mTvNext = null;
    target.mTvEarnings = null;
    target.mRlEarnings = null;
    target.mCbBalance = null;
    target.mTvAllBalance = null;
    target.mEtBalancePwd = null;
    target.mRlBalancePwd = null;

    // Removing the listeners drops the anonymous classes, which each hold a reference to the
    // activity.
    mTvNextView.setOnClickListener(null);
    mTvNextView = null;
    mCbBalanceView.setOnClickListener(null);
    mCbBalanceView = null;
    mLayoutBackView.setOnClickListener(null);
    mLayoutBackView = null;
  }
}
