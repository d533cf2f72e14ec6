/*
 * Sign-up screen on PhoneCodeActivity's form. submit builds the fields through passwordParams,
 * adds the daigou value from the intent and POSTs to the register URL. A successful response
 * carries the new user, who is logged in straight away, and the screen returns RESULT_OK to its
 * caller. A failed response only shows the server's message.
 */
package com.example.nyapp.activity.user.register;

import com.example.nyapp.activity.user.PhoneCodeActivity;
import com.example.nyapp.classes.LoginBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * 注册：手机号、短信验证码、密码。注册成功即登录，结果交给登录页
 */
public class Register1Activity extends PhoneCodeActivity {
    @Override
    public void initView() {
        mTvTitle.setText("注册");
        mBtnSubmit.setText("注册");
    }

    @Override
    protected String bindFlag() {
        return "false";
    }

    @Override
    protected void submit(String mobile, String code, String pwd) {
        Map<String, String> params = passwordParams(mobile, code, pwd);
        if (params == null) return;
        // The extra defaults to 0 when absent and is sent as text; for example an extra of 1
        // becomes "1".
        params.put("daigou", String.valueOf(getIntent().getIntExtra("daigou", 0)));
        showLoadingDialog();
        MyOkHttpUtils.postData(UrlContact.getRegisterUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                // Unlike password reset, the response is read as LoginBean so that its data can be
                // stored as the logged-in user.
                LoginBean loginBean = GsonUtils.getInstance().fromJson(response, LoginBean.class);
                if (loginBean != null) {
                    if (loginBean.isResult()) {
                        // Same storage steps as SetNicknameActivity's setUserData, so both sign-up
                        // routes leave the same local state.
                        LoginUtil.setLoginType(true, loginBean.getData());
                        LoginUtil.setGpsData(true, loginBean.getData());
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        MyToastUtil.showShortMessage(loginBean.getMessage());
                    }
                }
            }
        });
    }
}
