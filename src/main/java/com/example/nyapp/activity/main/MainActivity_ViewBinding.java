/*
 * Binds MainActivity's bottom-bar icons, tab containers, badge text and content frame from a root
 * view. It sends clicks on the five tab containers to the activity's single onClick method. The
 * one-argument constructor uses the window's decor view as the root, so the activity's layout must
 * already be set or the required lookups fail. Each clickable view is also kept in a field of its
 * own, so unbind can detach its listener after the activity's fields are nulled. A second unbind
 * throws.
 */
package com.example.nyapp.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These hold the five clickable views so unbind can remove their listeners; after the target's
   * fields are nulled, they are the only references left.
   */
  private View viewHomePageFragment;
  private View viewClassificationFragment;
  private View viewShoppingCartFragment;
  private View viewMyNYFragment;
  private View viewForumFragment;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable container: it is looked up once as a plain View, then cast for the
    // field and given the listener, so both use the same instance.
    View view;
    target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_Home, "field 'mIvHome'", ImageView.class);
    target.mIvClassification = Utils.findRequiredViewAsType(source, R.id.iv_Classification, "field 'mIvClassification'", ImageView.class);
    target.mIvForum = Utils.findRequiredViewAsType(source, R.id.iv_Forum, "field 'mIvForum'", ImageView.class);
    target.mIvShoppingCart = Utils.findRequiredViewAsType(source, R.id.iv_ShoppingCart, "field 'mIvShoppingCart'", ImageView.class);
    target.mIvMyNY = Utils.findRequiredViewAsType(source, R.id.iv_MyNY, "field 'mIvMyNY'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_HomePageFragment, "field 'mRlHomePageFragment' and method 'onClick'");
    target.mRlHomePageFragment = Utils.castView(view, R.id.rl_HomePageFragment, "field 'mRlHomePageFragment'", RelativeLayout.class);
    viewHomePageFragment = view;
    // ButterKnife's debouncing listener ignores any further click, on this or any other of these
    // tabs, until the current one has been handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five tabs call the same onClick, so the activity has to tell them apart by the view
        // it receives.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ClassificationFragment, "field 'mRlClassificationFragment' and method 'onClick'");
    target.mRlClassificationFragment = Utils.castView(view, R.id.rl_ClassificationFragment, "field 'mRlClassificationFragment'", RelativeLayout.class);
    viewClassificationFragment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ShoppingCartFragment, "field 'mRlShoppingCartFragment' and method 'onClick'");
    target.mRlShoppingCartFragment = Utils.castView(view, R.id.rl_ShoppingCartFragment, "field 'mRlShoppingCartFragment'", RelativeLayout.class);
    viewShoppingCartFragment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_MyNYFragment, "field 'mRlMyNYFragment' and method 'onClick'");
    target.mRlMyNYFragment = Utils.castView(view, R.id.rl_MyNYFragment, "field 'mRlMyNYFragment'", RelativeLayout.class);
    viewMyNYFragment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The badge text view is bound without a click listener.
    target.mTvDot2 = Utils.findRequiredViewAsType(source, R.id.tv_dot2, "field 'mTvDot2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ForumFragment, "field 'mRlForumFragment' and method 'onClick'");
    target.mRlForumFragment = Utils.castView(view, R.id.rl_ForumFragment, "field 'mRlForumFragment'", RelativeLayout.class);
    viewForumFragment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlMainBottom = Utils.findRequiredViewAsType(source, R.id.main_bottom, "field 'mRlMainBottom'", RelativeLayout.class);
    target.mFrameRoot = Utils.findRequiredViewAsType(source, R.id.frame_root, "field 'mFrameRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Throws if unbind already ran, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHome = null;
    target.mIvClassification = null;
    target.mIvForum = null;
    target.mIvShoppingCart = null;
    target.mIvMyNY = null;
    target.mRlHomePageFragment = null;
    target.mRlClassificationFragment = null;
    target.mRlShoppingCartFragment = null;
    target.mRlMyNYFragment = null;
    target.mTvDot2 = null;
    target.mRlForumFragment = null;
    target.mRlMainBottom = null;
    target.mFrameRoot = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    viewHomePageFragment.setOnClickListener(null);
    viewHomePageFragment = null;
    viewClassificationFragment.setOnClickListener(null);
    viewClassificationFragment = null;
    viewShoppingCartFragment.setOnClickListener(null);
    viewShoppingCartFragment = null;
    viewMyNYFragment.setOnClickListener(null);
    viewMyNYFragment = null;
    viewForumFragment.setOnClickListener(null);
    viewForumFragment = null;
  }
}
