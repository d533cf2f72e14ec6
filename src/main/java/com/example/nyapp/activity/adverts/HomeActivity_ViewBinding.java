/*
 * Connects HomeActivity's six clickable views to its onViewClicked method and later detaches them.
 * The constructor looks up each id under a source view, keeps the view in a field and installs a
 * listener that forwards the tapped view. unbind clears the target and every listener, and may run
 * only once per binding.
 */
package com.example.nyapp.activity.adverts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View view7f0802ec;

  private View view7f08007a;

  private View view7f0803df;

  private View view7f08051c;

  private View view7f0803e8;

  private View view7f08051d;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // With only the activity given, lookups start at the window's decor view, so the whole
    // inflated layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The text argument describes
    // this binding in that error, so a layout missing any of the six ids fails at bind time rather
    // than on tap.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view7f0802ec = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not call onViewClicked twice and start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blind_box_1, "method 'onViewClicked'");
    view7f08007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_find_1_1, "method 'onViewClicked'");
    view7f0803df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_bt_1, "method 'onViewClicked'");
    view7f08051c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_list_2_1, "method 'onViewClicked'");
    view7f0803e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_bt_2, "method 'onViewClicked'");
    view7f08051d = view;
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
    HomeActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener releases the anonymous classes that capture target, so the views no
    // longer call into the activity.
    view7f0802ec.setOnClickListener(null);
    view7f0802ec = null;
    view7f08007a.setOnClickListener(null);
    view7f08007a = null;
    view7f0803df.setOnClickListener(null);
    view7f0803df = null;
    view7f08051c.setOnClickListener(null);
    view7f08051c = null;
    view7f0803e8.setOnClickListener(null);
    view7f0803e8 = null;
    view7f08051d.setOnClickListener(null);
    view7f08051d = null;
  }
}
