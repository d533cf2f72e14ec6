/*
 * Binds the view fields of a ProductListActivity from a root view and routes clicks on twelve
 * views to the activity's single onClick method. Binding finds and casts each view by id and
 * stores it on the target. For the clickable views, it also keeps a private reference and attaches
 * a debounced listener. unbind reverses this: it nulls the target's twenty view fields, detaches
 * every listener and drops the private references. The constructor must run on the UI thread
 * before the target touches those fields, and unbind may run only once, because a second call
 * throws.
 */
package com.example.nyapp.activity.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.example.nyapp.view.MyFlowLayout;

public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; unbind sets it to null, and that null is what
   * marks the bindings as already cleared.
   */
  private ProductListActivity target;

  /**
   * Each of these view-number fields holds one clickable view, found once in the constructor.
   * unbind needs the reference to remove that view's listener, even for views the activity keeps
   * no field for.
   */
  private View view2131296378;

  private View view2131296541;

  private View view2131296512;

  private View view2131296380;

  private View view2131296974;

  private View view2131296909;

  private View view2131296910;

  private View view2131296915;

  private View view2131296804;

  private View view2131296914;

  private View view2131296396;

  private View view2131296389;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window hierarchy when this runs, normally after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    // Stored before any lookup so the later unbind call can find the same activity instance whose
    // fields are filled below.
    this.target = target;

    // Reused local for views that need both a field on the target and a click listener, so each
    // such view is looked up only once.
    View view;
    // findRequiredViewAsType fails with an exception carrying the quoted description when the id
    // is absent or the view is not of the given class. A layout change surfaces here at binding
    // time rather than later as a null field.
    target.mEtSearchWord = Utils.findRequiredViewAsType(source, R.id.et_searchWord, "field 'mEtSearchWord'", EditText.class);
    target.mLlSearchWord = Utils.findRequiredViewAsType(source, R.id.ll_searchWord, "field 'mLlSearchWord'", LinearLayout.class);
    target.mRlProListCoupon = Utils.findRequiredViewAsType(source, R.id.rl_proListCoupon, "field 'mRlProListCoupon'", RelativeLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // For a view with both a field and a handler, it is found untyped, cast for the field, stored
    // in its own view field for unbind, and only then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'mIvBackTop' and method 'onClick'");
    target.mIvBackTop = Utils.castView(view, R.id.iv_back_top, "field 'mIvBackTop'", ImageView.class);
    view2131296378 = view;
    // DebouncingOnClickListener suppresses a click that follows too closely on the previous one,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, which must tell the views apart by
        // the id of the view passed in.
        target.onClick(p0);
      }
    });
    target.mFlBusiness = Utils.findRequiredViewAsType(source, R.id.fl_business, "field 'mFlBusiness'", MyFlowLayout.class);
    target.mFlPreparation = Utils.findRequiredViewAsType(source, R.id.fl_preparation, "field 'mFlPreparation'", MyFlowLayout.class);
    target.mFlType = Utils.findRequiredViewAsType(source, R.id.fl_type, "field 'mFlType'", MyFlowLayout.class);
    target.mFlSalesType = Utils.findRequiredViewAsType(source, R.id.fl_SalesType, "field 'mFlSalesType'", MyFlowLayout.class);
    target.mFlPrice = Utils.findRequiredViewAsType(source, R.id.fl_price, "field 'mFlPrice'", MyFlowLayout.class);
    target.mLlFilterPw = Utils.findRequiredViewAsType(source, R.id.ll_filter_pw, "field 'mLlFilterPw'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_useCoupon, "field 'mIvUseCoupon' and method 'onClick'");
    target.mIvUseCoupon = Utils.castView(view, R.id.iv_useCoupon, "field 'mIvUseCoupon'", ImageButton.class);
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_buyCoupon, "field 'mIvBuyCoupon' and method 'onClick'");
    target.mIvBuyCoupon = Utils.castView(view, R.id.iv_buyCoupon, "field 'mIvBuyCoupon'", ImageButton.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four sort icons and the two sort labels are bound as fields only; no listener is
    // attached to them here.
    target.mIvNumUp = Utils.findRequiredViewAsType(source, R.id.iv_numUp, "field 'mIvNumUp'", ImageView.class);
    target.mIvNumDown = Utils.findRequiredViewAsType(source, R.id.iv_numDown, "field 'mIvNumDown'", ImageView.class);
    target.mIvPriceUp = Utils.findRequiredViewAsType(source, R.id.iv_priceUp, "field 'mIvPriceUp'", ImageView.class);
    target.mIvPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_priceDown, "field 'mIvPriceDown'", ImageView.class);
    target.mTvSortNum = Utils.findRequiredViewAsType(source, R.id.tv_sortNum, "field 'mTvSortNum'", TextView.class);
    target.mTvSortPrice = Utils.findRequiredViewAsType(source, R.id.tv_sortPrice, "field 'mTvSortPrice'", TextView.class);
    // The description names only the method, so no field is set on the target; the view field
    // below is the sole reference kept, and unbind uses it to clear the listener.
    view = Utils.findRequiredView(source, R.id.btn_search_back, "method 'onClick'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_numSort, "method 'onClick'");
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_priceSort, "method 'onClick'");
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onClick'");
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_exit, "method 'onClick'");
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exitFilter, "method 'onClick'");
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131296389 = view;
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
    // Copied to a local so the fields can still be cleared after this.target is set to null one
    // line later.
    ProductListActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the views be released even while the activity object lives
    // on.
    target.mEtSearchWord = null;
    target.mLlSearchWord = null;
    target.mRlProListCoupon = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mIvBackTop = null;
    target.mFlBusiness = null;
    target.mFlPreparation = null;
    target.mFlType = null;
    target.mFlSalesType = null;
    target.mFlPrice = null;
    target.mLlFilterPw = null;
    target.mIvUseCoupon = null;
    target.mIvBuyCoupon = null;
    target.mIvNumUp = null;
    target.mIvNumDown = null;
    target.mIvPriceUp = null;
    target.mIvPriceDown = null;
    target.mTvSortNum = null;
    target.mTvSortPrice = null;

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the activity before the reference is dropped.
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
