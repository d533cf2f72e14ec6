/*
 * Binds OrderSubmitActivity's view fields and its five click targets: the submit button, the
 * coupon picker, back, the consignee area and the return-to-cart text. All five route to the same
 * onViewClicked(View), so the activity tells them apart by the view it receives. Lookups fail when
 * an id is missing, so the binding must be built after the layout exists. unbind nulls the fields
 * and detaches each listener, and it can run only once.
 */
package com.example.nyapp.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class OrderSubmitActivity_ViewBinding implements Unbinder {
  private OrderSubmitActivity target;

  /**
   * These five view fields hold the clickable views only so unbind can detach their listeners.
   */
  private View view7f0800af;

  private View view7f080325;

  private View view7f0802ec;

  private View view7f080315;

  private View view7f0806f2;

  @UiThread
  public OrderSubmitActivity_ViewBinding(OrderSubmitActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSubmitActivity_ViewBinding(final OrderSubmitActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent or the view is not of the
    // given class.
    target.mTvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_ConsigneeName, "field 'mTvConsigneeName'", TextView.class);
    target.mTvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_ConsigneePhone, "field 'mTvConsigneePhone'", TextView.class);
    target.mTvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_ConsigneeAddress, "field 'mTvConsigneeAddress'", TextView.class);
    target.mTvInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_InvoiceInfo, "field 'mTvInvoiceInfo'", TextView.class);
    target.mRcySubmitOrderList = Utils.findRequiredViewAsType(source, R.id.rcy_submitOrderList, "field 'mRcySubmitOrderList'", RecyclerView.class);
    target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_allMoney, "field 'mTvAllMoney'", TextView.class);
    target.mTvFreePrice = Utils.findRequiredViewAsType(source, R.id.tv_FreePrice, "field 'mTvFreePrice'", TextView.class);
    target.mLlFreePrice = Utils.findRequiredViewAsType(source, R.id.ll_FreePrice, "field 'mLlFreePrice'", RelativeLayout.class);
    target.mTvLogisticMoney = Utils.findRequiredViewAsType(source, R.id.tv_LogisticMoney, "field 'mTvLogisticMoney'", TextView.class);
    target.mRlLogisticMoney = Utils.findRequiredViewAsType(source, R.id.rl_LogisticMoney, "field 'mRlLogisticMoney'", RelativeLayout.class);
    target.mTvAllPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_allPayMoney, "field 'mTvAllPayMoney'", TextView.class);
    target.mTvLogisticFee = Utils.findRequiredViewAsType(source, R.id.tv_LogisticFee, "field 'mTvLogisticFee'", TextView.class);
    // The submit button is both a field and a click target: it is found once as a plain View, then
    // cast to Button, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_submitOrder, "field 'mBtnSubmitOrder' and method 'onViewClicked'");
    target.mBtnSubmitOrder = Utils.castView(view, R.id.btn_submitOrder, "field 'mBtnSubmitOrder'", Button.class);
    view7f0800af = view;
    // Passing v lets the shared handler branch on which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlSubmitOrder = Utils.findRequiredViewAsType(source, R.id.ll_submitOrder, "field 'mLlSubmitOrder'", LinearLayout.class);
    target.mTvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'mTvEarnings'", TextView.class);
    target.mRlEarnings = Utils.findRequiredViewAsType(source, R.id.rl_earnings, "field 'mRlEarnings'", RelativeLayout.class);
    target.mTvProNum = Utils.findRequiredViewAsType(source, R.id.tv_proNum, "field 'mTvProNum'", TextView.class);
    target.mTvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_couponMoney, "field 'mTvCouponMoney'", TextView.class);
    target.mRlOrderCoupon = Utils.findRequiredViewAsType(source, R.id.rl_orderCoupon, "field 'mRlOrderCoupon'", RelativeLayout.class);
    // Uses the same field-plus-click pattern as the submit button, with a LinearLayout cast.
    view = Utils.findRequiredView(source, R.id.ll_checkCoupon, "field 'mLlCheckCoupon' and method 'onViewClicked'");
    target.mLlCheckCoupon = Utils.castView(view, R.id.ll_checkCoupon, "field 'mLlCheckCoupon'", LinearLayout.class);
    view7f080325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCouponDetail = Utils.findRequiredViewAsType(source, R.id.tv_couponDetail, "field 'mTvCouponDetail'", TextView.class);
    // Plain findRequiredView with no class check, because the field receives a bare View.
    target.mViewToCoupon = Utils.findRequiredView(source, R.id.view_toCoupon, "field 'mViewToCoupon'");
    // The back, consignee and return-to-cart views are click-only; the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view7f0802ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Consignee, "method 'onViewClicked'");
    view7f080315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_returnShoppingCar, "method 'onViewClicked'");
    view7f0806f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSubmitActivity target = this.target;
    // A second unbind throws here rather than clearing an activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the activity reads null.
    target.mTvConsigneeName = null;
    target.mTvConsigneePhone = null;
    target.mTvConsigneeAddress = null;
    target.mTvInvoiceInfo = null;
    target.mRcySubmitOrderList = null;
    target.mTvAllMoney = null;
    target.mTvFreePrice = null;
    target.mLlFreePrice = null;
    target.mTvLogisticMoney = null;
    target.mRlLogisticMoney = null;
    target.mTvAllPayMoney = null;
    target.mTvLogisticFee = null;
    target.mBtnSubmitOrder = null;
    target.mLlSubmitOrder = null;
    target.mTvEarnings = null;
    target.mRlEarnings = null;
    target.mTvProNum = null;
    target.mTvCouponMoney = null;
    target.mRlOrderCoupon = null;
    target.mLlCheckCoupon = null;
    target.mTvCouponDetail = null;
    target.mViewToCoupon = null;

    // Each listener is cleared before its reference is dropped, in the same order the listeners
    // were bound.
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
    view7f080325.setOnClickListener(null);
    view7f080325 = null;
    view7f0802ec.setOnClickListener(null);
    view7f0802ec = null;
    view7f080315.setOnClickListener(null);
    view7f080315 = null;
    view7f0806f2.setOnClickListener(null);
    view7f0806f2 = null;
  }
}
