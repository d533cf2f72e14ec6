/*
 * Binds OrderDetailActivity's annotated view fields and its back-button click with ButterKnife.
 * The constructor finds each view by id under a root view and assigns it into the activity; unbind
 * reverses this. The lookups fail when an id is missing, so the binding must be created after the
 * layout is inflated. target and the back view are the only state kept between the constructor and
 * unbind, and unbind can run only once.
 */
package com.example.nyapp.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; from then on a null value marks the binding as already cleared.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on the back view.
   */
  private View view7f0802ec;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, and uses the
    // quoted text to name the field in the message.
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'mTvOrderNo'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUserName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddDate = Utils.findRequiredViewAsType(source, R.id.tv_addDate, "field 'mTvAddDate'", TextView.class);
    target.mTvReceivingName = Utils.findRequiredViewAsType(source, R.id.tv_receivingName, "field 'mTvReceivingName'", TextView.class);
    target.mTvReceivingPhone = Utils.findRequiredViewAsType(source, R.id.tv_receivingPhone, "field 'mTvReceivingPhone'", TextView.class);
    target.mTvReceivingAddress = Utils.findRequiredViewAsType(source, R.id.tv_receivingAddress, "field 'mTvReceivingAddress'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'mTvPayType'", TextView.class);
    target.mTvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoiceType, "field 'mTvInvoiceType'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_Message, "field 'mTvMessage'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_allMoney, "field 'mTvAllMoney'", TextView.class);
    target.mTvLogisticsMoney = Utils.findRequiredViewAsType(source, R.id.tv_logisticsMoney, "field 'mTvLogisticsMoney'", TextView.class);
    target.mRlLogisticsMoney = Utils.findRequiredViewAsType(source, R.id.rl_logisticsMoney, "field 'mRlLogisticsMoney'", RelativeLayout.class);
    target.mTvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_couponMoney, "field 'mTvCouponMoney'", TextView.class);
    target.mRlCouponMoney = Utils.findRequiredViewAsType(source, R.id.rl__couponMoney, "field 'mRlCouponMoney'", RelativeLayout.class);
    target.mTvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_DiscountMoney, "field 'mTvDiscountMoney'", TextView.class);
    target.mRlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'mRlDiscount'", RelativeLayout.class);
    target.mTvAllPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_allPayMoney, "field 'mTvAllPayMoney'", TextView.class);
    target.mTvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'mTvEarnings'", TextView.class);
    target.mRlEarnings = Utils.findRequiredViewAsType(source, R.id.rl_earnings, "field 'mRlEarnings'", RelativeLayout.class);
    // The back view is not stored on the activity; only its click is routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view7f0802ec = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call to unbind fails here instead of touching an activity that has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views; any use of these fields after unbind sees
    // null.
    target.mTvOrderNo = null;
    target.mTvState = null;
    target.mTvUserName = null;
    target.mTvPhone = null;
    target.mTvAddDate = null;
    target.mTvReceivingName = null;
    target.mTvReceivingPhone = null;
    target.mTvReceivingAddress = null;
    target.mTvPayType = null;
    target.mTvInvoiceType = null;
    target.mTvMessage = null;
    target.mLlContent = null;
    target.mTvAllMoney = null;
    target.mTvLogisticsMoney = null;
    target.mRlLogisticsMoney = null;
    target.mTvCouponMoney = null;
    target.mRlCouponMoney = null;
    target.mTvDiscountMoney = null;
    target.mRlDiscount = null;
    target.mTvAllPayMoney = null;
    target.mTvEarnings = null;
    target.mRlEarnings = null;

    // The listener is detached before the reference is dropped, so the back view no longer calls
    // into the activity.
    view7f0802ec.setOnClickListener(null);
    view7f0802ec = null;
  }
}
