/*
 * Runs a prize-wheel draw screen. It asks the presenter for the activity's info, fills the screen
 * from the reply, and then builds the wheel on a worker thread once every prize icon has been
 * fetched. A tap on the wheel asks the presenter for a draw, and the reply's errcode picks the
 * slot the wheel spins to. When the spin ends, the info is requested again so the draw count and
 * wheel refresh. isLettery blocks a second draw request while one is pending or spinning, and is
 * cleared when a draw ends, is refused, fails or matches no slot.
 */
package com.example.nyapp.activity.lottery;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.view.wheelsruflibrary.RotateListener;
import com.example.nyapp.view.wheelsruflibrary.WheelSurfView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The presenter hands each reply to one of the set methods, which updates the screen; getParams
 * and getLuckyUserParams supply the request fields.
 */
public class LotteryActivity  extends BaseActivity implements LotteryContract.View {


    /**
     * Created in initView; every request from this screen goes through it.
     */
    private LotteryPresenter mPresenter;
    /**
     * Stays null until the icon thread has built the wheel; setLotteryLuckyDrawData calls
     * startRotate on it.
     */
    private WheelSurfView wheelSurfView2;

    /**
     * Replaced on each successful info reply; setLotteryLuckyUserData reads Rule_Name from it as
     * the ticker's fallback line.
     */
    private LotteryInfoBean.DataBean.VLotteryInfoBean lotteryInfoData;
    /**
     * Prize rules in server order; its size is the wheel's slot count, and entry i is drawn in
     * slot i.
     */
    private List<LotteryInfoBean.DataBean.VLotteryPrizesRulesListBean> rulesList;

    /**
     * Copy of rulesList taken each time the wheel is built, so draw matching uses the same list
     * the wheel was last built from.
     */
    private ArrayList<LotteryInfoBean.DataBean.VLotteryPrizesRulesListBean> rulesListArr;



    @BindView(R.id.main_autoscroll_text1)
    MyAutoScrollTextView autoScrollTextView1;
    @BindView(R.id.cardview_parent)
    CardView cardView ;
    @BindView(R.id.frequency)
    TextView frequencyTextView;
    @BindView(R.id.rules)
    Button rulesBt;
    @BindView(R.id.my_prize)
    Button myPrizeBt;
    @BindView(R.id.bg_linear)
    LinearLayout bgLinearLayout;
    @BindView(R.id.cjdz_image)
    ImageView cjdzImage;

    private Handler mhandler;
    private Runnable runnable;

    /**
     * True from a tap's draw request until the spin ends or the draw is refused, fails or matches
     * no slot; while true, taps send no further request.
     */
    private Boolean isLettery;
    /**
     * Null until the first successful info reply, so loadUserData sends nothing before then.
     */
    private String activityId;
    /**
     * Remaining draws from the latest info reply; at zero a tap shows a toast instead of
     * requesting a draw.
     */
    private Integer lotteryNumber;
    /**
     * Prefix that relative picture paths are appended to by plain concatenation, with no separator
     * added.
     */
    private String imageSite;
    private String mobileBackgroundUrl;
    private String activityRulesContent;
    private Boolean isAuto;
    /**
     * Ticker lines, rebuilt on every winners reply.
     */
    private ArrayList<String> strings;

    /**
     * Only the info request starts here; the buttons, ticker, background and wheel fill in later
     * from setLotteryInfoData.
     */
    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        isAuto=true;
        mPresenter=new LotteryPresenter(this);
        // Everything else on screen waits for this reply to reach setLotteryInfoData.
        mPresenter.getLotteryInfoData();

        isLettery=false;

        // setUIData later makes these buttons opaque and enabled when the server's flags allow it.
        rulesBt.setBackground(getResources().getDrawable(R.drawable.view_radius_left_20));
        myPrizeBt.setBackground(getResources().getDrawable(R.drawable.view_radius_left_20));

