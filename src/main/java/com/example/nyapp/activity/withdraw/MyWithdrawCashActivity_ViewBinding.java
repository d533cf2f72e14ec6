/*
 * Links MyWithdrawCashActivity's RecyclerView field to its view and sends clicks on the back
 * layout to onViewClicked. unbind clears the field and the listener, and it may run only once.
 */
package com.example.nyapp.activity.withdraw;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class MyWithdrawCashActivity_ViewBinding implements Unbinder {
  private MyWithdrawCashActivity target;

  /**
   * The back layout, kept only so unbind can detach its listener.
   */
  private View mLayoutBackView;

  @UiThread
  public MyWithdrawCashActivity_ViewBinding(MyWithdrawCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWithdrawCashActivity_ViewBinding(final MyWithdrawCashActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rcy_withdraw is missing or is not a RecyclerView.
    target.mRcyWithdraw = Utils.findRequiredViewAsType(source, R.id.rcy_withdraw, "field 'mRcyWithdraw'", RecyclerView.class);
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
    MyWithdrawCashActivity target = this.target;
    // The target is null after the first unbind, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyWithdraw = null;

    // The listener is removed before the reference is dropped, so the view stops holding a link to
    // the activity.
    mLayoutBackView.setOnClickListener(null);
    mLayoutBackView = null;
  }
}
