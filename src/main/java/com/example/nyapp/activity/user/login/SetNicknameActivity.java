/*
 * Asks a user whose WeChat or QQ login has no account for a nickname, then logs in again with it.
 * initView reads the platform from the intent and asks LoginPresenter for that platform's profile.
 * The presenter's callbacks prefill the nickname field with the profile name. Submitting calls
 * oAuthLogin, and getParams supplies the fields for each request by name. On success setUserData
 * stores the user and ends the screen with RESULT_OK, so the login page that started it can react.
 */
package com.example.nyapp.activity.user.login;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.QQInfoBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.classes.WeixinInfoBean;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyToastUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * 第三方账号未绑定时设置昵称：带昵称再次登录即注册并绑定，结果交给登录页
 */
public class SetNicknameActivity extends BaseActivity implements LoginContract.NicknameView {
    @BindView(R.id.et_nickname)
    EditText mEtNickname;

    private LoginPresenter mPresenter;
    /**
     * Read in initView before any request is made. "weixin" selects WeChat, and any other value,
     * including a missing extra, is treated as QQ.
     */
    private String mPlatform;

    @Override
    public int initLayout() {
        return R.layout.activity_set_nickname;
    }

    @Override
    public void initView() {
        mPlatform = getIntent().getStringExtra("platform");
        mPresenter = new LoginPresenter(this);
        // Comparing from the literal avoids a NullPointerException when the platform extra is
        // absent.
        if ("weixin".equals(mPlatform)) {
            mPresenter.getWeixinInfo();
        } else {
            mPresenter.getQQInfo();
        }
    }

    @OnClick({R.id.layout_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.btn_submit:
                // The text is trimmed, so a nickname of only spaces is rejected; the same trimmed
                // value is what getParams sends.
                if (mEtNickname.getText().toString().trim().isEmpty()) {
                    MyToastUtil.showShortMessage("请输入昵称");
                } else {
                    mPresenter.oAuthLogin();
                }
                break;
            default:
                break;
        }
    }

    //平台上的昵称作为默认昵称
    @Override
    public void setWeixinInfo(WeixinInfoBean weixinInfo) {
        setNickname(weixinInfo.getNickname());
    }

    @Override
    public void setQQInfo(QQInfoBean qqInfo) {
        setNickname(qqInfo.getNickname());
    }

    /**
     * Fills the field only while it is empty, so a late profile response never overwrites a name
     * the user has typed. A null platform nickname is ignored.
     */
    private void setNickname(String nickname) {
        if (mEtNickname.getText().length() == 0 && nickname != null) {
            mEtNickname.setText(nickname);
        }
    }

    @Override
    public void setUserData(User user) {
        // Stores both the login state and the GPS data, as Register1Activity does after a
        // successful sign-up.
        LoginUtil.setLoginType(true, user);
        LoginUtil.setGpsData(true, user);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    @Override
    public Map<String, String> getParams(String s) {
        // Two shapes of request. "oAuthLogin" gets the account-creation fields, and any other name
        // gets the access token plus openid used for the profile query.
        Map<String, String> params = new TreeMap<>();
        String openId = getIntent().getStringExtra("openId");
        if ("oAuthLogin".equals(s)) {
            // Mobile, password and SMS code are sent empty because the account is created from the
            // third-party identity alone.
            params.put("User_Mobile", "");
            params.put("User_Pwd", "");
            params.put("mobileVCode", "");
            params.put("OpenId", openId);
            params.put("UnionId", getIntent().getStringExtra("unionid"));
            // For example, the platform "weixin" gives Type "2", and "qq" or null gives "1".
            params.put("Type", "weixin".equals(mPlatform) ? "2" : "1");
            params.put("NickName", mEtNickname.getText().toString().trim());
            params.put("HeadImage", "");
            params.put("Source", "Android");
            params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        } else {
            params.put("access_token", getIntent().getStringExtra("accessToken"));
            params.put("openid", openId);
        }
        return params;
    }
}
