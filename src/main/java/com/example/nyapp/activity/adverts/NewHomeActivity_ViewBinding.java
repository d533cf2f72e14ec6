/*
 * Connects NewHomeActivity's five clickable views to onViewClicked. The constructor finds each id
 * under source, stores the view and installs a debouncing listener that forwards the tap. unbind
 * removes all five listeners and clears the fields and the target. The ids here must match
 * NewHomeActivity's @OnClick list.
 */
package com.example.nyapp.activity.adverts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class NewHomeActivity_ViewBinding implements Unbinder {
  private NewHomeActivity target;

  private View view7f0802ec;

  private View view7f080079;

  private View view7f0803e5;

  private View view7f0803e7;

  private View view7f0803ea;

  @UiThread
  public NewHomeActivity_ViewBinding(NewHomeActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be inflated
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHomeActivity_ViewBinding(final NewHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent under source, so a layout missing any of these ids
    // fails while binding.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view7f0802ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blind_box1, "method 'onViewClicked'");
    view7f080079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_list_11, "method 'onViewClicked'");
    view7f0803e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_list_21, "method 'onViewClicked'");
    view7f0803e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_list_31, "method 'onViewClicked'");
    view7f0803ea = view;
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
    NewHomeActivity target = this.target;
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the listeners releases the activity they capture, and nulling the fields lets the
    // views go.
    view7f0802ec.setOnClickListener(null);
    view7f0802ec = null;
    view7f080079.setOnClickListener(null);
    view7f080079 = null;
    view7f0803e5.setOnClickListener(null);
    view7f0803e5 = null;
    view7f0803e7.setOnClickListener(null);
    view7f0803e7 = null;
    view7f0803ea.setOnClickListener(null);
    view7f0803ea = null;
  }
}
