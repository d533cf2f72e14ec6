/*
 * Unbinds the logged-in user's phone number in two steps. First the user types an image captcha to
 * request an SMS code; then the user types that code to unbind and go on to BindPhone3Activity.
 * sendCode and unBindingPhone both check the captcha locally through CodeUtils before sending
 * anything, and both send the user's login name and device id. After a code is sent, mRunnable
 * counts mTime down once a second on mHandler and keeps the send button disabled until the count
 * reaches zero. onDestroy removes any tick still waiting.
 */
package com.example.nyapp.activity.user.bind;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.AccountValidatorUtil;
import com.example.nyapp.util.CodeUtils;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

public class BindPhone2Activity extends BaseActivity {


    @Override
    public int initLayout() {
        return R.layout.activity_bind_phone2;
    }


    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @BindView(R.id.et_picCode)
    EditText mEtPicCode;
    //将验证码用图片的形式显示出来
    @BindView(R.id.iv_picCode)
    ImageView mIvPicCode;

    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_sendCode)
    TextView mTvSendCode;

    /**
     * The handler is created with the activity on the main thread, so the countdown ticks run
     * there and may change views.
     */
    Handler mHandler = new Handler();
    //重新获取验证码的倒计时（秒）
    private int mTime;
    private User mUser;

    @Override
    public void initView() {
        // The countdown starts from 120 seconds each time the screen opens, and the runnable
        // resets it to 120 when it runs out.
        mTime = 120;

        // The captcha checks below go through the same CodeUtils singleton that drew this image,
        // and tapping the image draws a new one.
        mIvPicCode.setImageBitmap(CodeUtils.getInstance().createBitmap());
        if(LoginUtil.isLogin()){
            mUser=LoginUtil.getUser();
            mTvPhone.setText(mUser.getMobile());
        }else{
            //未登录，前往登录页面
            Intent intent=new Intent(BindPhone2Activity.this,LoginActivity.class);
            startActivity(intent);
            // Finishing here means the click handlers only run with mUser set.
            finish();
        }

    }

    @OnClick({R.id.layout_back, R.id.btn_next, R.id.tv_sendCode, R.id.iv_picCode})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            //发送验证码
            case R.id.tv_sendCode:
                sendCode();
                break;
            //点击下一步
            case R.id.btn_next:
                unBindingPhone();
                break;
            //刷新图片验证码
            case R.id.iv_picCode:
                mIvPicCode.setImageBitmap(CodeUtils.getInstance().createBitmap());
                break;
            default:
                break;
        }
    }

    /***
     * 发送验证码
     */
    private void sendCode() {
        // The number comes from the logged-in user, not from the text view. The screen is closed
        // in initView when nobody is logged in, so mUser is set here.
        String phone=mUser.getMobile();
        // The checks run in order, and only the first one that fails is shown.
        if (phone.isEmpty()) {
            MyToastUtil.showShortMessage("手机不能为空");
        } else if (!AccountValidatorUtil.isMobile(phone)) {
            MyToastUtil.showShortMessage("手机格式不正确！");
        }else if(!CodeUtils.getInstance().isEqualsIgnoreCase(mEtPicCode.getText().toString())){
            MyToastUtil.showShortMessage("图文验证码错误！");
        } else {
            showLoadingDialog();
            // A TreeMap keeps the parameters sorted by key.
            Map<String,String> params=new TreeMap<>();
            params.put("loginKey",mUser.getUser_Name());
            params.put("deviceId",DeviceIdFactory.getDeviceID(MyApplication.sContext));
            params.put("mobile",phone);
            params.put("bind","false");
            MyOkHttpUtils.getData(UrlContact.getPhoneCodeUrl(),params)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissLoadingDialog();
                    MyToastUtil.showErrorMessage();
                }

                @Override
                public void onResponse(String response, int id) {
                    //解析返回的json数据
                    BaseBean baseBean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                    // Only a code that was sent starts the countdown; a refusal leaves the button free
                    if (baseBean != null && baseBean.isResult()) {
                        //设置验证码已发送并呈现不同的状态
                        mTvSendCode.setEnabled(false);
                        mTvSendCode.setBackgroundColor(Color.parseColor("#b5b5b5"));
                        mTvSendCode.setText(MyTextUtils.getString(String.valueOf(mTime), "秒后重新获取验证码"));
                        // The text first shows 120; the first tick, one second later, shows 119.
                        mHandler.postDelayed(mRunnable, 1000);
                    }
                    // The dialog closes once the response is handled, and the server's message is
                    // shown whether the send worked or not.
                    dismissLoadingDialog();
                    if (baseBean != null) {
                        MyToastUtil.showShortMessage(baseBean.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 修改发送验证码的显示状态  设置验证码的持续时间
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Traced from 120, each tick lowers the count by one, so it reaches 0 on the 120th
            // tick, about 120 seconds after the send. At that point the button is enabled again
            // and the count is reset for the next send.
            mTime--;
            if (mTime == 0) {
                mTime = 120;
                mTvSendCode.setEnabled(true);
                mTvSendCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.view_filter_item_pressed_bg));
                mTvSendCode.setText("重新获取验证码");
                // This branch posts no new tick, so the countdown ends here.
                mHandler.removeCallbacks(mRunnable);
            } else {
                mTvSendCode.setText(MyTextUtils.getString(String.valueOf(mTime), "秒后重新获取验证码"));
                // Reposting the same runnable keeps one tick pending at a time.
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * The countdown stops with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the queued tick keeps it from running against the views of a destroyed screen.
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * 解绑手机号
     */
    private void unBindingPhone() {
        // Unlike sendCode, this reads the phone back from the text view that initView filled. Only
        // the code is sent; the number itself is not.
        final String phone = mTvPhone.getText().toString();
        final String code = mEtCode.getText().toString();

        // The SMS code is checked only for being non-empty; the server decides whether it is
        // right.
        if (code.isEmpty()) {
            MyToastUtil.showShortMessage("验证码不能为空");
        } else if (!AccountValidatorUtil.isMobile(phone)) {
            MyToastUtil.showShortMessage("手机格式不正确！");
        } else if(!CodeUtils.getInstance().isEqualsIgnoreCase(mEtPicCode.getText().toString())){
            MyToastUtil.showShortMessage("图文验证码错误！");
        }else {

            showLoadingDialog();
            Map<String, String> params = new TreeMap<>();

            params.put("loginKey", mUser.getUser_Name());
            params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            params.put("vCode", code);

            MyOkHttpUtils.getData(UrlContact.getUnBindMobileUrl(), params)
                    .build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissLoadingDialog();
                    MyToastUtil.showShortMessage("服务器连接失败!");
                }

                @Override
                public void onResponse(String response, int id) {
                    // The dialog closes before parsing, so it is gone whatever the body holds.
                    dismissLoadingDialog();

                    BaseBean baseBean;
                    try {
                        // A malformed body throws JsonSyntaxException, which is caught here and
                        // handled like an empty one.
                        baseBean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                    } catch (JsonSyntaxException e) {
                        baseBean = null;
                    }
                    // An empty or unparsable body is shown as a failed connection
                    if (baseBean == null) {
                        MyToastUtil.showShortMessage("服务器连接失败!");
                        return;
                    }
                    // The server's message is shown on both outcomes. Only success opens the next
                    // step and closes this screen, so going back from it skips this one.
                    MyToastUtil.showShortMessage(baseBean.getMessage());
                    if (baseBean.isResult()) {
                        //解绑成功，进入下一步页面
                        Intent intent = new Intent(BindPhone2Activity.this, BindPhone3Activity.class);

                        startActivity(intent);
                        finish();
                    }

                }
            });
        }
    }


}
