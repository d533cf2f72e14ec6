/*
 * Connects ClassificationFragment's four view fields to the views with matching ids under a given
 * root view, and clears them again on unbind. The constructor fills the fields, and unbind nulls
 * them and drops its reference to the fragment, so unbind can run only once.
 */
package com.example.nyapp.activity.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;

public class ClassificationFragment_ViewBinding implements Unbinder {
  private ClassificationFragment target;

  @UiThread
  public ClassificationFragment_ViewBinding(ClassificationFragment target, View source) {
    this.target = target;

    // A lookup by a required id fails with an exception, with the quoted field description in its
    // message, if the id is missing or the view has the wrong type.
    target.mRcyLeft = Utils.findRequiredViewAsType(source, R.id.rcy_left, "field 'mRcyLeft'", RecyclerView.class);
    target.mRcyRight = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRcyRight'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // The top bar is kept as a plain View, so no cast is done.
    target.mViewTopBar = Utils.findRequiredView(source, R.id.view_topBar, "field 'mViewTopBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationFragment target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyLeft = null;
    target.mRcyRight = null;
    target.mSwipeToLoadLayout = null;
    target.mViewTopBar = null;
  }
}
