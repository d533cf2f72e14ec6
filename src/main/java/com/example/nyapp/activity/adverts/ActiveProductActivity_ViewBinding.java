/*
 * Connects the ActiveProductActivity title view and back control. The constructor fills mTvTitle
 * and sends debounced back taps to onClick. It throws if either view is missing from the source.
 * unbind clears the title field and the listener.
 */
package com.example.nyapp.activity.adverts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class ActiveProductActivity_ViewBinding implements Unbinder {
  private ActiveProductActivity target;

  private View layoutBackView;

  @UiThread
  public ActiveProductActivity_ViewBinding(ActiveProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveProductActivity_ViewBinding(final ActiveProductActivity target, View source) {
    this.target = target;

    View view;
    // Throws if nav_title is absent or is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ActiveProductActivity target = this.target;
    // Once target has been cleared, a second unbind throws here, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
