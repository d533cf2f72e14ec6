/*
 * Runs the blind-box draw screen on top of the lottery presenter. initView requests the lottery
 * info. setLotteryInfoData then caches the activity, the prize rules, the remaining draw count and
 * the image host, and updates the UI. If the info request fails, it shows a dialog that closes the
 * screen instead. Tapping the open button hides the controls, plays a shaking animation, and
 * requests a draw after two seconds. The result dialog or the error callback then restores the
 * controls and reloads the info, which refreshes the count. getParams and getLuckyUserParams
 * supply the fields the presenter sends.
 */
package com.example.nyapp.activity.adverts;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.lottery.LotteryContract;
import com.example.nyapp.activity.lottery.LotteryInfoBean;
import com.example.nyapp.activity.lottery.LotteryLuckyUserBean;
import com.example.nyapp.activity.lottery.LotteryPresenter;
import com.example.nyapp.activity.lottery.LotteryPrizeListActivity;
import com.example.nyapp.activity.lottery.LuckyDrawBean;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Description 盲盒交互界面activity
 */
public class BlindBoxActivity extends BaseActivity implements LotteryContract.View {


    @BindView(R.id.blind_rules)
    Button mRulesBt;  // 规则
    @BindView(R.id.blind_my_prize)
    Button mPrizeBt;  // 我的奖品
    @BindView(R.id.blind_gif)
    ImageView mBlindGifImage;  // 动图
    @BindView(R.id.blind_open_gif)
    ImageView mBlindOpenGifImage;  // 动图
    @BindView(R.id.count_frequency)
    TextView frequencyTextView; // 次数
    @BindView(R.id.unweave_bt)
    Button mUnweaveBt;  //开盲盒

    private LotteryPresenter mPresenter;

    /**
     * Cached from the last successful info response; it is null until then, as are the rules, the
     * count, the image host and the activity id.
     */
    private LotteryInfoBean.DataBean.VLotteryInfoBean lotteryInfoData;  //lotteryInfo对象
    private List<LotteryInfoBean.DataBean.VLotteryPrizesRulesListBean> rulesList;  //奖品规则集合
    /**
     * Remaining draws. lotteryNumberAction does nothing while this is null and only shows a toast
     * when it is zero.
     */
    private Integer lotteryNumber;
    private String activityRulesContent;
    private String mobileBackgroundUrl;
    /**
     * Built from the numeric activity id, so an id of 12 becomes "12". It is sent as
     * activityGroupId with draws and to the prize list.
     */
    private String activityId;
    private String imageSite;
    private ArrayList<String> strings;
    private ArrayList<LotteryInfoBean.DataBean.VLotteryPrizesRulesListBean> rulesListArr;


    @Override
    public int initLayout() {
        return R.layout.activity_blind_box;
    }

    /**
     * Description 获取抽奖活动数据
     * @param infoBean
     */
    @Override
    public void setLotteryInfoData(LotteryInfoBean infoBean) {
        if (infoBean.isResult()){
            //缓存抽奖数据，获取信息
            lotteryInfoData = infoBean.getData().getvLotteryInfo();
            rulesList = infoBean.getData().getVlotteryPrizesRulesList();
            lotteryNumber = infoBean.getData().getLotteryNumber();
            imageSite = infoBean.getData().getImageSite();
            activityRulesContent = lotteryInfoData.getActivity_Rules_Content();
            // The image host is joined directly to the relative path, here and in the result
            // dialog, so imageSite must include any separator.
            mobileBackgroundUrl = imageSite+ lotteryInfoData.getMobile_Background_Url();
            activityId = lotteryInfoData.getId() + "";
            //UI操作
            setUIData();
        }else {
            // 失败后显示提示
            String message ;
            // When no message is given, a fixed "activity has ended" text is shown.
            if(infoBean.getMessage()!=null){
                message = infoBean.getMessage();
            }else {
                message = "活动已结束";
            }
            AlertDialog.Builder mDialog = new AlertDialog.Builder(this);
            mDialog.setTitle("提示");
            mDialog.setMessage(message);
            // Confirming the dialog closes the screen.
            mDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            mDialog.show();
        }
    }

