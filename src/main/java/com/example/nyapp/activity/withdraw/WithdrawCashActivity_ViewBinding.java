/*
 * Connects WithdrawCashActivity's annotated view fields and its click handler to the views under a
 * given root. The constructor looks up each required view, casts it when a field needs a typed
 * view, and attaches debouncing listeners that all forward to onViewClicked. The one-argument
 * constructor uses the activity's window decor view as the root. Views that carry a listener are
 * kept in fields so that unbind can detach them later.
 */
package com.example.nyapp.activity.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class WithdrawCashActivity_ViewBinding implements Unbinder {
  private WithdrawCashActivity target;

  private View mBtnPhoneCodeView;

  private View mTvCancelView;

  private View mTvSubmitView;

  @UiThread
  public WithdrawCashActivity_ViewBinding(WithdrawCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawCashActivity_ViewBinding(final WithdrawCashActivity target, View source) {
    this.target = target;

    View view;
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    target.mEtApplyWithdrawCash = Utils.findRequiredViewAsType(source, R.id.et_apply_withdraw_cash, "field 'mEtApplyWithdrawCash'", EditText.class);
    // The phone-code button is both a field and a click source, so it is looked up once, cast for
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_phoneCode, "field 'mBtnPhoneCode' and method 'onViewClicked'");
    target.mBtnPhoneCode = Utils.castView(view, R.id.btn_phoneCode, "field 'mBtnPhoneCode'", Button.class);
    mBtnPhoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Cancel and submit have no field in the activity. They are kept here only so that unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    mTvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    mTvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and every listener set in the constructor. A second call
   * finds target already null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    WithdrawCashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsg = null;
    target.mEtApplyWithdrawCash = null;
    target.mBtnPhoneCode = null;
    target.mTvTitle = null;

    mBtnPhoneCodeView.setOnClickListener(null);
    mBtnPhoneCodeView = null;
    mTvCancelView.setOnClickListener(null);
    mTvCancelView = null;
    mTvSubmitView.setOnClickListener(null);
    mTvSubmitView = null;
  }
}
