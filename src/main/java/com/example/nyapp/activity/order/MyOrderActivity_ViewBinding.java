/*
 * Binds MyOrderActivity's views by id into its four view fields and routes clicks on the
 * back-to-top image and the back layout to its onClick. Construction throws when a required id is
 * missing, and it keeps the two clickable views so unbind can remove their listeners. unbind
 * clears the activity's fields and may run only once. The one-argument constructor searches the
 * activity's decor view.
 */
package com.example.nyapp.activity.order;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;
import com.google.android.material.tabs.TabLayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View view7f080238;

  private View view7f0802ec;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back_top, "field 'mImgBackTop' and method 'onClick'");
    target.mImgBackTop = Utils.castView(view, R.id.img_back_top, "field 'mImgBackTop'", ImageView.class);
    view7f080238 = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its reset has run on the
    // main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'mTabOrder'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    view7f0802ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mImgBackTop = null;
    target.mTabOrder = null;

    view7f080238.setOnClickListener(null);
    view7f080238 = null;
    view7f0802ec.setOnClickListener(null);
    view7f0802ec = null;
  }
}
