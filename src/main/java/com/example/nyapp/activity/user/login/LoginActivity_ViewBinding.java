/*
 * Connects LoginActivity to its layout through ButterKnife: the constructor looks up the five
 * views the activity keeps as fields and gives eight views a debouncing click listener that
 * forwards to onViewClicked. Every clickable view is also held in its own field so unbind can
 * detach its listener later. unbind clears the activity's fields and all listeners and may run
 * only once, since a second call throws IllegalStateException.
 */
package com.example.nyapp.activity.user.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that to reject a second call.
     */
    private LoginActivity target;

    /**
     * One field per clickable view, kept only so unbind can remove its listener.
     */
    private View view7f080799;
    private View view7f080786;
    private View view7f08009e;
    private View view7f0802ec;
    private View view7f0806ee;
    private View view7f080666;
    private View view7f0802c8;
    private View view7f0802b4;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the window's decor view, so the activity's content must be set before this
        // binding is made.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not an EditText; the
        // string names the field in that error.
        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'mEtUserName'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.view_userNameClean, "field 'mViewUserNameClean' and method 'onViewClicked'");
        target.mViewUserNameClean = view;
        view7f080799 = view;
        // DebouncingOnClickListener guards against rapid repeated clicks before forwarding the
        // view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_passwordClean, "field 'mViewPasswordClean' and method 'onViewClicked'");
        target.mViewPasswordClean = view;
        view7f080786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
        // The login button is found once as a View for the listener and then cast to Button for
        // the activity's field.
        target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        view7f08009e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Back, register, find password, WeChat and QQ have no field in the activity and are bound
        // for clicks only.
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        view7f0802ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        view7f0806ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_find, "method 'onViewClicked'");
        view7f080666 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_weixin, "method 'onViewClicked'");
        view7f0802c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
        view7f0802b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Rejects a second unbind, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view references lets those views be released with it.
        target.mEtUserName = null;
        target.mEtPassword = null;
        target.mViewUserNameClean = null;
        target.mViewPasswordClean = null;
        target.mBtnLogin = null;

        // Each listener is removed before its field is cleared so no view keeps calling into the
        // activity.
        view7f080799.setOnClickListener(null);
        view7f080799 = null;
        view7f080786.setOnClickListener(null);
        view7f080786 = null;
        view7f08009e.setOnClickListener(null);
        view7f08009e = null;
        view7f0802ec.setOnClickListener(null);
        view7f0802ec = null;
        view7f0806ee.setOnClickListener(null);
        view7f0806ee = null;
        view7f080666.setOnClickListener(null);
        view7f080666 = null;
        view7f0802c8.setOnClickListener(null);
        view7f0802c8 = null;
        view7f0802b4.setOnClickListener(null);
        view7f0802b4 = null;
    }
}