        // The runnable re-posts itself, so the winners list refreshes every 20 s until
        // removeCallbacks runs on back or in onPause; onResume posts it again.
        mhandler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                loadUserData();
                mhandler.postDelayed(this, 20000);
            }
        };
        // The first refresh comes 20 s after start; the ticker's first load comes from setUIData.
        mhandler.postDelayed(runnable, 20000);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_lottery2;
    }


    /**
     * Runs after each successful info reply, including the one requested after every spin, so each
     * step here must cope with being repeated: it resets the count text, shows flagged controls,
     * requests the ticker, loads the background off the main thread and rebuilds the wheel.
     */
    private void setUIData(){
        frequencyTextView.setText("您还有"+lotteryNumber+"次抽奖次数");

        // These flags only ever make controls visible; a later reply with a flag false does not
        // hide a control that is already shown.
        if(lotteryInfoData.isShow_Activity_Rules()){
            rulesBt.setAlpha(1.0f);
            rulesBt.setEnabled(true);
        }
        if(lotteryInfoData.isShow_MyPrize()){
            myPrizeBt.setAlpha(1.0f);
            myPrizeBt.setEnabled(true);
        }
        if(lotteryInfoData.isShow_Winning_Info()){
            cardView.setAlpha(1.0f);
        }
        cjdzImage.setBackground(getResources().getDrawable(R.drawable.cjdz));
        // activityId was set just before this call, so the winners request carries it.
        mPresenter.getLotteryLuckyUserData();
        final List<String> urls=new ArrayList<>();
        // The list holds only the one background URL, so the loop below runs once.
        urls.add(mobileBackgroundUrl);
        // The screen size becomes Glide's target size, so the background is decoded at about
        // screen size.
        Display display = this.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        final int screenWidth = size.x;
        final int screenHeight = size.y;

        // Glide's submit().get() blocks until the load finishes, which is why this runs on a new
        // thread.
        new Thread() {
            public void run() {
                    for (int i=0;i<urls.size();i++)
                    try {
                        Bitmap croppedImage;
                        Bitmap background = Glide.with(LotteryActivity.this)
                                .asBitmap()
                                .load(Uri.parse(urls.get(i)))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .submit(screenWidth, screenHeight)
                                .get();
                        // The bounds cover the whole image, so croppedImage has the same size as
                        // background.
                        croppedImage = Bitmap.createBitmap(background, 0, 0, background.getWidth(), background.getHeight());
                        // View changes must happen on the UI thread, so the new background is
                        // posted there.
                        bgLinearLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                bgLinearLayout.setBackground(new BitmapDrawable(croppedImage));
                            }
                        });
                        Log.e("wwww",i+croppedImage.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

            }
        }.start();

        wheelSurfViewUIData();
    }

    /**
     * Builds each slot's name, color and icon URL from rulesList, then fetches the icons on a
     * worker thread and configures the wheel on the UI thread.
     */
    private void wheelSurfViewUIData(){

        int typeNum=rulesList.size();
        String[] mDeses=new String[typeNum];
        Integer[] mColors=new Integer[typeNum];
        final String[] rulesPicUrl = new String[typeNum];

        // Single-element array so the anonymous loader thread can hand its list to the wheel it
        // builds.
        final List[] mListBitmap={new ArrayList<>()};


          // A fresh list replaces the old one, so draw matching never sees rules from an earlier
          // reply.
          rulesListArr=new ArrayList<>();
          for(LotteryInfoBean.DataBean.VLotteryPrizesRulesListBean listBean:rulesList){
              rulesListArr.add(listBean);
          }


          for (int i=0;i<rulesListArr.size();i++){
               LotteryInfoBean.DataBean.VLotteryPrizesRulesListBean listBean= rulesListArr.get(i);

              mDeses[i]=listBean.getPrizes_Name();
              // Colors alternate by index; with an odd count the first and last slots share a
              // color, e.g. with 5 prizes slots 0, 2 and 4 get the first one.
              if (i%2==0){
                  mColors[i]= Color.rgb(155,35,244);
              }else{
                  mColors[i]= Color.rgb(255,237,109);
              }


              // Only a non-empty picture path gets a URL; an empty string marks the slot for the
              // placeholder icon.
              if(listBean.getPrizes_Pic_Url()!=null&&listBean.getPrizes_Pic_Url().isEmpty()==false){
                  rulesPicUrl[i]=imageSite+listBean.getPrizes_Pic_Url();

              }else{
                  rulesPicUrl[i]="";
              }
          }

        Thread td= new Thread(){
            public void run() {
                List<Bitmap> listBitmap_s=new ArrayList<>() ;
                // Every pass adds exactly one bitmap, in the try or in the catch, so the list
                // stays aligned with mDeses and ends with typeNum entries.
                for (int i=0;i<rulesPicUrl.length;i++) {
                    try {

                        // A slot with no URL gets the local tran_bg placeholder.
                        if (rulesPicUrl[i]==null||rulesPicUrl[i]==""||rulesPicUrl[i].length()==0){
                            Bitmap  iconBitmap = BitmapFactory.decodeResource(LotteryActivity.this
                                    .getResources(), R.mipmap.tran_bg);
                            listBitmap_s.add(iconBitmap);
                        }else{
                            // Blocks this worker thread until the 80×80 icon is ready.
                            Bitmap iconn = Glide.with(LotteryActivity.this)
                                    .asBitmap()
                                    .load(Uri.parse(rulesPicUrl[i]))
                                    .submit(80,80)
                                    .get();

                            listBitmap_s.add(iconn);
                        }

                    }catch (Exception e){
                        // A failed download falls back to the placeholder, so the slot count never
                        // drops below typeNum.
                        Bitmap  iconBitmap = BitmapFactory.decodeResource(LotteryActivity.this
                                .getResources(), R.mipmap.tran_bg);
                        listBitmap_s.add(iconBitmap);

                        e.printStackTrace();
                    }

                }



                mListBitmap[0] =listBitmap_s;
                // The wheel is built on the UI thread once every icon is in, so the downloads
                // never hold up the screen.
                runOnUiThread(() -> {
                    List<Bitmap> listBitmap=new ArrayList<>();
                    // Safe to read typeNum entries, since the loader added one per slot.
                    for (int i=0;i<typeNum;i++){
                        listBitmap.add((Bitmap) mListBitmap[0].get(i));
                    }

                    List<Bitmap> bitmapList= WheelSurfView.rotateBitmaps(listBitmap);


                    // Looked up here, so the field stays null until the first wheel is built.
                    wheelSurfView2=findViewById(R.id.wheelSurfView2);

                    WheelSurfView.Builder build=new WheelSurfView.Builder()
                            .setmColors(mColors)
                            .setmTextColor(getResources().getColor(R.color.black))
                            .setmDeses(mDeses)
                            .setmIcons(bitmapList)
                            .setmTypeNum(typeNum)
                            .setmHuanImgRes(R.mipmap.bj41)
                            .build();

                    wheelSurfView2.setConfig(build);

                    // rotateBefore only requests the draw; the spin itself starts later, from
                    // setLotteryLuckyDrawData.
                    wheelSurfView2.setRotateListener(new RotateListener() {
                        @Override
                        public void rotateBefore(ImageView go) {
                            // With draws left and no draw pending, the request is marked pending
                            // before it is sent, so a second tap sends nothing.
                            if(lotteryNumber!=0){
                                if(!isLettery){
                                    isLettery=true;
                                    mPresenter.getLotteryLuckyDrawData();

                                }

                            }else{
                                Toast.makeText(LotteryActivity.this,"您的抽奖次数已用完",
                                        Toast.LENGTH_SHORT).show();
                            }


                        }

                        @Override
                        public void rotating(ValueAnimator valueAnimator) {

                        }

                        @Override
                        public void rotateEnd(int position, String des) {
                            // Clears the guard, shows the prize, and reloads the info so the count
                            // and wheel refresh.
                            isLettery=false;
                            Toast.makeText(LotteryActivity.this, "恭喜中奖" + des, Toast.LENGTH_SHORT).show();
                            mPresenter.getLotteryInfoData();
                        }
                    });
                });
            };
        };
        td.start();
    }

    /**
     * Timer ticks before the first successful info reply send nothing, because activityId is still
     * null.
     */
    public void loadUserData(){
        if(activityId!=null){
            mPresenter.getLotteryLuckyUserData();
        }
    }


    /**
     * TreeMap keeps keys sorted; only the "Data" controller gets fields, and any other value gets
     * an empty map.
     */
    @Override
    public Map<String, String> getParams(String controller) {
        Map<String, String> map = new TreeMap<>();
        if ("Data".equals(controller)) {
            map.put("loginKey", LoginUtil.getUserName());
            map.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        }

        return map;
    }

    /**
     * Same fields as getParams plus activityGroupId, which holds "null" if the info id was null.
     */
    @Override
    public Map<String, String> getLuckyUserParams(String controller) {
        Map<String, String> map = new TreeMap<>();
        if ("Data".equals(controller)) {
            map.put("loginKey", LoginUtil.getUserName());
            map.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            map.put("activityGroupId",activityId);
        }

        return map;
    }

    /**
     * On success it copies the reply's fields and then calls setUIData; on failure it shows the
     * server message in a dialog whose only button closes the screen.
     */
    @Override
    public void setLotteryInfoData(LotteryInfoBean lotteryInfo) {
        if(lotteryInfo.isResult()){
            lotteryInfoData=lotteryInfo.getData().getvLotteryInfo();
            rulesList=lotteryInfo.getData().getVlotteryPrizesRulesList();
            lotteryNumber=lotteryInfo.getData().getLotteryNumber();
            imageSite=lotteryInfo.getData().getImageSite();
            activityRulesContent=lotteryInfoData.getActivity_Rules_Content();
            mobileBackgroundUrl=imageSite+lotteryInfoData.getMobile_Background_Url();
            // activityId must be set before setUIData runs, because setUIData sends the winners
            // request with it; concatenating a null id gives "null".
            activityId=lotteryInfoData.getId()+"";
            setUIData();
        }else {
            AlertDialog.Builder builder=new AlertDialog.Builder(LotteryActivity.this);
            builder.setTitle("提示");
            builder.setMessage(lotteryInfo.getMessage());
            builder.setPositiveButton("确定",new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog,int which)
                {
                    LotteryActivity.this.finish();
                }
            });
            builder.show();
        }

    }

    /**
     * errcode is compared with each rule id, scanning rulesListArr from its last entry. The first
     * match at reversed index i makes the wheel start at i + 2. Example: with 4 prizes and the
     * winner at rulesListArr index 3, the reversed index is 0 and startRotate gets 2. With no
     * match the wheel does not start: the prize is told as rotateEnd tells it and the wheel is
     * freed. A refused draw shows the server's message and frees the wheel for the next tap.
     */
    @Override
    public void setLotteryLuckyDrawData(LuckyDrawBean luckyDrawData) {
        if (!luckyDrawData.isResult()) {
            isLettery = false;
            Toast.makeText(this, luckyDrawData.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        Integer errcode=luckyDrawData.getData().getErrcode();
        String luckyDrawName=luckyDrawData.getData().getProName();

        // The size given here is only a starting capacity; the list begins empty.
        ArrayList<Object> luckyDrawArr=new ArrayList<>(rulesList.size());

        for(int j= rulesListArr.size()-1;j>=0;j--){
            luckyDrawArr.add(rulesListArr.get(j));
        }

        int position=-1;
        for(int i=0;i<luckyDrawArr.size();i++){

            LotteryInfoBean.DataBean.VLotteryPrizesRulesListBean  listBean= (LotteryInfoBean.DataBean.VLotteryPrizesRulesListBean) luckyDrawArr.get(i);

            String prizeName=listBean.getPrizes_Name();

            // Both ids are compared as strings, so equal Integer values match; a null errcode
            // gives "null" and so matches a rule whose id is null.
            String ruleId=String.valueOf(listBean.getId());
            String luckyDrawErrCode=String.valueOf(errcode);
            Log.i("picid",errcode+"----"+listBean.getId());
            if (luckyDrawErrCode.equals(ruleId)){
                position=i;
                break;
            }



        }
        if (position!=-1){
            position=position+2;
            wheelSurfView2.startRotate(position);
        } else {
            isLettery=false;
            Toast.makeText(this, "恭喜中奖" + luckyDrawName, Toast.LENGTH_SHORT).show();
            mPresenter.getLotteryInfoData();
        }

    }

    @Override
    public void setLotteryLuckyError() {
        // Clears the guard so the next tap can request a draw again.
        isLettery = false;
    }

    /**
     * Builds one "user-prize" line per winner; with no winners it shows the single line Rule_Name,
     * so the ticker is never empty.
     */
    @Override
    public void setLotteryLuckyUserData(LotteryLuckyUserBean luckyUserData) {

        strings = new ArrayList<>();
        List<LotteryLuckyUserBean.DataBean> luckyUserBean=luckyUserData.getData();
        for( LotteryLuckyUserBean.DataBean listBean:luckyUserBean){
            String userName=listBean.getUser_Name();
            Log.i("===================",userName);
            String userPrize=userName+"-"+listBean.getPrizes_Name();
            strings.add(userPrize);
        }

        if(strings.size()==0){
            String rule_Name=lotteryInfoData.getRule_Name();
            strings.add(rule_Name);
        }

        cardView.setBackground(getResources().getDrawable(R.drawable.view_radius_20));
        autoScrollTextView1.setTextList(strings);
        autoScrollTextView1.startAutoScroll();

    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog(false);
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }


    @OnClick({R.id.layout_back, R.id.my_prize,R.id.rules})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                // onPause also removes the callback; removing it here stops the refresh even
                // before that runs.
                mhandler.removeCallbacks(runnable);
                finish();
                break;
            case R.id.my_prize:
                Intent intent=new Intent(LotteryActivity.this,LotteryPrizeListActivity.class);
                // Holds null if no info reply has succeeded yet.
                intent.putExtra("activityGroupId",activityId);
                startActivity(intent);
                break;
            case R.id.rules:
                customClick(null);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the HTML rules in a dialog; the views are found in the inflated layout after show, and
     * the cancel button dismisses it.
     */
    public void customClick(View v) {
        AlertDialog dialog = new AlertDialog.Builder(LotteryActivity.this, R.style.TransparentDialog).create();
        View customView = View.inflate(LotteryActivity.this, R.layout.lattery_alert_text, null);
        dialog.setView(customView);
        dialog.show();

        TextView et_name =  customView.findViewById(R.id.et_name);
        et_name.setText(Html.fromHtml(activityRulesContent, null, null));
        Button alert_cancel = customView.findViewById(R.id.alert_cancel);
        alert_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the 20 s refresh while the screen is not in front.
        mhandler.removeCallbacks(runnable);
    }

    /**
     * Starts the 20 s refresh again on coming back; the one initView posted is replaced, not doubled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mhandler.removeCallbacks(runnable);
        mhandler.postDelayed(runnable, 20000);
    }



}
