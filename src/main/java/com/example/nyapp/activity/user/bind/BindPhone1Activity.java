/*
 * Shows the logged-in user's bound phone number and lets the user open BindPhone2Activity to
 * change it, or opens the login screen when nobody is logged in. initLayout supplies the layout
 * and initView fills it.
 */
package com.example.nyapp.activity.user.bind;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.classes.User;
import com.example.nyapp.util.LoginUtil;

public class BindPhone1Activity extends BaseActivity {
    @BindView(R.id.tv_bindPhone)
    TextView mTvBindPhone;

    @Override
    public void initView() {
        // The number is read from the locally stored user, not fetched from the server.
        if(LoginUtil.isLogin()){
            User user=LoginUtil.getUser();
            mTvBindPhone.setText(user.getMobile());
        }else{
            //未登录，前往登录页面
            Intent intent=new Intent(BindPhone1Activity.this,LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Both ids go to this one handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.layout_back, R.id.tv_changeBinding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_changeBinding:
                Intent intent = new Intent(this, BindPhone2Activity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_bind_phone;
    }
}
