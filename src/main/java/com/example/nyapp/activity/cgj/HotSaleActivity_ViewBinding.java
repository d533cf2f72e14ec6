/*
 * Connects HotSaleActivity to its layout. The one-argument constructor uses the window's decor
 * view as the root, stores the grid in mRcyCgjHotSale and sends taps on the back layout to
 * onViewClicked. unbind undoes this and may run only once.
 */
package com.example.nyapp.activity.cgj;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class HotSaleActivity_ViewBinding implements Unbinder {
  private HotSaleActivity target;

  private View layoutBackView;

  @UiThread
  public HotSaleActivity_ViewBinding(HotSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotSaleActivity_ViewBinding(final HotSaleActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is missing from the inflated layout, so a renamed view
    // fails at bind time and not on first use.
    target.mRcyCgjHotSale = Utils.findRequiredViewAsType(source, R.id.rcy_cgj_hotSale, "field 'mRcyCgjHotSale'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap on back
    // calls finish once.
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
    HotSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyCgjHotSale = null;

    // Removing the listener drops its captured reference to the activity.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
