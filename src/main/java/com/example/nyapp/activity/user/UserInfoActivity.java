/*
 * Shows the logged-in user's profile and lets the user edit it, pick a new avatar and save. The
 * screen starts read-only; the edit button turns the fields on, and save asks the presenter to
 * store the form, which it reads back through getParams with the "saveData" tag. Picking a picture
 * copies it into the cache and asks the presenter to upload getPicFile(). On success,
 * uploadPicResult stores the returned address in mHeadImg and saves again. mSex and mHeadImg hold
 * the values sent on save, so setSex and the avatar paths must keep them in step with the screen.
 */
package com.example.nyapp.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.UserInfoBean;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.util.img.MyGlideUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.TreeMap;

/**
 * 个人资料：查看，编辑后保存，更换头像
 */
public class UserInfoActivity extends BaseActivity implements UserContract.UserInfoView {
    /**
     * Choices offered by the job dialog; the chosen text is copied into mTvJob and sent as Job.
     */
    private static final String[] JOBS = {"种植户", "农资经销商", "合作社", "家庭农场", "其他"};
    /**
     * Request code matched in onActivityResult.
     */
    private static final int PICK_PIC = 1;

    @BindView(R.id.btn_personal_edit)
    Button mBtnPersonalEdit;
    @BindView(R.id.iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.tv_userName)
    TextView mTvUserName;
    @BindView(R.id.et_nickname)
    EditText mEtNickname;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.tv_job)
    TextView mTvJob;
    @BindView(R.id.rg_sex)
    RadioGroup mRgSex;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.rb_man)
    RadioButton mRbMan;
    @BindView(R.id.rb_woman)
    RadioButton mRbWoman;

    private UserPresenter mPresenter;
    /**
     * Set only after a picture has been fully copied, and null until then, which is what
     * getPicFile reports.
     */
    private File mPicFile;
    /**
     * Sent as Head_Img on save; it stays empty if the profile has no avatar and none was uploaded.
     */
    private String mHeadImg = "";
    /**
     * Sex code sent on save, kept in step with the screen by setSex.
     */
    private int mSex;

    @Override
    public int initLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        setEditable(false);
        mPresenter = new UserPresenter(this);
        mPresenter.getUserData();
    }

    /**
     * View mode shows the sex as text plus the edit button; edit mode swaps in the radio group and
     * the save button.
     */
    private void setEditable(boolean editable) {
        mEtNickname.setEnabled(editable);
        mEtEmail.setEnabled(editable);
        mTvJob.setEnabled(editable);
        mRgSex.setVisibility(editable ? View.VISIBLE : View.GONE);
        mTvSex.setVisibility(editable ? View.GONE : View.VISIBLE);
        mBtnSave.setVisibility(editable ? View.VISIBLE : View.GONE);
        mBtnPersonalEdit.setVisibility(editable ? View.GONE : View.VISIBLE);
    }

    private void setSex(int sex) {
        mSex = sex;
        // For example, 1 gives "男" and 2 gives "女", while any other value, such as 0, gives empty
        // text and leaves both buttons unchecked.
        mTvSex.setText(sex == 1 ? "男" : sex == 2 ? "女" : "");
        mRbMan.setChecked(sex == 1);
        mRbWoman.setChecked(sex == 2);
    }

    @Override
    public void setUserData(UserInfoBean.DataBean data) {
        mTvUserName.setText(data.getUser_Name());
        mEtNickname.setText(data.getNick_Name());
        mTvPhone.setText(data.getMobile());
        mEtEmail.setText(data.getEmail());
        mTvJob.setText(data.getJob());
        mTvAddress.setText(LoginUtil.getAddressStr(data));
        setSex(data.getSex());
        // An empty avatar address keeps the current mHeadImg and image rather than clearing them.
        if (!TextUtils.isEmpty(data.getHead_Img())) {
            mHeadImg = data.getHead_Img();
            MyGlideUtils.loadImage(this, mHeadImg, mIvHeadPortrait);
        }
    }

    /**
     * Handles clicks by view id; the save case sends the form and returns to view mode at once,
     * before any reply.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.btn_personal_edit:
                setEditable(true);
                break;
            case R.id.btn_save:
                mPresenter.saveUserInfo();
                setEditable(false);
                break;
            case R.id.rb_man:
                setSex(1);
                break;
            case R.id.rb_woman:
                setSex(2);
                break;
            case R.id.tv_job:
                // Choosing a job only writes it to the text; it is sent on the next save.
                new AlertDialog.Builder(this).setItems(JOBS, (dialog, which) -> mTvJob.setText(JOBS[which])).show();
                break;
            case R.id.iv_head_portrait:
                // Any app that returns image content can supply the picture, and the result comes
                // back to onActivityResult under PICK_PIC.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_PIC);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling, another request code or a result with no content address does nothing.
        if (requestCode == PICK_PIC && resultCode == RESULT_OK && data != null && data.getData() != null) {
            //选中的图片复制为本地文件再上传
            File file = new File(getCacheDir(), "avatar.jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                // The file is published and the upload started only after the full copy. If any
                // step throws, mPicFile is left as it was and a toast is shown.
                mPicFile = file;
                mPresenter.uploadPic();
            } catch (Exception e) {
                MyToastUtil.showShortMessage("图片读取失败");
            }
        }
    }

    @Override
    public File getPicFile() {
        return mPicFile;
    }

    /**
     * 头像已上传：显示并保存到资料
     */
    @Override
    public void uploadPicResult(String uri) {
        mHeadImg = uri;
        MyGlideUtils.loadImage(this, uri, mIvHeadPortrait);
        // This save sends the new Head_Img together with whatever the other form fields currently
        // show.
        mPresenter.saveUserInfo();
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
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        // Only the "saveData" tag adds the form fields; other tags send just the login name and
        // device id.
        if ("saveData".equals(s)) {
            params.put("Nick_Name", mEtNickname.getText().toString());
            params.put("Email", mEtEmail.getText().toString());
            // The code is sent as text, so 2 becomes "2".
            params.put("Sex", String.valueOf(mSex));
            params.put("Job", mTvJob.getText().toString());
            params.put("Head_Img", mHeadImg);
        }
        return params;
    }
}
