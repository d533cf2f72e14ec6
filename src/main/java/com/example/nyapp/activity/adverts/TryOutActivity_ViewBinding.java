/*
 * Connects TryOutActivity to its layout: it assigns the list view field and routes clicks on the
 * back, my application and winners views to onViewClicked. Each clicked view is kept in a field so
 * unbind can detach its listener, and unbind may run only once.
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

public class TryOutActivity_ViewBinding implements Unbinder {
  private TryOutActivity target;

  private View layoutBackView;

  private View myApplicationView;

  private View winnersView;

  @UiThread
  public TryOutActivity_ViewBinding(TryOutActivity target) {
    // With no view given, lookups run against the window's decor view, which holds the content
    // view set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TryOutActivity_ViewBinding(final TryOutActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_try_out, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    // DebouncingOnClickListener filters taps that follow too closely on one just handled, then
    // calls onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_application, "method 'onViewClicked'");
    myApplicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_winners, "method 'onViewClicked'");
    winnersView = view;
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
    TryOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind hit the check above and throw instead of
    // touching null fields.
    this.target = null;

    // Releasing the field and the listeners drops the references from the views back to the
    // activity.
    target.mListView = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    myApplicationView.setOnClickListener(null);
    myApplicationView = null;
    winnersView.setOnClickListener(null);
    winnersView = null;
  }
}
