/*
 * Base for the app's screens: onCreate sets the layout a subclass names, binds its annotated
 * views, lets it adjust the status bar, then calls initView. It also keeps at most one loading
 * dialog per activity, created on first use and reused after that, and dismisses it on destroy.
 */
package com.example.nyapp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.example.nyapp.util.CustomDialog;
import com.example.nyapp.util.LoadDialog;

public abstract class BaseActivity extends AppCompatActivity {
    private CustomDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the bindings look up views in it.
        setContentView(initLayout());
        // 视图不解绑：关闭后才到的服务器回复仍可设置它们
        ButterKnife.bind(this);
        setStatus(savedInstanceState);
        initView();
    }

    public abstract int initLayout();

    public abstract void initView();

    /** 状态栏设置，需要时由子类重写 */
    protected void setStatus(Bundle savedInstanceState) {
    }

    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    public void showLoadingDialog(boolean isCancel) {
        // Skipped when finishing, so no dialog window is attached to an activity on its way out.
        if (isFinishing()) return;
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadDialog.createDialog(this, isCancel);
        } else {
            // A reused dialog takes the newest cancelable flag.
            mLoadingDialog.setCancelable(isCancel);
        }
        if (!mLoadingDialog.isShowing()) mLoadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving its window.
        dismissLoadingDialog();
        super.onDestroy();
    }
}
