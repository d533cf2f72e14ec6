/*
 * Shows a message dialog. Its constructors only store text, listeners and cancelability; onCreate
 * sets the layout, binds the views through ButterKnife, and applies the stored values. A null
 * title hides the title view, and a null button text keeps the layout's default text. A null
 * listener hides its button along with the divider view. Clicks on either button reach
 * onViewClicked through the generated binding and go to the matching listener, which decides
 * whether to dismiss the dialog.
 */
package com.example.nyapp.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.nyapp.R;

public class MsgDialog extends Dialog {
    @BindView(R.id.tvMsg)
    TextView mTvMsg;
    @BindView(R.id.tvCancel)
    TextView mTvCancel;
    @BindView(R.id.tvSubmit)
    TextView mTvSubmit;
    @BindView(R.id.view_linear)
    View mViewLinear;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    private boolean mIsCancelable;//是否可以取消
    private String mTitle;//标题文字
    private String mMessage;//消息文字
    private String mConfirmText;//确认按钮文字
    private ConfirmListener mConfirmListener;//确认按钮被点击,不填则按钮不可见
    private String mCancelText;//取消按钮文字
    private CancelListener mCancelListener;//取消按钮被点击,不填则按钮不可见


    public MsgDialog(@NonNull Context context, String msg, ConfirmListener confirmListener,
                     CancelListener cancelListener) {
        // Short form: not cancelable, no title, and default texts for both buttons.
        this(context, false, msg, null, null, confirmListener, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_msg);
        // Must follow setContentView, because the binding looks views up in the window's decor
        // view.
        ButterKnife.bind(this);
        setCancelable(mIsCancelable);
        if (mTitle == null) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(mTitle);
            mTvTitle.setVisibility(View.VISIBLE);
        }
        if (mConfirmText != null) mTvSubmit.setText(mConfirmText);
        if (mCancelText != null) mTvCancel.setText(mCancelText);

        mTvMsg.setText(mMessage);
        if (mConfirmListener != null) {
            mTvSubmit.setVisibility(View.VISIBLE);
        }else {
            mTvSubmit.setVisibility(View.GONE);
            // The divider is hidden when either button is missing, so it shows only when both
            // buttons are visible.
            mViewLinear.setVisibility(View.GONE);
        }
        if (mCancelListener != null){
            mTvCancel.setVisibility(View.VISIBLE);
        }else {
            mTvCancel.setVisibility(View.GONE);
            mViewLinear.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tvCancel, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // The dialog is not dismissed here; the listener gets the dialog and must call
                // dismiss itself. A hidden button takes no clicks, so a null listener is not
                // reached this way.
                mConfirmListener.onClick(this);
                break;
            case R.id.tvCancel:
                mCancelListener.onClick(this);
                break;
            default:
                break;
        }
    }

    public MsgDialog(@NonNull Context context, boolean isCancelable, String msg, String confirmText, String cancelText,
                     ConfirmListener confirmListener, CancelListener cancelListener) {
        // Same as the full constructor, with no title.
        this(context, isCancelable, null, msg, confirmText, cancelText, confirmListener, cancelListener);
    }

    public MsgDialog(@NonNull Context context, boolean isCancelable, String title, String msg, String confirmText, String cancelText,
                     ConfirmListener confirmListener, CancelListener cancelListener) {
        // The CustomDialog style is always used. The values below are applied only later, in
        // onCreate.
        super(context, R.style.CustomDialog);
        this.mIsCancelable = isCancelable;
        this.mTitle = title;
        this.mMessage = msg;
        this.mConfirmText = confirmText;
        this.mCancelText = cancelText;
        this.mConfirmListener = confirmListener;
        this.mCancelListener = cancelListener;
    }

    public interface ConfirmListener {
        void onClick(MsgDialog dialog);
    }

    public interface CancelListener {
        void onClick(MsgDialog dialog);
    }
}
