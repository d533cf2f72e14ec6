/*
 * Lets the user move all earnings out, either as a cash withdrawal or into the balance depending
 * on the canTake extra, after confirming with a phone verification code. initView reads the extra
 * and the logged-in user. The code button calls getPhoneCode, whose reply goes to setData, which
 * starts a 120-second countdown that mRunnable drives on mHandler. The submit button calls
 * toBalance with the typed code. Both requests share mUser and mCanTake, and both use the
 * countdown state in mTime. A failed code request can send the user to the phone-binding screen or
 * the withdrawal list.
 */
package com.example.nyapp.activity.withdraw;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.user.bind.BindPhone3Activity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

public class WithdrawCashActivity extends BaseActivity {

    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.et_apply_withdraw_cash)
    EditText mEtApplyWithdrawCash;
    @BindView(R.id.btn_phoneCode)
    Button mBtnPhoneCode;
    @BindView(R.id.tv_title)
    TextView mTvTitle;


    /**
     * Seconds left in the code countdown. It starts at 120, is shown on the button and goes back
     * to 120 when the countdown ends.
     */
    int mTime = 120;

    private Handler mHandler = new Handler();
    private User mUser;

    /**
     * One countdown tick. It lowers mTime and either reposts itself a second later with the button
     * grey and disabled, or, on reaching 0, restores the button and stops. Started from setData
     * with mTime at 120, the first tick a second later shows 119, and the button becomes clickable
     * again after 120 ticks.
     */
    Runnable mRunnable = new Runnable() {
        public void run() {
            mTime--;
            if (mTime == 0) {
                mTime = 120;//取消计时，重新计时
                mBtnPhoneCode.setEnabled(true);
                mBtnPhoneCode.setText("获取手机验证码");
                mBtnPhoneCode.setBackgroundResource(R.drawable.shape_one);
                // Removes any tick still queued, so none fires after the button has been restored.
                mHandler.removeCallbacks(mRunnable);
            } else {
                //不可点击
                mBtnPhoneCode.setEnabled(false);
                //重新给Button设置文字
                mBtnPhoneCode.setBackgroundColor(Color.parseColor("#b5b5b5"));
                mBtnPhoneCode.setText(MyTextUtils.getString(String.valueOf(mTime), "秒后重新获取验证码"));
                //每隔1000毫秒重新执行该runnable
                mHandler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * The move being asked for, read from the canTake extra: 1 is a cash withdrawal and 2 a
     * transfer to the balance. It is 0 when the extra is missing. toBalance sends it to the server
     * unchanged.
     */
    private int mCanTake;

    /**
     * 获取手机验证码
     */

    private void getPhoneCode() {
        // The dialog is dismissed in both onError and onResponse, so it stays up for exactly the
        // length of the request.
        showLoadingDialog();

        // A TreeMap keeps the request parameters ordered by key name.
        Map<String, String> map = new TreeMap<>();
        // mUser is set in initView, so initView must have run before any click reaches this.
        map.put("loginKey", mUser.getUser_Name());
        map.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));

        MyOkHttpUtils.getData(UrlContact.getSendFinanceUrl(), map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        MyToastUtil.showShortMessage("服务器连接失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        // setData runs only if the reply is non-null and parses to a BaseBean;
                        // otherwise only the dialog is closed.
                        if (response != null) {
                            BaseBean baseBean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                            if (baseBean != null) {
                                setData(baseBean);
                            }
                        }
                    }
                });
    }

    /**
     * Handles the reply to a code request. On success it disables the button, shows the full count
     * and schedules the first tick. On failure the data field picks a follow-up screen. The server
     * message is shown as a toast in every case.
     */
    private void setData(BaseBean baseBean) {
        boolean result = baseBean.isResult();
        String message = baseBean.getMessage();
        String data = baseBean.getData();

        if (result) {
            mBtnPhoneCode.setEnabled(false);
            //重新给Button设置文字
            mBtnPhoneCode.setBackgroundColor(Color.parseColor("#b5b5b5"));
            // Shows the current mTime (120 on a fresh start) at once, because the first tick only
            // runs a second later.
            mBtnPhoneCode.setText(MyTextUtils.getString(String.valueOf(mTime), "秒后重新获取验证码"));
            //每隔1000毫秒重新执行该runnable
            mHandler.postDelayed(mRunnable, 1000);

            MyToastUtil.showLongMessage(message);
        } else {
            if (data != null) {
                // "1" closes this screen and opens the phone-binding screen, and "2" closes it and
                // opens the withdrawal list. Any other value, or null data, only shows the
                // message.
                switch (data) {
                    case "1":
                        // finish only marks this screen to close, so it can still start the next
                        // screen on the following lines.
                        finish();
                        Intent intent = new Intent(this, BindPhone3Activity.class);
                        startActivity(intent);
                        break;

                    case "2":
                        finish();
                        Intent withdrawListIntent = new Intent(this, MyWithdrawCashActivity.class);
                        startActivity(withdrawListIntent);
                        break;

                    default:
                        break;
                }
            }
            MyToastUtil.showLongMessage(message);
        }
    }

    /**
     * 申请提现
     */
    private void toBalance() {
        // Sends the typed code plus canTake, along with the same loginKey and deviceId as the code
        // request. onViewClicked calls this only when the code field is not empty.
        Map<String, String> map = new TreeMap<>();
        map.put("loginKey", mUser.getUser_Name());
        map.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        map.put("mobileVCode", mEtApplyWithdrawCash.getText().toString());
        map.put("canTake", String.valueOf(mCanTake));

        MyOkHttpUtils.getData(UrlContact.getDoFinanceUrl(), map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showShortMessage("服务器连接失败!");
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            BaseBean baseBean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                            // A reply whose IsLogin is false is a login-state reply, not a
                            // withdrawal result: it stores an empty User and closes the screen.
                            if (!response.contains("IsLogin") || baseBean.isIsLogin()) {
                                if (baseBean != null) {
                                    boolean result = baseBean.isResult();
                                    String message = baseBean.getMessage();
                                    String data = baseBean.getData();

                                    if (result) {
                                        // Stops the countdown before finishing, so no queued tick
                                        // keeps running after the screen closes.
                                        mHandler.removeCallbacks(mRunnable);
                                        MyToastUtil.showShortMessage(message);
                                        finish();
                                    } else {
                                        // When data is "-1" the countdown and the typed code are
                                        // kept. Any other failure ends the countdown, so a new
                                        // code can be asked for, and clears the input.
                                        if (!"-1".equals(data)) {
                                            mHandler.removeCallbacks(mRunnable);
                                            // its last tick re-enables the button and resets the time
                                            mTime = 1;
                                            mRunnable.run();
                                            mEtApplyWithdrawCash.setText("");
                                        }
                                        MyToastUtil.showShortMessage(message);
                                    }
                                }
                            } else {
                                boolean isLogin = baseBean.isIsLogin();
                                if (!isLogin) {
                                    LoginUtil.setLoginType(false, new User());
                                    finish();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void initView() {
        // A missing extra gives 0, which leaves the layout's own title and message text unchanged.
        mCanTake = getIntent().getIntExtra("canTake", 0);
        mUser = LoginUtil.getUser();

        if (mCanTake == 1) {
            mTvTitle.setText("收益提现");
            mTvMsg.setText("您确定要将所有收益进行提现呢？");
        } else if (mCanTake == 2) {
            mTvTitle.setText("转入余额");
            mTvMsg.setText("您确定要将所有收益转入余额呢？");
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_withdraw_cash;
    }

    @OnClick({R.id.btn_phoneCode, R.id.tvCancel, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_phoneCode:
                // The button is disabled while a countdown runs, so a new code can be asked for
                // only after the countdown ends or toBalance ends it.
                getPhoneCode();
                break;
            case R.id.tvCancel:
                finish();
                break;
            case R.id.tvSubmit:
                // An empty code never reaches the server; a toast asks the user to type the code
                // instead.
                if (!mEtApplyWithdrawCash.getText().toString().isEmpty()) {
                    toBalance();
                } else {
                    MyToastUtil.showShortMessage("请输入手机验证码");
                }
                break;
        }
    }
}
