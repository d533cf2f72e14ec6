/*
 * Binds the phone text view of BindPhone1Activity and sends clicks on the back layout and the
 * change-binding text to its onViewClicked; unbind undoes both. The two clicked views are kept in
 * private fields only so their listeners can be removed later. unbind works once and throws on a
 * second call.
 */
package com.example.nyapp.activity.user.bind;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class BindPhone1Activity_ViewBinding implements Unbinder {
  private BindPhone1Activity target;

  private View mBackView;

  private View mChangeBindingView;

  @UiThread
  public BindPhone1Activity_ViewBinding(BindPhone1Activity target) {
    // The decor view is the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhone1Activity_ViewBinding(final BindPhone1Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view is not a TextView.
    target.mTvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bindPhone, "field 'mTvBindPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners hand the view to the same method, which tells them apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_changeBinding, "method 'onViewClicked'");
    mChangeBindingView = view;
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
    BindPhone1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBindPhone = null;

    // Listeners are cleared before the references are dropped, so the views no longer point back
    // at the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mChangeBindingView.setOnClickListener(null);
    mChangeBindingView = null;
  }
}
