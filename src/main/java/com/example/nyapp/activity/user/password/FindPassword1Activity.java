/*
 * Password reset on PhoneCodeActivity's form of mobile, SMS code and new password. submit leaves
 * validation and parameter building to the base class's passwordParams. When those checks pass, it
 * POSTs to the find-password URL, shows the server's message, and closes the screen on success.
 */
package com.example.nyapp.activity.user.password;

import com.example.nyapp.activity.user.PhoneCodeActivity;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * 找回密码：用注册手机号收到的短信验证码设置新密码
 */
public class FindPassword1Activity extends PhoneCodeActivity {
    @Override
    public void initView() {
        mTvTitle.setText("找回密码");
        mEtPassword.setHint("新密码");
        mBtnSubmit.setText("确定");
    }

    @Override
    protected String bindFlag() {
        // Same flag value as Register1Activity; only BindPhone3Activity returns "true".
        return "false";
    }

    @Override
    protected void submit(String mobile, String code, String pwd) {
        Map<String, String> params = passwordParams(mobile, code, pwd);
        // A null result means a check failed. Returning before showLoadingDialog ensures no dialog
        // is left open.
        if (params == null) return;
        showLoadingDialog();
        MyOkHttpUtils.postData(UrlContact.getFindPasswordUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                BaseBean baseBean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                // The message is shown for both outcomes. On failure the screen stays open so the
                // user can correct the code or password.
                if (baseBean != null) {
                    MyToastUtil.showShortMessage(baseBean.getMessage());
                    if (baseBean.isResult()) {
                        finish();
                    }
                }
            }
        });
    }
}
