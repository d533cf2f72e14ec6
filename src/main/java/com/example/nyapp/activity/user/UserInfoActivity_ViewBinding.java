/*
 * Binds views from a UserInfoActivity layout to the activity's fields and sends clicks on seven of
 * them to its single onClick method; unbind undoes all of it. The constructor looks up each view
 * by id under a root view and casts it to the field's type. For clickable views it also keeps the
 * view in a private field, so that unbind can detach the listener later. Construct the binding
 * only after the activity's content is in place, because every lookup is required. Call unbind
 * once only.
 */
package com.example.nyapp.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Each of these View fields holds a view that was given a click listener, kept only so unbind
   * can remove it. The back layout has no activity field, so mBackView is its only reference here.
   */
  private View mPersonalEditView;

  private View mHeadPortraitView;

  private View mJobView;

  private View mSaveView;

  private View mManView;

  private View mWomanView;

  private View mBackView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity layout must
    // already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws an exception carrying this description instead
    // of returning null. castView also throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_personal_edit, "field 'mBtnPersonalEdit' and method 'onClick'");
    target.mBtnPersonalEdit = Utils.castView(view, R.id.btn_personal_edit, "field 'mBtnPersonalEdit'", Button.class);
    mPersonalEditView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly on an earlier one, so a rapid
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners lead into the same onClick, so the activity has to tell the source
        // apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_portrait, "field 'mIvHeadPortrait' and method 'onClick'");
    target.mIvHeadPortrait = Utils.castView(view, R.id.iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
    mHeadPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get a field but no listener, so unbind only nulls them.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUserName'", TextView.class);
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_job, "field 'mTvJob' and method 'onClick'");
    target.mTvJob = Utils.castView(view, R.id.tv_job, "field 'mTvJob'", TextView.class);
    mJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'mRgSex'", RadioGroup.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    mSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_man, "field 'mRbMan' and method 'onClick'");
    target.mRbMan = Utils.castView(view, R.id.rb_man, "field 'mRbMan'", RadioButton.class);
    mManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_woman, "field 'mRbWoman' and method 'onClick'");
    target.mRbWoman = Utils.castView(view, R.id.rb_woman, "field 'mRbWoman'", RadioButton.class);
    mWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back layout is bound for its click only, and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    mBackView = view;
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
    UserInfoActivity target = this.target;
    // A second call to unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else, so a repeated call is caught by the check above even
    // if a later step in this call throws.
    this.target = null;

    target.mBtnPersonalEdit = null;
    target.mIvHeadPortrait = null;
    target.mTvUserName = null;
    target.mEtNickname = null;
    target.mTvPhone = null;
    target.mEtEmail = null;
    target.mTvJob = null;
    target.mRgSex = null;
    target.mTvSex = null;
    target.mTvAddress = null;
    target.mBtnSave = null;
    target.mRbMan = null;
    target.mRbWoman = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding
    // anonymous listeners that point back at the activity.
    mPersonalEditView.setOnClickListener(null);
    mPersonalEditView = null;
    mHeadPortraitView.setOnClickListener(null);
    mHeadPortraitView = null;
    mJobView.setOnClickListener(null);
    mJobView = null;
    mSaveView.setOnClickListener(null);
    mSaveView = null;
    mManView.setOnClickListener(null);
    mManView = null;
    mWomanView.setOnClickListener(null);
    mWomanView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
