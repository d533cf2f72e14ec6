/*
 * Connects a MyMsgDialog's message, cancel and submit text views and a linear view to views looked
 * up by id, and clears those fields again on unbind. The single-argument constructor searches the
 * dialog window's decor view, and the two-argument one searches any given root.
 */
package com.example.nyapp.util;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class MyMsgDialog_ViewBinding implements Unbinder {
    private MyMsgDialog target;

    @UiThread
    public MyMsgDialog_ViewBinding(MyMsgDialog target) {
        // The window must already have a decor view for the lookups below to find the dialog's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMsgDialog_ViewBinding(MyMsgDialog target, View source) {
        this.target = target;

        // Butter Knife's required lookups throw if an id is missing or has the wrong view type, so
        // a changed layout fails here.
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'mTvMsg'", TextView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'mTvCancel'", TextView.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
        target.mViewLinear = Utils.findRequiredView(source, R.id.view_linear, "field 'mViewLinear'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMsgDialog target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMsg = null;
        target.mTvCancel = null;
        target.mTvSubmit = null;
        target.mViewLinear = null;
    }
}
