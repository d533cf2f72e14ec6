/*
 * Finds the discount-package RecyclerView under a root view and stores it in the activity's field,
 * and sends debounced clicks on the back layout to the activity's onViewClicked. The constructor
 * does all of the binding, and unbind clears the field and the listener, so it must run once,
 * after construction.
 */
package com.example.nyapp.activity.product;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class DiscountPackageActivity_ViewBinding implements Unbinder {
  private DiscountPackageActivity target;

  private View view7f0802ec;

  @UiThread
  public DiscountPackageActivity_ViewBinding(DiscountPackageActivity target) {
    // Starts the search from the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountPackageActivity_ViewBinding(final DiscountPackageActivity target, View source) {
    this.target = target;

    View view;
    target.mRcyDiscountPackage = Utils.findRequiredViewAsType(source, R.id.rcy_DiscountPackage, "field 'mRcyDiscountPackage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener.
    view7f0802ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountPackageActivity target = this.target;
    // Calling unbind a second time throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyDiscountPackage = null;

    view7f0802ec.setOnClickListener(null);
    view7f0802ec = null;
  }
}
