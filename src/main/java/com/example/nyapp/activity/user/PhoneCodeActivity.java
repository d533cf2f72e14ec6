/*
 * Shared base for screens that take a phone number, an SMS code and sometimes a password. It owns
 * the layout, the back, send-code and submit buttons, and the send-code request. Subclasses decide
 * what submit does and which bind flag the code request carries. passwordParams checks and packs
 * the three inputs for subclasses that need a password, hashing the password before it is sent.
 */
package com.example.nyapp.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.AccountValidatorUtil;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyMD5Utils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * 手机号、短信验证码（、密码）的页面：注册、找回密码、绑定新手机共用布局、发送验证码和按钮
 */
public abstract class PhoneCodeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    protected TextView mTvTitle;
    @BindView(R.id.et_mobile)
    protected EditText mEtMobile;
    @BindView(R.id.et_code)
    protected EditText mEtCode;
    @BindView(R.id.et_password)
    protected EditText mEtPassword;
    @BindView(R.id.btn_submit)
    protected Button mBtnSubmit;

    @Override
    public int initLayout() {
        return R.layout.activity_phone_code;
    }

    /** 发送验证码的 bind 参数："true" 时验证码发给要绑定的新号码 */
    protected abstract String bindFlag();

    /**
     * Receives the raw, untrimmed text of all three boxes whatever they contain, so any checking
     * is up to the subclass, for example through passwordParams.
     */
    protected abstract void submit(String mobile, String code, String pwd);

    /** 注册、找回密码提交的参数；没全部填写或手机号不对时提示并给 null */
    protected Map<String, String> passwordParams(String mobile, String code, String pwd) {
        // All three must be non-empty; nothing is trimmed, so a box holding only spaces counts as
        // filled.
        if (mobile.isEmpty() || code.isEmpty() || pwd.isEmpty()) {
            MyToastUtil.showShortMessage("请全部填写");
            // Callers must check for null and stop; the toast has already been shown.
            return null;
        }
        if (!AccountValidatorUtil.isMobile(mobile)) {
            MyToastUtil.showShortMessage("手机格式不正确！");
            return null;
        }
        Map<String, String> params = new TreeMap<>();
        params.put("Mobile", mobile);
        params.put("mobileVCode", code);
        // The password is sent as its MD5 hex string in upper case, not as typed.
        params.put("User_Pwd", MyMD5Utils.StrToMd5(pwd).toUpperCase());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        return params;
    }

    @OnClick({R.id.layout_back, R.id.tv_sendCode, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Dispatch is by view id, since all three ids are bound to this one method.
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_sendCode:
                // The number is validated but not trimmed, so spaces reach the validator as typed.
                sendCode(mEtMobile.getText().toString());
                break;
            case R.id.btn_submit:
                submit(mEtMobile.getText().toString(), mEtCode.getText().toString(), mEtPassword.getText().toString());
                break;
            default:
                break;
        }
    }

    private void sendCode(String mobile) {
        if (!AccountValidatorUtil.isMobile(mobile)) {
            MyToastUtil.showShortMessage("手机格式不正确！");
            return;
        }
        // Both callback paths, error and response, dismiss this dialog.
        showLoadingDialog();
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        params.put("mobile", mobile);
        // This is the only parameter that differs between subclasses.
        params.put("bind", bindFlag());
        MyOkHttpUtils.getData(UrlContact.getPhoneCodeUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                // The server's message is shown whatever its status, and a null parse result shows
                // nothing.
                BaseBean baseBean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                if (baseBean != null) {
                    MyToastUtil.showShortMessage(baseBean.getMessage());
                }
            }
        });
    }
}
