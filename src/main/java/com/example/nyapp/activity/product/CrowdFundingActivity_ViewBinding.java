/*
 * Finds a CrowdFundingActivity's title text, title bar and web view under a root view, stores them
 * in the activity's fields, and sends debounced clicks on the back layout to the activity's
 * onViewClicked. The constructor does all of the binding, and unbind undoes it, so unbind can only
 * run after construction and only once.
 */
package com.example.nyapp.activity.product;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class CrowdFundingActivity_ViewBinding implements Unbinder {
  private CrowdFundingActivity target;

  private View view7f0802ec;

  @UiThread
  public CrowdFundingActivity_ViewBinding(CrowdFundingActivity target) {
    // With no root view given, the search starts from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrowdFundingActivity_ViewBinding(final CrowdFundingActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    // The clicked view is kept here so unbind can remove its listener later.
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
    CrowdFundingActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlTitle = null;
    target.mWebView = null;

    // The listener is removed so the view no longer refers to the activity after unbinding.
    view7f0802ec.setOnClickListener(null);
    view7f0802ec = null;
  }
}
