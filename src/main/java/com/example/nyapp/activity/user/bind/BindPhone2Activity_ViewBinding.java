/*
 * Connects BindPhone2Activity's views to its fields and sends four kinds of click to its single
 * onViewClicked handler. The constructor looks up each required view in the source hierarchy and
 * writes typed references into the activity's fields. It puts a click listener on the picture-code
 * image, the send-code text, the back layout and the next button, and each listener forwards to
 * target.onViewClicked. Those four views are also kept here so that unbind can detach their
 * listeners. unbind reverses the work and may run only once per binding.
 */
package com.example.nyapp.activity.user.bind;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class BindPhone2Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null in unbind, and that null is how a second unbind call is
   * detected.
   */
  private BindPhone2Activity target;

  /**
   * Kept only so unbind can remove the listener later. The back and next views have no field in
   * the activity, so these references are the only hold on them.
   */
  private View mIvPicCodeView;

  private View mTvSendCodeView;

  private View mLayoutBackView;

  private View mBtnNextView;

  @UiThread
  public BindPhone2Activity_ViewBinding(BindPhone2Activity target) {
    // Searches the window's whole decor view, so an ID anywhere in the activity's layout resolves.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhone2Activity_ViewBinding(final BindPhone2Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing or the view is not a TextView. The quoted text names the field
    // in that error.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEtPicCode = Utils.findRequiredViewAsType(source, R.id.et_picCode, "field 'mEtPicCode'", EditText.class);
    // Looked up once because this view serves both as a field and as a click source; it is then
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_picCode, "field 'mIvPicCode' and method 'onViewClicked'");
    target.mIvPicCode = Utils.castView(view, R.id.iv_picCode, "field 'mIvPicCode'", ImageView.class);
    mIvPicCodeView = view;
    // The activity tells the four click sources apart by the clicked view's ID, since every
    // listener calls the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendCode, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_sendCode, "field 'mTvSendCode'", TextView.class);
    mTvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound here; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    mLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    mBtnNextView = view;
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
    BindPhone2Activity target = this.target;
    // Guards against a double unbind, because the view fields below are already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released even if the activity object lives
    // on.
    target.mTvPhone = null;
    target.mEtPicCode = null;
    target.mIvPicCode = null;
    target.mEtCode = null;
    target.mTvSendCode = null;

    // Each listener is removed before its reference is dropped. Otherwise the view would keep
    // holding a listener that refers to the activity.
    mIvPicCodeView.setOnClickListener(null);
    mIvPicCodeView = null;
    mTvSendCodeView.setOnClickListener(null);
    mTvSendCodeView = null;
    mLayoutBackView.setOnClickListener(null);
    mLayoutBackView = null;
    mBtnNextView.setOnClickListener(null);
    mBtnNextView = null;
  }
}
