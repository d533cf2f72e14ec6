/*
 * Last step of changing the account's phone number. It reuses PhoneCodeActivity's form for mobile
 * and SMS code and hides the password field. submit checks the input locally, then sends the login
 * key, device ID, new mobile and code as a GET request. On a successful result the locally stored
 * user gets the new number and the screen closes. Any server message is shown whether the request
 * succeeded or not.
 */
package com.example.nyapp.activity.user.bind;

import android.view.View;

import com.example.nyapp.activity.user.PhoneCodeActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.AccountValidatorUtil;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * 绑定新手机号：新号码收到的短信验证码
 */
public class BindPhone3Activity extends PhoneCodeActivity {
    @Override
    public void initView() {
        mTvTitle.setText("绑定手机");
        mEtMobile.setHint("新手机号");
        // Binding needs only phone and code, so the pwd argument that reaches submit is ignored
        // here.
        mEtPassword.setVisibility(View.GONE);
        mBtnSubmit.setText("绑定");
    }

    @Override
    protected String bindFlag() {
        // String flag handed to the base class. It is "true" here, while the password and register
        // screens return "false".
        return "true";
    }

    @Override
    protected void submit(String mobile, String code, String pwd) {
        // An empty code is reported before a bad number, so the user sees only the first failing
        // check. Nothing is sent when either check fails.
        if (code.isEmpty()) {
            MyToastUtil.showShortMessage("验证码不能为空");
            return;
        }
        if (!AccountValidatorUtil.isMobile(mobile)) {
            MyToastUtil.showShortMessage("手机格式不正确！");
            return;
        }
        showLoadingDialog();
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        params.put("mobile", mobile);
        params.put("vCode", code);
        // A network error only closes the dialog and shows the generic error, so the form stays
        // open for a retry.
        MyOkHttpUtils.getData(UrlContact.getBindMobileUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                // Gson gives null for an empty body; in that case the dialog closes and nothing
                // else happens.
                BaseBean baseBean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                if (baseBean != null) {
                    MyToastUtil.showShortMessage(baseBean.getMessage());
                    if (baseBean.isResult()) {
                        //本地保存的用户换成新号码
                        User user = LoginUtil.getUser();
                        // Only the mobile changes. The same user object is then passed back
                        // through setLoginType, so the rest of the stored user is kept.
                        user.setMobile(mobile);
                        LoginUtil.setLoginType(true, user);
                        finish();
                    }
                }
            }
        });
    }
}
