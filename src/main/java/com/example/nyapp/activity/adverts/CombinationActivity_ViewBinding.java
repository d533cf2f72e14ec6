/*
 * Binds CombinationActivity's list view and back button through ButterKnife. The constructor finds
 * the list by id under the decor view and wires the back view's clicks, debounced, into
 * target.onClick; unbind clears the list field and that listener, and throws if called a second
 * time.
 */
package com.example.nyapp.activity.adverts;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class CombinationActivity_ViewBinding implements Unbinder {
  private CombinationActivity target;

  private View view7f0802ec;

  @UiThread
  public CombinationActivity_ViewBinding(CombinationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CombinationActivity_ViewBinding(final CombinationActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.clist_view_2, "field 'mListView'", ListView.class);
    // The back view gets no field; it is kept here only so unbind can detach its listener.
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
    CombinationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    view7f0802ec.setOnClickListener(null);
    view7f0802ec = null;
  }
}
