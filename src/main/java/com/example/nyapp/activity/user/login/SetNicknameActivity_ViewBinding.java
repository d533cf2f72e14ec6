/*
 * Links SetNicknameActivity's nickname field to its EditText and sends clicks on the back layout
 * and the submit button to onViewClicked. unbind clears the field and both listeners, and it may
 * run only once.
 */
package com.example.nyapp.activity.user.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class SetNicknameActivity_ViewBinding implements Unbinder {
  private SetNicknameActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity has no field for this view.
   */
  private View mLayoutBackView;

  private View mBtnSubmitView;

  @UiThread
  public SetNicknameActivity_ViewBinding(SetNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNicknameActivity_ViewBinding(final SetNicknameActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no et_nickname view or it is not an EditText.
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    mLayoutBackView = view;
    // Both listeners call one handler, which switches on the clicked view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    mBtnSubmitView = view;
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
    SetNicknameActivity target = this.target;
    // After the first unbind the target is null, so a repeat call fails here and never reaches the
    // null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNickname = null;

    mLayoutBackView.setOnClickListener(null);
    mLayoutBackView = null;
    mBtnSubmitView.setOnClickListener(null);
    mBtnSubmitView = null;
  }
}
