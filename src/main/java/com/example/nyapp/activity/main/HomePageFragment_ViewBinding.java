/*
 * Binds HomePageFragment's annotated view fields and click handlers to the inflated layout, and
 * undoes that in unbind. ButterKnife.bind(this, view) in the fragment constructs it. The
 * constructor looks up each required id in source, which fails if an id is missing or has the
 * wrong type. It stores the views in the target's fields and routes clicks on the lottery, six
 * entry and close-float views to onViewClicked. It keeps those clicked views so that unbind, which
 * may run once, can clear their listeners along with the target's fields.
 */
package com.example.nyapp.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Kept so unbind can clear this view's listener; the same view is also the target's mTvLottery.
   */
  private View viewLottery;
  private View viewCloseFloat;
  /** the promotion pages' entries */
  private final View[] viewEntries = new View[6];

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    target.mRcyBanner = Utils.findRequiredViewAsType(source, R.id.rcy_banner, "field 'mRcyBanner'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_lottery, "field 'mTvLottery' and method 'onViewClicked'");
    target.mTvLottery = Utils.castView(view, R.id.tv_lottery, "field 'mTvLottery'", TextView.class);
    viewLottery = view;
    // The debouncing listener drops a click that comes too soon after another, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlWorkstation = Utils.findRequiredViewAsType(source, R.id.ll_workstation, "field 'mLlWorkstation'", LinearLayout.class);
    target.mTvWorkstation = Utils.findRequiredViewAsType(source, R.id.tv_workstation, "field 'mTvWorkstation'", TextView.class);
    target.mRcyWorkstation = Utils.findRequiredViewAsType(source, R.id.rcy_workstation, "field 'mRcyWorkstation'", RecyclerView.class);
    target.mRcyCommend = Utils.findRequiredViewAsType(source, R.id.rcy_commend, "field 'mRcyCommend'", RecyclerView.class);
    target.mFlFloat = Utils.findRequiredViewAsType(source, R.id.fl_float, "field 'mFlFloat'", FrameLayout.class);
    target.mIvFloat = Utils.findRequiredViewAsType(source, R.id.iv_float, "field 'mIvFloat'", ImageView.class);
    // These ids are the entry cases of onViewClicked; their order fills viewEntries slots 0 to 5,
    // so that array's size must equal this length.
    int[] entries = {R.id.tv_homeActivity, R.id.tv_newHome, R.id.tv_cgj, R.id.tv_combination, R.id.tv_crowdfunding, R.id.tv_tryOut};
    for (int i = 0; i < entries.length; i++) {
      view = Utils.findRequiredView(source, entries[i], "method 'onViewClicked'");
      viewEntries[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.tv_closeFloat, "method 'onViewClicked'");
    viewCloseFloat = view;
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
    HomePageFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyBanner = null;
    target.mTvLottery = null;
    target.mLlWorkstation = null;
    target.mTvWorkstation = null;
    target.mRcyWorkstation = null;
    target.mRcyCommend = null;
    target.mFlFloat = null;
    target.mIvFloat = null;

    viewLottery.setOnClickListener(null);
    viewLottery = null;
    viewCloseFloat.setOnClickListener(null);
    viewCloseFloat = null;
    // The constructor fills every slot, so none is null here.
    for (int i = 0; i < viewEntries.length; i++) {
      viewEntries[i].setOnClickListener(null);
      viewEntries[i] = null;
    }
  }
}
