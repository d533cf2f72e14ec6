/*
 * Connects CGJActivity to the views of its layout and sends their clicks to the activity. The
 * constructor looks up each required view under a root view and stores it in the matching activity
 * field. It gives eleven clickable views a debouncing listener that calls target.onViewClicked
 * with the clicked view, and keeps those eleven views in private fields. unbind must come after
 * the constructor and may run only once: it clears the activity's view fields, removes the
 * listeners and drops every reference this object holds. After that the activity's bound fields
 * are null until a new binding is made.
 */
package com.example.nyapp.activity.cgj;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;
import com.example.nyapp.view.CountdownTextView;

public class CGJActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private CGJActivity target;

  /**
   * This field and the ten below keep each view that got a click listener, so unbind can remove
   * the listener later. layout_back, iv_refresh and ll_homeSearch have no activity field, so these
   * fields are the only references to them.
   */
  private View rlCgjCountdown1View;

  private View rlCgjCountdown2View;

  private View rlCgjCountdown3View;

  private View rlCgjCountdown4View;

  private View rlCgjCountdown5View;

  private View ivCgj3View;

  private View ivCgj4View;

  private View ivCgj5View;

  private View layoutBackView;

  private View ivRefreshView;

  private View llHomeSearchView;

  /**
   * Uses the window's decor view as the search root. The activity's content view must therefore
   * already be set, or every required lookup below fails.
   */
  @UiThread
  public CGJActivity_ViewBinding(CGJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CGJActivity_ViewBinding(final CGJActivity target, View source) {
    this.target = target;

    // A scratch variable reused for every view that is both a field and a click target, and for
    // the click-only views at the end.
    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class. It throws
    // IllegalStateException when the id is missing or the type does not match. The quoted string
    // is used only to describe the field in that error.
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mIvCgjBg1 = Utils.findRequiredViewAsType(source, R.id.iv_cgj_bg1, "field 'mIvCgjBg1'", ImageView.class);
    target.mTvCgjCountdownTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_CountdownTitle1, "field 'mTvCgjCountdownTitle1'", TextView.class);
    target.mCtvCgjCountdownTime1 = Utils.findRequiredViewAsType(source, R.id.ctv_cgj_CountdownTime1, "field 'mCtvCgjCountdownTime1'", CountdownTextView.class);
    target.mLlCgjCountdown1 = Utils.findRequiredViewAsType(source, R.id.ll_cgj_Countdown1, "field 'mLlCgjCountdown1'", LinearLayout.class);
    target.mIvCgjCountdownProPic1 = Utils.findRequiredViewAsType(source, R.id.iv_cgj_Countdown_ProPic1, "field 'mIvCgjCountdownProPic1'", ImageView.class);
    target.mTvCgjCountdownProName1 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProName1, "field 'mTvCgjCountdownProName1'", TextView.class);
    target.mTvCgjCountdownProNameStr1 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProNameStr1, "field 'mTvCgjCountdownProNameStr1'", TextView.class);
    // The two-step form, findRequiredView then castView, is used because this view is needed
    // twice: as a typed activity field and as the untyped click target kept in
    // rlCgjCountdown1View.
    view = Utils.findRequiredView(source, R.id.rl_cgj_Countdown1, "field 'mRlCgjCountdown1' and method 'onViewClicked'");
    target.mRlCgjCountdown1 = Utils.castView(view, R.id.rl_cgj_Countdown1, "field 'mRlCgjCountdown1'", RelativeLayout.class);
    rlCgjCountdown1View = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread re-enables
    // clicks, so a quick double tap reaches onViewClicked once. All eleven click targets call the
    // same method, so onViewClicked must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Countdown slots 2 to 5 each bind picture, name, spec, price, title, countdown time and
    // container views. Slot 1 instead has a ProNameStr text view and no spec or price view, so
    // code handling the slots generically cannot assume the same fields in slot 1.
    target.mIvCgjCountdownProPic2 = Utils.findRequiredViewAsType(source, R.id.iv_cgj_Countdown_ProPic2, "field 'mIvCgjCountdownProPic2'", ImageView.class);
    target.mTvCgjCountdownProName2 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProName2, "field 'mTvCgjCountdownProName2'", TextView.class);
    target.mTvCgjCountdownProSpec2 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProSpec2, "field 'mTvCgjCountdownProSpec2'", TextView.class);
    target.mTvCgjCountdownProPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProPrice2, "field 'mTvCgjCountdownProPrice2'", TextView.class);
    target.mTvCgjCountdownTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_CountdownTitle2, "field 'mTvCgjCountdownTitle2'", TextView.class);
    target.mCtvCgjCountdownTime2 = Utils.findRequiredViewAsType(source, R.id.ctv_cgj_CountdownTime2, "field 'mCtvCgjCountdownTime2'", CountdownTextView.class);
    target.mLlCgjCountdown2 = Utils.findRequiredViewAsType(source, R.id.ll_cgj_Countdown2, "field 'mLlCgjCountdown2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_cgj_Countdown2, "field 'mRlCgjCountdown2' and method 'onViewClicked'");
    target.mRlCgjCountdown2 = Utils.castView(view, R.id.rl_cgj_Countdown2, "field 'mRlCgjCountdown2'", RelativeLayout.class);
    rlCgjCountdown2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvCgjCountdownProPic3 = Utils.findRequiredViewAsType(source, R.id.iv_cgj_Countdown_ProPic3, "field 'mIvCgjCountdownProPic3'", ImageView.class);
    target.mTvCgjCountdownProName3 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProName3, "field 'mTvCgjCountdownProName3'", TextView.class);
    target.mTvCgjCountdownProSpec3 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProSpec3, "field 'mTvCgjCountdownProSpec3'", TextView.class);
    target.mTvCgjCountdownProPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProPrice3, "field 'mTvCgjCountdownProPrice3'", TextView.class);
    target.mTvCgjCountdownTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_CountdownTitle3, "field 'mTvCgjCountdownTitle3'", TextView.class);
    target.mCtvCgjCountdownTime3 = Utils.findRequiredViewAsType(source, R.id.ctv_cgj_CountdownTime3, "field 'mCtvCgjCountdownTime3'", CountdownTextView.class);
    target.mLlCgjCountdown3 = Utils.findRequiredViewAsType(source, R.id.ll_cgj_Countdown3, "field 'mLlCgjCountdown3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_cgj_Countdown3, "field 'mRlCgjCountdown3' and method 'onViewClicked'");
    target.mRlCgjCountdown3 = Utils.castView(view, R.id.rl_cgj_Countdown3, "field 'mRlCgjCountdown3'", RelativeLayout.class);
    rlCgjCountdown3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvCgjCountdownProPic4 = Utils.findRequiredViewAsType(source, R.id.iv_cgj_Countdown_ProPic4, "field 'mIvCgjCountdownProPic4'", ImageView.class);
    target.mTvCgjCountdownProName4 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProName4, "field 'mTvCgjCountdownProName4'", TextView.class);
    target.mTvCgjCountdownProSpec4 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProSpec4, "field 'mTvCgjCountdownProSpec4'", TextView.class);
    target.mTvCgjCountdownProPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProPrice4, "field 'mTvCgjCountdownProPrice4'", TextView.class);
    target.mTvCgjCountdownTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_CountdownTitle4, "field 'mTvCgjCountdownTitle4'", TextView.class);
    target.mCtvCgjCountdownTime4 = Utils.findRequiredViewAsType(source, R.id.ctv_cgj_CountdownTime4, "field 'mCtvCgjCountdownTime4'", CountdownTextView.class);
    target.mLlCgjCountdown4 = Utils.findRequiredViewAsType(source, R.id.ll_cgj_Countdown4, "field 'mLlCgjCountdown4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_cgj_Countdown4, "field 'mRlCgjCountdown4' and method 'onViewClicked'");
    target.mRlCgjCountdown4 = Utils.castView(view, R.id.rl_cgj_Countdown4, "field 'mRlCgjCountdown4'", RelativeLayout.class);
    rlCgjCountdown4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvCgjCountdownProPic5 = Utils.findRequiredViewAsType(source, R.id.iv_cgj_Countdown_ProPic5, "field 'mIvCgjCountdownProPic5'", ImageView.class);
    target.mTvCgjCountdownProName5 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProName5, "field 'mTvCgjCountdownProName5'", TextView.class);
    target.mTvCgjCountdownProSpec5 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProSpec5, "field 'mTvCgjCountdownProSpec5'", TextView.class);
    target.mTvCgjCountdownProPrice5 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_Countdown_ProPrice5, "field 'mTvCgjCountdownProPrice5'", TextView.class);
    target.mTvCgjCountdownTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_cgj_CountdownTitle5, "field 'mTvCgjCountdownTitle5'", TextView.class);
    target.mCtvCgjCountdownTime5 = Utils.findRequiredViewAsType(source, R.id.ctv_cgj_CountdownTime5, "field 'mCtvCgjCountdownTime5'", CountdownTextView.class);
    target.mLlCgjCountdown5 = Utils.findRequiredViewAsType(source, R.id.ll_cgj_Countdown5, "field 'mLlCgjCountdown5'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_cgj_Countdown5, "field 'mRlCgjCountdown5' and method 'onViewClicked'");
    target.mRlCgjCountdown5 = Utils.castView(view, R.id.rl_cgj_Countdown5, "field 'mRlCgjCountdown5'", RelativeLayout.class);
    rlCgjCountdown5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_cgj3, iv_cgj4 and iv_cgj5 are click targets bound like the countdown containers. iv_cgj1
    // and iv_cgj2 are not bound here.
    view = Utils.findRequiredView(source, R.id.iv_cgj3, "field 'mIvCgj3' and method 'onViewClicked'");
    target.mIvCgj3 = Utils.castView(view, R.id.iv_cgj3, "field 'mIvCgj3'", ImageView.class);
    ivCgj3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hot sale and special RecyclerViews are bound as plain fields with no listener. Item
    // clicks, if any, must be handled by their adapters.
    target.mRcyCgjHotSale = Utils.findRequiredViewAsType(source, R.id.rcy_cgj_hotSale, "field 'mRcyCgjHotSale'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cgj4, "field 'mIvCgj4' and method 'onViewClicked'");
    target.mIvCgj4 = Utils.castView(view, R.id.iv_cgj4, "field 'mIvCgj4'", ImageView.class);
    ivCgj4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRcyCgjSpecial = Utils.findRequiredViewAsType(source, R.id.rcy_cgj_Special, "field 'mRcyCgjSpecial'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cgj5, "field 'mIvCgj5' and method 'onViewClicked'");
    target.mIvCgj5 = Utils.castView(view, R.id.iv_cgj5, "field 'mIvCgj5'", ImageView.class);
    ivCgj5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pull-to-refresh container is only stored. Its refresh and load callbacks are not wired
    // here.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // Click-only binding with no activity field. The error text names only the method, and the
    // view stays reachable only through layoutBackView.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_homeSearch, "method 'onViewClicked'");
    llHomeSearchView = view;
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
    CGJActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before any other work, so a repeated call fails on the check above instead
    // of going on to clear fields that are already null.
    this.target = null;

    // After these assignments the activity must not read its bound view fields. Code that runs
    // after unbind, such as a late network callback, would get NullPointerException from them.
    target.mLlRefresh = null;
    target.mIvCgjBg1 = null;
    target.mTvCgjCountdownTitle1 = null;
    target.mCtvCgjCountdownTime1 = null;
    target.mLlCgjCountdown1 = null;
    target.mIvCgjCountdownProPic1 = null;
    target.mTvCgjCountdownProName1 = null;
    target.mTvCgjCountdownProNameStr1 = null;
    target.mRlCgjCountdown1 = null;
    target.mIvCgjCountdownProPic2 = null;
    target.mTvCgjCountdownProName2 = null;
    target.mTvCgjCountdownProSpec2 = null;
    target.mTvCgjCountdownProPrice2 = null;
    target.mTvCgjCountdownTitle2 = null;
    target.mCtvCgjCountdownTime2 = null;
    target.mLlCgjCountdown2 = null;
    target.mRlCgjCountdown2 = null;
    target.mIvCgjCountdownProPic3 = null;
    target.mTvCgjCountdownProName3 = null;
    target.mTvCgjCountdownProSpec3 = null;
    target.mTvCgjCountdownProPrice3 = null;
    target.mTvCgjCountdownTitle3 = null;
    target.mCtvCgjCountdownTime3 = null;
    target.mLlCgjCountdown3 = null;
    target.mRlCgjCountdown3 = null;
    target.mIvCgjCountdownProPic4 = null;
    target.mTvCgjCountdownProName4 = null;
    target.mTvCgjCountdownProSpec4 = null;
    target.mTvCgjCountdownProPrice4 = null;
    target.mTvCgjCountdownTitle4 = null;
    target.mCtvCgjCountdownTime4 = null;
    target.mLlCgjCountdown4 = null;
    target.mRlCgjCountdown4 = null;
    target.mIvCgjCountdownProPic5 = null;
    target.mTvCgjCountdownProName5 = null;
    target.mTvCgjCountdownProSpec5 = null;
    target.mTvCgjCountdownProPrice5 = null;
    target.mTvCgjCountdownTitle5 = null;
    target.mCtvCgjCountdownTime5 = null;
    target.mLlCgjCountdown5 = null;
    target.mRlCgjCountdown5 = null;
    target.mIvCgj3 = null;
    target.mRcyCgjHotSale = null;
    target.mIvCgj4 = null;
    target.mRcyCgjSpecial = null;
    target.mIvCgj5 = null;
    target.mSwipeToLoadLayout = null;

    // Each listener captured target, so removing the listeners breaks the path from the views back
    // to the activity. The field is then nulled so this binding no longer holds the view either.
    rlCgjCountdown1View.setOnClickListener(null);
    rlCgjCountdown1View = null;
    rlCgjCountdown2View.setOnClickListener(null);
    rlCgjCountdown2View = null;
    rlCgjCountdown3View.setOnClickListener(null);
    rlCgjCountdown3View = null;
    rlCgjCountdown4View.setOnClickListener(null);
    rlCgjCountdown4View = null;
    rlCgjCountdown5View.setOnClickListener(null);
    rlCgjCountdown5View = null;
    ivCgj3View.setOnClickListener(null);
    ivCgj3View = null;
    ivCgj4View.setOnClickListener(null);
    ivCgj4View = null;
    ivCgj5View.setOnClickListener(null);
    ivCgj5View = null;
    // These three views have no activity field, so this is the only place their listeners are
    // removed.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    llHomeSearchView.setOnClickListener(null);
    llHomeSearchView = null;
  }
}
