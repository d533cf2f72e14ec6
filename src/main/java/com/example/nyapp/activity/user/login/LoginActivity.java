/*
 * Drives the login screen, where two text watchers keep the clear buttons and the login button in
 * step with the fields and one click handler dispatches every tapped view. Password login sends
 * the URL-encoded name and the upper-cased MD5 of the password to the login URL. QQ or WeChat
 * login first asks UMShareAPI for platform info, then posts the openid and unionid to the OAuth
 * login URL, and opens SetNicknameActivity when the server returns a false result. A completed
 * login sets mIsLoginSuccess, runs loginCallBack (which finishes the activity) and posts
 * "loginSuccess" on EventBus, while leaving by back posts "loginErr". Register and nickname
 * screens both use request code 11, and onActivityResult turns an OK result for that code into a
 * completed login.
 */
package com.example.nyapp.activity.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.user.password.FindPassword1Activity;
import com.example.nyapp.activity.user.register.Register1Activity;
import com.example.nyapp.activity.web.WebViewActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.LoginBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyMD5Utils;
import com.example.nyapp.util.MyMsgDialog;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_userName)
    EditText mEtUserName;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.view_userNameClean)
    View mViewUserNameClean;
    @BindView(R.id.view_passwordClean)
    View mViewPasswordClean;
    @BindView(R.id.btn_login)
    Button mBtnLogin;

    /**
     * Taken from the launching intent's "callBackId" extra, so it is null when that extra is
     * absent.
     */
    private String callBackId;
    /**
     * Set true only on a completed login; loginCallBack reads it to decide whether to close the
     * screen.
     */
    private boolean mIsLoginSuccess = false;

    /**
     * Created in showDialog and dismissed in toUpdateAddress, so toUpdateAddress must only run
     * after showDialog has built it.
     */
    private MyMsgDialog mUpdateAddDialog;

    /**
     * User from the last successful server response; toUpdateAddress reads its user name to build
     * the address page URL.
     */
    private User mUser;

    @Override
    public int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // Both watchers apply the same rule: login is enabled only when both fields are non-empty,
        // so an edit in either field re-checks the other, e.g. name "a" with an empty password
        // leaves the button disabled, while a single space counts as text and enables it.
        callBackId = getIntent().getStringExtra("callBackId");
        mEtUserName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while this field holds text.
                if (s.length() > 0) {
                    mViewUserNameClean.setVisibility(View.VISIBLE);
                } else {
                    mViewUserNameClean.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(mEtPassword.getText().toString()) || TextUtils.isEmpty(mEtUserName.getText().toString())) {
                    mBtnLogin.setEnabled(false);
                } else {
                    mBtnLogin.setEnabled(true);
                }
            }
        });
        mEtPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mViewPasswordClean.setVisibility(View.VISIBLE);
                } else {
                    mViewPasswordClean.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(mEtPassword.getText().toString()) || TextUtils.isEmpty(mEtUserName.getText().toString())) {
                    mBtnLogin.setEnabled(false);
                } else {
                    mBtnLogin.setEnabled(true);
                }
            }
        });
    }

    /**
     * 去完善地址信息
     */
    private void toUpdateAddress() {
        // The dialog is dismissed and this screen finished before the web page opens, so pressing
        // back on that page does not return to login.
        mUpdateAddDialog.dismiss();
        LoginActivity.this.finish();

        Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
        // loginKey carries the logged-in user's name and deviceId the device id, so mUser must
        // already be set by a successful login.
        intent.putExtra("payurl", UrlContact.WEB_URL_STRING + "/User/UpdateAddress?loginKey=" + mUser.getUser_Name() + "&deviceId=" + DeviceIdFactory.getDeviceID(MyApplication.sContext));
        intent.putExtra("type", 7);
        intent.putExtra("title", "完善地址信息");
        LoginActivity.this.startActivity(intent);
    }

    /**
     * 显示提示框
     */
    private void showDialog() {
        // The lambda routes the dialog's action to toUpdateAddress, which needs mUpdateAddDialog
        // assigned here first.
        mUpdateAddDialog = new MyMsgDialog(LoginActivity.this, "您的注册地址不完整，请完善注册地址", () -> toUpdateAddress(), null);
        mUpdateAddDialog.show();
    }

    /**
     * One handler serves all eight views that LoginActivity_ViewBinding registers, choosing the
     * action by view id.
     */
    @OnClick({R.id.view_userNameClean, R.id.view_passwordClean, R.id.tv_find, R.id.layout_back, R.id.tv_register, R.id.iv_qq, R.id.iv_weixin, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_userNameClean:
                // Clearing the text fires the field's watcher, which hides this clear button and
                // disables login.
                mEtUserName.setText("");
                break;
            case R.id.view_passwordClean:
                mEtPassword.setText("");
                break;
            case R.id.layout_back:
                toBack();
                break;
            case R.id.tv_register:
                // Request code 11 is shared with toSetNickname; an OK result for it is treated as
                // a completed login in onActivityResult.
                Intent intent = new Intent(this, Register1Activity.class);
                intent.putExtra("daigou", 2);
                startActivityForResult(intent, 11);
                break;
            case R.id.iv_qq:
                toAuth(SHARE_MEDIA.QQ);
                break;
            case R.id.iv_weixin:
                toAuth(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_find:
                Intent findPasswordIntent = new Intent(this, FindPassword1Activity.class);
                startActivity(findPasswordIntent);
                break;
            case R.id.btn_login:
                toLogin();
                break;
            default:
                break;
        }
    }

    /**
     * 第三方登录
     */
    private void toAuth(SHARE_MEDIA shareMedia) {
        // The outcome arrives on authListener; UMShareAPI also needs the activity result, which
        // onActivityResult forwards.
        UMShareAPI.get(this).getPlatformInfo(this, shareMedia, authListener);
    }

    /**
     * The loading dialog is shown on start and hidden on every outcome; only onComplete goes on to
     * ask the server.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showLoadingDialog();
        }

        /**
         * @param platform 平台名称
         * @param action   行为序号
         * @param data     用户资料返回
         * @desc 授权成功的回调
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            MyToastUtil.showShortMessage("授权成功");
            dismissLoadingDialog();
            // The platform data map, holding openid and unionid, is handed on to check whether it
            // is already linked to an account.
            checkIsLinking(platform, data);
        }

        /**
         * @param platform 平台名称
         * @param action   行为序号
         * @param t        错误原因
         * @desc 授权失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            MyToastUtil.showShortMessage("授权失败：" + t.getMessage());
            dismissLoadingDialog();
        }

        /**
         * @param platform 平台名称
         * @param action   行为序号
         * @desc 授权取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            MyToastUtil.showShortMessage("取消授权");
            dismissLoadingDialog();
        }
    };

    /**
     * @desc 判断是否绑定过账号
     */
    private void checkIsLinking(SHARE_MEDIA platform, Map<String, String> data) {
        // The TreeMap sends parameters ordered by key. Mobile, password, code, nickname and head
        // image are sent as empty strings, and a missing openid or unionid becomes an empty string
        // rather than null.
        Map<String, String> params = new TreeMap<>();
        params.put("User_Mobile", "");
        params.put("User_Pwd", "");
        params.put("mobileVCode", "");
        String openId = data.get("openid");
        params.put("OpenId", openId == null ? "" : openId);
        String unionid = data.get("unionid");
        params.put("UnionId", unionid == null ? "" : unionid);
        // Type is "1" for QQ and "2" for WeChat; any other platform sends no Type entry.
        switch (platform) {
            case QQ:
                params.put("Type", "1");
                break;
            case WEIXIN:
                params.put("Type", "2");
                break;
            default:
                break;
        }
        params.put("NickName", "");
        params.put("HeadImage", "");
        params.put("Source", "Android");
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        showLoadingDialog();
        MyOkHttpUtils.postData(UrlContact.getOAuthLoginUrl(), params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        MyToastUtil.showErrorMessage();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        // A null parse result, e.g. from an empty response, ends here silently
                        // with the dialog already dismissed.
                        LoginBean loginBean = GsonUtils.getInstance().fromJson(response, LoginBean.class);
                        if (null != loginBean) {
                            if (loginBean.isResult()) {
                                mUser = loginBean.getData();
                                LoginUtil.setLoginType(true, mUser);
                                LoginUtil.setGpsData(true, mUser);
                                mIsLoginSuccess = true;
                                loginCallBack();
                                EventBus.getDefault().post("loginSuccess");
                            } else {
                                // A false result is treated as an unlinked platform account, so
                                // the user is sent to choose a nickname.
                                toSetNickname(platform, data);
                            }
                        }
                    }
                });
    }

    /**
     * 未绑定账号时跳转到设置昵称页面
     */
    private void toSetNickname(SHARE_MEDIA platform, Map<String, String> data) {
        // Forwards the platform's access_token, openid and unionid plus "qq" or "weixin"; request
        // code 11 makes an OK return count as logged in.
        Intent intent = new Intent(LoginActivity.this, SetNicknameActivity.class);
        intent.putExtra("accessToken", data.get("access_token"));
        intent.putExtra("openId", data.get("openid"));
        intent.putExtra("unionid", data.get("unionid"));
        switch (platform) {
            case QQ:
                intent.putExtra("platform", "qq");
                break;
            case WEIXIN:
                intent.putExtra("platform", "weixin");
                break;
            default:
                break;
        }
        startActivityForResult(intent, 11);
    }

    /**
     * @desc 登录结果处理，登录成功时关闭页面
     */
    private void loginCallBack() {
        // On success the current user from LoginUtil is put in the array and the activity
        // finishes; otherwise an empty string goes in and the screen stays open.
        JSONArray dataArray = new JSONArray();
        if (mIsLoginSuccess) {
            dataArray.put(JSON.toJSON(LoginUtil.getUser()));
            finish();
        } else {
            dataArray.put(JSON.toJSON(""));
        }
    }

    /**
     * Order is "loginErr" event, then loginCallBack, then finish, so the screen closes whether or
     * not a login had already succeeded.
     */
    private void toBack() {
        EventBus.getDefault().post("loginErr");
        loginCallBack();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so it always goes through toBack and posts "loginErr" instead of
        // the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * @desc 登录
     */
    private void toLogin() {
        String userName = mEtUserName.getText().toString();
        String userPwd = mEtPassword.getText().toString();

        // An empty name or password stops with a toast and sends no request.
        if (userName.equals("") || userPwd.equals("")) {
            MyToastUtil.showShortMessage("请全部填写");
            return;
        }
        try {
            // URL-encoding as UTF-8 turns e.g. "a b" into "a+b"; UTF-8 is always supported, so the
            // catch would only leave the raw name in place.
            userName = URLEncoder.encode(userName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The plain password is never sent, only its MD5 string from MyMD5Utils in upper case.
        String passWord = MyMD5Utils.StrToMd5(userPwd).toUpperCase();
        showLoadingDialog();
        Map<String, String> params = new TreeMap<>();
        params.put("User_Name", userName);
        params.put("vCode", "der5df");
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        params.put("User_Pwd", passWord);
        MyOkHttpUtils.getData(UrlContact.getLoginUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showShortMessage("服务器连接失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                LoginBean loginBean = GsonUtils.getInstance().fromJson(response, LoginBean.class);
                if (null != loginBean) {
                    if (loginBean.isResult()) {
                        mUser = loginBean.getData();
                        LoginUtil.setLoginType(true, mUser);
                        LoginUtil.setGpsData(true, mUser);
                        // A successful login with message "UpdateAddress" stores the user but is
                        // not completed: the dialog sends the user to fix the address and the
                        // screen then finishes without setting mIsLoginSuccess or posting
                        // "loginSuccess".
                        if ("UpdateAddress".equals(loginBean.getMessage())) {
                            showDialog();
                        } else {
                            mIsLoginSuccess = true;
                            loginCallBack();
                            EventBus.getDefault().post("loginSuccess");
                        }
                    } else {
                        // A failed login shows the server's message unchanged and leaves the
                        // fields as they are.
                        MyToastUtil.showShortMessage(loginBean.getMessage());
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so UMShareAPI can complete a QQ or WeChat authorisation started from toAuth.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        //注册或设置昵称后已登录
        if (requestCode == 11 && resultCode == RESULT_OK) {
            mIsLoginSuccess = true;
            loginCallBack();
            EventBus.getDefault().post("loginSuccess");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI resources held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets UMShareAPI save its own state along with the activity's.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }
}
