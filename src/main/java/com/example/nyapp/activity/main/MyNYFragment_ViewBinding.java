/*
 * Wires MyNYFragment to its layout: the constructor looks up each required view in the inflated
 * source, stores it in the fragment's fields, and attaches click listeners to the sign-in label
 * and the header row that forward to onViewClicked. unbind undoes this, clearing the fields and
 * detaching both listeners, and a second unbind throws.
 */
package com.example.nyapp.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class MyNYFragment_ViewBinding implements Unbinder {
  private MyNYFragment target;

  /**
   * Kept only so unbind can remove the listeners; the header row has no field in the fragment.
   */
  private View viewUser;
  private View viewSignIn;

  @UiThread
  public MyNYFragment_ViewBinding(final MyNYFragment target, View source) {
    this.target = target;

    View view;
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The sign-in label is both a field and a click target, so it is found once, cast to TextView,
    // and also kept in viewSignIn.
    view = Utils.findRequiredView(source, R.id.tv_signIn, "field 'mTvSignIn' and method 'onViewClicked'");
    target.mTvSignIn = Utils.castView(view, R.id.tv_signIn, "field 'mTvSignIn'", TextView.class);
    viewSignIn = view;
    // DebouncingOnClickListener drops a tap that arrives while the previous one is still being
    // debounced before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'mLlMoney'", LinearLayout.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'mTvEarnings'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mRcyNyItem = Utils.findRequiredViewAsType(source, R.id.rcy_nyItem, "field 'mRcyNyItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_user, "method 'onViewClicked'");
    viewUser = view;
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
    MyNYFragment target = this.target;
    // target is cleared right after this check, so any later call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvSignIn = null;
    target.mLlMoney = null;
    target.mTvBalance = null;
    target.mTvEarnings = null;
    target.mTvScore = null;
    target.mTvCoupon = null;
    target.mRcyNyItem = null;

    // Removing the listeners drops each view's hold on the fragment captured by the anonymous
    // listener.
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewUser.setOnClickListener(null);
    viewUser = null;
  }
}
