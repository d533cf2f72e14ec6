/*
 * Connects SpikeActivity's layout to its fields. The constructor finds the list view and the back
 * layout in the source view, stores the list in target.mListView and routes clicks on the back
 * layout to target.onClick. unbind undoes both and may be called only once.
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

public class SpikeActivity_ViewBinding implements Unbinder {
  private SpikeActivity target;

  private View view7f0802ec;

  @UiThread
  public SpikeActivity_ViewBinding(SpikeActivity target) {
    // Searches from the activity window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpikeActivity_ViewBinding(final SpikeActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view_2, "field 'mListView'", ListView.class);
    // Required lookups throw when the id is absent from the layout instead of returning null.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    view7f0802ec = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpikeActivity target = this.target;
    // A second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    view7f0802ec.setOnClickListener(null);
    view7f0802ec = null;
  }
}
