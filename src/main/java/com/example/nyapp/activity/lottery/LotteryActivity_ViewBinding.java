/*
 * Binds the activity's view fields and click handlers to views in its layout, and later releases
 * them. The constructor looks up each required view by id, casts it to the field's type, and sends
 * clicks on the rules, my-prize and back views to target.onClick through a debouncing listener. It
 * keeps those three views so unbind can clear their listeners. unbind nulls every bound field and
 * can run only once, since a second call throws IllegalStateException.
 */
package com.example.nyapp.activity.lottery;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class LotteryActivity_ViewBinding implements Unbinder {
  private LotteryActivity target;

  private View view2131231953;

  private View view2131231636;

  private View view2131231468;

  /**
   * Uses the window's decor view as the root that views are looked up in.
   */
  @UiThread
  public LotteryActivity_ViewBinding(LotteryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotteryActivity_ViewBinding(final LotteryActivity target, View source) {
    this.target = target;

    View view;
    target.autoScrollTextView1 = Utils.findRequiredViewAsType(source, R.id.main_autoscroll_text1, "field 'autoScrollTextView1'", MyAutoScrollTextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview_parent, "field 'cardView'", CardView.class);
    target.frequencyTextView = Utils.findRequiredViewAsType(source, R.id.frequency, "field 'frequencyTextView'", TextView.class);
    // One lookup serves both the field and the click; the text names both, for the error raised if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.rules, "field 'rulesBt' and method 'onClick'");
    target.rulesBt = Utils.castView(view, R.id.rules, "field 'rulesBt'", Button.class);
    view2131231953 = view;
    // The debouncing listener drops a click that comes straight after another, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_prize, "field 'myPrizeBt' and method 'onClick'");
    target.myPrizeBt = Utils.castView(view, R.id.my_prize, "field 'myPrizeBt'", Button.class);
    view2131231636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bgLinearLayout = Utils.findRequiredViewAsType(source, R.id.bg_linear, "field 'bgLinearLayout'", LinearLayout.class);
    target.cjdzImage = Utils.findRequiredViewAsType(source, R.id.cjdz_image, "field 'cjdzImage'", ImageView.class);
    // The back view has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    view2131231468 = view;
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
    LotteryActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoScrollTextView1 = null;
    target.cardView = null;
    target.frequencyTextView = null;
    target.rulesBt = null;
    target.myPrizeBt = null;
    target.bgLinearLayout = null;
    target.cjdzImage = null;

    view2131231953.setOnClickListener(null);
    view2131231953 = null;
    view2131231636.setOnClickListener(null);
    view2131231636 = null;
    view2131231468.setOnClickListener(null);
    view2131231468 = null;
  }
}