    /**
     * @param lotteryLuckyUserBean
     */
    @Override
    public void setLotteryLuckyUserData(LotteryLuckyUserBean lotteryLuckyUserBean) {

    }

    /**
     * Description 获取抽奖结果数据
     * @param luckyDrawBean
     */
    @Override
    public void setLotteryLuckyDrawData(LuckyDrawBean luckyDrawBean) {
        Log.i("dataBeen",String.valueOf(luckyDrawBean));
        // On success, errcode is matched against the ids of the cached prize rules.
        Integer errcode = luckyDrawBean.getData().getErrcode();
        String messageContent ;
        String imageContent ;
        Log.i("ruelsList",rulesList.toString());
        //抽奖是否成功
        if(luckyDrawBean.isResult()){
            //奖品的处理与判断
            messageContent = "恭喜中奖" + errcode;
            imageContent = "";
            // The first rule whose id matches supplies the prize name and picture.
            for (LotteryInfoBean.DataBean.VLotteryPrizesRulesListBean rulesBean : rulesList){
                if(errcode.equals(rulesBean.getId())){
                    messageContent = "恭喜中奖" + rulesBean.getPrizes_Name();
                    imageContent = imageSite + rulesBean.getPrizes_Pic_Url();
                    break;
                }
            }
            // Swaps the shaking box for the opening animation.
            mBlindOpenGifImage.setVisibility(View.VISIBLE);
            mBlindGifImage.setVisibility(View.GONE);
            MyGlideUtils.loadGifImage(this,R.mipmap.blind_box_open, 1,mBlindOpenGifImage);
        }else {
            //获取信息显示不能抽奖的原因
            messageContent =  luckyDrawBean.getMessage();
            imageContent = "";
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.blind_box_dialog, null);
        ((TextView) dialogView.findViewById(R.id.box_dialog_content)).setText(messageContent);
        // imageContent is empty when the draw failed or no rule matched.
        MyGlideUtils.loadNativeImage(this,imageContent,dialogView.findViewById(R.id.box_dialog_image));
        dialog.setView(dialogView);
        // The dialog cannot be cancelled, so only the button can close it, and that button
        // restores the controls.
        dialog.setCancelable(false);
        dialog.setPositiveButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Undoes the hiding done in lotteryNumberAction. The rules and my-prize buttons
                // are enabled again only through the info reload, and only when the activity flags
                // allow it.
                mBlindOpenGifImage.setVisibility(View.GONE);
                mBlindGifImage.setVisibility(View.VISIBLE);
                frequencyTextView.setAlpha(1.0f);
                mBlindGifImage.setImageResource(R.mipmap.blind_box_static);
                mUnweaveBt.setAlpha(1.0f);
                mUnweaveBt.setEnabled(true);
                //刷新抽奖次数等
                mPresenter.getLotteryInfoData();
            }
        });
        dialog.show();
    }
    /**
     * 抽奖异常的执行
     */
    @Override
    public void setLotteryLuckyError() {
        // Applies the same restore and reload as the result dialog's button, so a failed draw
        // leaves the screen ready for another try.
        mBlindOpenGifImage.setVisibility(View.GONE);
        mBlindGifImage.setVisibility(View.VISIBLE);
        frequencyTextView.setAlpha(1.0f);
        mBlindGifImage.setImageResource(R.mipmap.blind_box_static);
        mUnweaveBt.setAlpha(1.0f);
        mUnweaveBt.setEnabled(true);
        mPresenter.getLotteryInfoData();
    }



    //UI方法
    private  void setUIData() {
        // For example, a count of 3 gives "你还有3次机会".
        frequencyTextView.setText("你还有" + lotteryNumber + "次机会");
        // This only enables the buttons, never disables them, so each one is enabled only when its
        // flag is set.
        if(lotteryInfoData.isShow_Activity_Rules()){
            mRulesBt.setAlpha(1.0f);
            mRulesBt.setEnabled(true);
        }
        if(lotteryInfoData.isShow_MyPrize()){
            mPrizeBt.setAlpha(1.0f);
            mPrizeBt.setEnabled(true);
        }
    }
    //相关点击事件

    //活动规则
    private  void  customClick() {
        // Shows the activity rules as HTML in a transparent dialog whose cancel button dismisses
        // it.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this,R.style.TransparentDialog).create();
        View view = View.inflate(BlindBoxActivity.this,R.layout.lattery_alert_text,null);
        mAlertDialog.setView(view);
        mAlertDialog.show();
        ((TextView) view.findViewById(R.id.et_name)).setText(Html.fromHtml(activityRulesContent, null, null));
        Button cancel = view.findViewById(R.id.alert_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
    }
    //开始抽奖操作
    private void lotteryNumberAction(){
        // Before the info has loaded there is no count and nothing happens. Zero remaining draws
        // shows a toast and sends no request.
        if (lotteryNumber == null) return;
        if (lotteryNumber !=0) {
            mBlindOpenGifImage.setVisibility(View.GONE);
            mBlindGifImage.setVisibility(View.VISIBLE);
            // Hiding the count and button and disabling all three buttons keeps a second draw from
            // starting while one is in progress.
            frequencyTextView.setAlpha(0.0f);
            mUnweaveBt.setAlpha(0.0f);
            mUnweaveBt.setEnabled(false);
            mPrizeBt.setEnabled(false);
            mRulesBt.setEnabled(false);
            MyGlideUtils.loadGifImage(this,R.mipmap.blind_box_jitter, 2,mBlindGifImage);
            // The two-second delay lets the shaking animation play before the draw request is
            // sent. The Handler posts to the looper of the thread that created it, here the UI
            // thread.
            Handler handle = new Handler();
            handle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.getLotteryLuckyDrawData();
                }
            },2000);
        }
        else {
            Toast.makeText(this,"您的抽奖次数已用完",Toast.LENGTH_SHORT).show();
        }

    }
    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        // The info request starts with the screen; every later refresh comes after a draw.
        mPresenter =new LotteryPresenter(this);
        mPresenter.getLotteryInfoData();
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void dismissProgressDialog() {
    }


    @OnClick({R.id.blind_rules, R.id.blind_my_prize,R.id.layout_back,R.id.unweave_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blind_my_prize:
                Intent mPrizeList = new Intent(this,LotteryPrizeListActivity.class);
                // activityId is null if the info has not loaded yet.
                mPrizeList.putExtra("activityGroupId", activityId);
                startActivity(mPrizeList);
                break;
            case R.id.blind_rules:
                customClick();
                break;
            case R.id.layout_back:
                finish();
                break;
            case R.id.unweave_bt:
               lotteryNumberAction();
                break;
            default:
        }
    }

    @Override
    public Map<String, String> getParams(String tag) {
        // Every "Data" request carries fixed continuousNumber and lottery_type values; any other
        // tag gets an empty map.
        Map<String, String> params = new TreeMap<>();
        if ( "Data".equals(tag)) {
            params.put("loginKey", LoginUtil.getUserName());
            params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            params.put("continuousNumber","1");
            params.put("lottery_type","3");
        }
        return params;
    }


    //抽奖参数
    @Override
    public Map<String, String> getLuckyUserParams(String tag) {
        // These are the same fields as getParams, plus activityGroupId from the cached info, which
        // is null before that info has loaded.
        Map<String, String> params = new TreeMap<>();
        if ( "Data".equals(tag)) {
            params.put("loginKey", LoginUtil.getUserName());
            params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            params.put("activityGroupId",activityId);
            params.put("continuousNumber","1");
            params.put("lottery_type","3");
        }
        return params;
    }
}
