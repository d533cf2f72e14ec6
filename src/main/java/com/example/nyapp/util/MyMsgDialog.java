/*
 * Message dialog that takes its text and two optional listeners at construction and sets up its
 * views in onCreate. Each button and the divider appear or disappear depending on which listeners
 * were given.
 */
package com.example.nyapp.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.nyapp.R;

/**
 * 提示框：只显示给了监听的按钮，两个都给时才显示分隔线。
 */
public class MyMsgDialog extends Dialog {
    TextView mTvMsg;
    TextView mTvCancel;
    TextView mTvSubmit;
    View mViewLinear;

    private final String mMessage;
    private final ConfirmListener mConfirmListener;
    private final CancelListener mCancelListener;

    public MyMsgDialog(Context context, String msg, ConfirmListener confirmListener, CancelListener cancelListener) {
        super(context, R.style.CustomDialog);
        this.mMessage = msg;
        this.mConfirmListener = confirmListener;
        this.mCancelListener = cancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_msg);
        // Binding must follow setContentView, because the views come from the inflated dialog_msg
        // layout.
        ButterKnife.bind(this);
        mTvMsg.setText(mMessage);
        mTvSubmit.setVisibility(mConfirmListener != null ? View.VISIBLE : View.GONE);
        mTvCancel.setVisibility(mCancelListener != null ? View.VISIBLE : View.GONE);
        // Example: giving only a confirm listener shows the submit button and hides both cancel
        // and the divider.
        mViewLinear.setVisibility(mConfirmListener != null && mCancelListener != null ? View.VISIBLE : View.GONE);
        // Neither click dismisses the dialog; a listener that should close it has to call dismiss
        // itself.
        mTvSubmit.setOnClickListener(v -> mConfirmListener.onClick());
        mTvCancel.setOnClickListener(v -> mCancelListener.onClick());
    }

    public interface ConfirmListener {
        void onClick();
    }

    public interface CancelListener {
        void onClick();
    }
}
