/*
 * Connects ProductDetailActivity to its layout. The constructor looks up each bound field by id,
 * throwing if a view is missing or of the wrong type, and gives each id in CLICKS a debouncing
 * click listener that forwards to target.onClick. unbind reverses this by nulling the fields and
 * removing the listeners, and can run only once. The one-argument constructor searches the
 * window's decor view, so the content view must already be set.
 */
package com.example.nyapp.activity.product;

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

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Each id here must exist in the layout, or findRequiredView throws, and should have a matching
   * case in ProductDetailActivity.onClick.
   */
  private static final int[] CLICKS = {R.id.layout_back, R.id.tv_share, R.id.tv_region, R.id.view_regionExit,
      R.id.tv_crowdFunding, R.id.tv_closeFloat, R.id.btn_addCart, R.id.btn_buy};

  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ProductDetailActivity target;

  /**
   * views[i] holds the view for CLICKS[i] so unbind can remove the same listener.
   */
  private final View[] views = new View[CLICKS.length];

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvProPic = Utils.findRequiredViewAsType(source, R.id.iv_proPic, "field 'mIvProPic'", ImageView.class);
    target.mLlSecKill = Utils.findRequiredViewAsType(source, R.id.ll_secKill, "field 'mLlSecKill'", LinearLayout.class);
    target.mTvSecKillTime = Utils.findRequiredViewAsType(source, R.id.tv_secKillTime, "field 'mTvSecKillTime'", TextView.class);
    target.mTvSecKillRules = Utils.findRequiredViewAsType(source, R.id.tv_secKillRules, "field 'mTvSecKillRules'", TextView.class);
    target.mTvProName = Utils.findRequiredViewAsType(source, R.id.tv_proName, "field 'mTvProName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'mTvDeal'", TextView.class);
    target.mTvManufName = Utils.findRequiredViewAsType(source, R.id.tv_manufName, "field 'mTvManufName'", TextView.class);
    target.mTvCrowdFunding = Utils.findRequiredViewAsType(source, R.id.tv_crowdFunding, "field 'mTvCrowdFunding'", TextView.class);
    target.mRcySpecification = Utils.findRequiredViewAsType(source, R.id.rcy_specification, "field 'mRcySpecification'", RecyclerView.class);
    target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'mTvRegion'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mRcyPromotion = Utils.findRequiredViewAsType(source, R.id.rcy_promotion, "field 'mRcyPromotion'", RecyclerView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mFlFloat = Utils.findRequiredViewAsType(source, R.id.fl_float, "field 'mFlFloat'", FrameLayout.class);
    target.mIvFloat = Utils.findRequiredViewAsType(source, R.id.iv_float, "field 'mIvFloat'", ImageView.class);
    target.mLlRegion = Utils.findRequiredViewAsType(source, R.id.ll_region, "field 'mLlRegion'", LinearLayout.class);
    target.mRcyRegion = Utils.findRequiredViewAsType(source, R.id.rcy_region, "field 'mRcyRegion'", RecyclerView.class);
    for (int i = 0; i < CLICKS.length; i++) {
      views[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onClick'");
      // DebouncingOnClickListener drops a click that comes right after another, so a double tap
      // doesn't run onClick twice.
      views[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvProPic = null;
    target.mLlSecKill = null;
    target.mTvSecKillTime = null;
    target.mTvSecKillRules = null;
    target.mTvProName = null;
    target.mTvPrice = null;
    target.mTvDeal = null;
    target.mTvManufName = null;
    target.mTvCrowdFunding = null;
    target.mRcySpecification = null;
    target.mTvRegion = null;
    target.mTvStock = null;
    target.mRcyPromotion = null;
    target.mTvContent = null;
    target.mFlFloat = null;
    target.mIvFloat = null;
    target.mLlRegion = null;
    target.mRcyRegion = null;

    for (int i = 0; i < views.length; i++) {
      // Clearing the listeners stops these views from calling back into the activity after unbind.
      views[i].setOnClickListener(null);
      views[i] = null;
    }
  }
}
