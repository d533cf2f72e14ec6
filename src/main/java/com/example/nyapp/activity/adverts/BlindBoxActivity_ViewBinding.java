/*
 * Binds the blind box screen's views and click handlers onto a BlindBoxActivity through
 * ButterKnife, and undoes the binding in unbind. The constructor looks up each required view by id
 * under a root view and stores it in the activity's field. Clicks from the rules, prize, unweave
 * and back views all go to the single target.onClick, which must tell them apart by view id. The
 * four clickable views are also kept here so unbind can detach their listeners, and unbind may run
 * only once per instance.
 */
package com.example.nyapp.activity.adverts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class BlindBoxActivity_ViewBinding implements Unbinder {
  private BlindBoxActivity target;

  private View view7f08007e;

  private View view7f08007c;

  private View view7f080754;

  private View view7f0802ec;

  @UiThread
  public BlindBoxActivity_ViewBinding(BlindBoxActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlindBoxActivity_ViewBinding(final BlindBoxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.blind_rules, "field 'mRulesBt' and method 'onClick'");
    target.mRulesBt = Utils.castView(view, R.id.blind_rules, "field 'mRulesBt'", Button.class);
    view7f08007e = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so one quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blind_my_prize, "field 'mPrizeBt' and method 'onClick'");
    target.mPrizeBt = Utils.castView(view, R.id.blind_my_prize, "field 'mPrizeBt'", Button.class);
    view7f08007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBlindGifImage = Utils.findRequiredViewAsType(source, R.id.blind_gif, "field 'mBlindGifImage'", ImageView.class);
    target.mBlindOpenGifImage = Utils.findRequiredViewAsType(source, R.id.blind_open_gif, "field 'mBlindOpenGifImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.unweave_bt, "field 'mUnweaveBt' and method 'onClick'");
    target.mUnweaveBt = Utils.castView(view, R.id.unweave_bt, "field 'mUnweaveBt'", Button.class);
    view7f080754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.frequencyTextView = Utils.findRequiredViewAsType(source, R.id.count_frequency, "field 'frequencyTextView'", TextView.class);
    // The back view gets no field; it is looked up only to attach the click handler.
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
    BlindBoxActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRulesBt = null;
    target.mPrizeBt = null;
    target.mBlindGifImage = null;
    target.mBlindOpenGifImage = null;
    target.mUnweaveBt = null;
    target.frequencyTextView = null;

    // Clearing each listener drops the anonymous handler that holds target, so the views no longer
    // keep the activity reachable.
    view7f08007e.setOnClickListener(null);
    view7f08007e = null;
    view7f08007c.setOnClickListener(null);
    view7f08007c = null;
    view7f080754.setOnClickListener(null);
    view7f080754 = null;
    view7f0802ec.setOnClickListener(null);
    view7f0802ec = null;
  }
}
