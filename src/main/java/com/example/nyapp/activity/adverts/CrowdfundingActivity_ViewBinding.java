/*
 * Wires the activity's back layout to its onClick through a debouncing listener and removes that
 * wiring on unbind.
 */
package com.example.nyapp.activity.adverts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class CrowdfundingActivity_ViewBinding implements Unbinder {
  private CrowdfundingActivity target;

  private View viewLayoutBack;

  @UiThread
  public CrowdfundingActivity_ViewBinding(CrowdfundingActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrowdfundingActivity_ViewBinding(final CrowdfundingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no layout_back view; the text names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    viewLayoutBack = view;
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
    CrowdfundingActivity target = this.target;
    // A second unbind throws, since the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
  }
}
