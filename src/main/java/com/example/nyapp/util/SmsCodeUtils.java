package com.example.nyapp.util;

import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.constants.UrlContact;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/** 发送短信验证码（注册、找回密码、绑定手机） */
public class SmsCodeUtils {

    public static void sendCode(BaseActivity activity, String mobile, String bind) {
        if (!AccountValidatorUtil.isMobile(mobile)) {
            MyToastUtil.showShortMessage("手机格式不正确！");
            return;
        }
        activity.showLoadingDialog();
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        params.put("mobile", mobile);
        params.put("bind", bind);
        MyOkHttpUtils.getData(UrlContact.getPhoneCodeUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                activity.dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                activity.dismissLoadingDialog();
                BaseBean baseBean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                if (baseBean != null) {
                    MyToastUtil.showShortMessage(baseBean.getMessage());
                }
            }
        });
    }
}
