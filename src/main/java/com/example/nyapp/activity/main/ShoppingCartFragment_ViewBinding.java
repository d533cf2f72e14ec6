/*
 * Connects ShoppingCartFragment to its layout: the constructor finds each required view, fills the
 * fragment's fields, and attaches listeners to the back button, select-all box, delete button and
 * settle button, all forwarding to onViewClicked. unbind clears the fields and detaches the four
 * listeners, and throws if the bindings were already cleared.
 */
package com.example.nyapp.activity.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners; the delete button
   * has no fragment field and is reached only through viewDelete.
   */
  private View viewBack;
  private View viewAll;
  private View viewDelete;
  private View viewSettlement;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are found once and then cast, so a wrong view
    // type in the layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'mLayoutBack' and method 'onViewClicked'");
    target.mLayoutBack = Utils.castView(view, R.id.layout_back, "field 'mLayoutBack'", TextView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRcyShoppingCart = Utils.findRequiredViewAsType(source, R.id.rcy_shoppingCart, "field 'mRcyShoppingCart'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'mCbAll' and method 'onViewClicked'");
    target.mCbAll = Utils.castView(view, R.id.cb_all, "field 'mCbAll'", CheckBox.class);
    viewAll = view;
    // An ordinary click listener on the select-all box runs after the box has toggled, so
    // onViewClicked reads its new state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'mTvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'mTvSettlement' and method 'onViewClicked'");
    target.mTvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'mTvSettlement'", TextView.class);
    viewSettlement = view;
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
    ShoppingCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above instead
    // of running twice.
    this.target = null;

    target.mLayoutBack = null;
    target.mRcyShoppingCart = null;
    target.mCbAll = null;
    target.mTvTotalPrice = null;
    target.mTvSettlement = null;

    // Detaching the listeners drops each view's hold on the fragment captured by its listener.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewSettlement.setOnClickListener(null);
    viewSettlement = null;
  }
}
