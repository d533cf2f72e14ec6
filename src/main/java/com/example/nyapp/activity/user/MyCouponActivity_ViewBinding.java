/*
 * Binds MyCouponActivity's list field and back-button handler to its layout through ButterKnife,
 * and unbind reverses both. The one-argument constructor searches from the window's decor view, so
 * the layout must already be set.
 */
package com.example.nyapp.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  private View mLayoutBackView;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rcy_coupon is absent or is not a RecyclerView.
    target.mRcyCoupon = Utils.findRequiredViewAsType(source, R.id.rcy_coupon, "field 'mRcyCoupon'", RecyclerView.class);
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
    MyCouponActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyCoupon = null;

    // Dropping the listener stops the view from holding on to the activity.
    mLayoutBackView.setOnClickListener(null);
    mLayoutBackView = null;
  }
}
