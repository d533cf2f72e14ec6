/*
 * Shows a crowdfunding list under a countdown header, and on a buy tap asks the server whether the
 * product can be claimed before opening its detail screen. initView creates the presenter and
 * requests the list. The reply reaches setCrowdfundingList, which renames the entries with fixed
 * names and passes them to showHeaderRecyclerView. That method rebuilds the adapter and restarts
 * the single CountDownTimer, whose periodic ticks and finish request the list again. A tap stores
 * mProductId before asking the presenter for eligibility, because getParams reads that field when
 * the request is built.
 */
package com.example.nyapp.activity.adverts;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.OnClick;

import com.donkingliang.headerviewadapter.view.HeaderRecyclerView;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 众筹活动
 */
public class CrowdfundingActivity extends BaseActivity implements CrowdfundingContract.CrowdfundingView {

    private static final long MAX_TIME=62000;

    /**
     * Header text views, looked up again after each list load; onTick writes mHeadTime, so it must
     * be set before any timer starts.
     */
    private TextView mHeadTimeTitle;
    private TextView mHeadTime;

    private HeaderRecyclerView rvList;
    private View headerView;
    private View footer;

    /**
     * Cancelled by onDestroy and by the back button so that no tick outlives the screen.
     */
    private CountDownTimer mCountDownTimer;

    private CrowdfundingPresenter mPresenter;

    /**
     * Id string of the last tapped product, sent as productId in the eligibility request and
     * matched against its reply.
     */
    private String mProductId;

    /**
     * Fixed display names, by position, that replace the server's names; their count also sets how
     * many server entries are read.
     */
    private List<Map<String,String>> mProductList;

    private void initProductMap(){
        mProductList=new ArrayList<>();

        Map<String,String> t1=new HashMap<>();
        t1.put("ProductName","[示例精品]5%高效氯氟氰菊酯水乳剂");
        mProductList.add(t1);

        Map<String,String> t2=new HashMap<>();
        t2.put("ProductName","[示例商城]77%氢氧化铜可湿性粉剂");
        mProductList.add(t2);

        Map<String,String> t3=new HashMap<>();
        t3.put("ProductName","[示例商城]40%乙烯利水剂");
        mProductList.add(t3);

        Map<String,String> t4=new HashMap<>();
        t4.put("ProductName","[示例商城]360克/升噻苯隆+180克/升敌草隆悬浮剂（另免费搭配4倍助剂）");
        mProductList.add(t4);
    }

    @Override
    public Map<String, String> getParams(String type) {
        // A TreeMap keeps keys sorted, so loginKey comes before productId. Any type other than the
        // two below gives an empty map.
        Map<String,String> map=new TreeMap<>();
        if ("Data".equals(type)) {
            map.put("loginKey", LoginUtil.getUserName());
        } else if ("Data1".equals(type)){
            map.put("productId",mProductId);
            map.put("loginKey", LoginUtil.getUserName());
        }
        return map;
    }

    public void initCountDownTimer(long time) {
        // Ticks every 1000 ms down from time; it is created here but started only by
        // showHeaderRecyclerView.
        mCountDownTimer = new CountDownTimer(time, 1000) {
            int nextRefresh=0;

            @Override
            public void onTick(long millisUntilFinished) {
                mHeadTime.setText(TimeTools.getCountTimeByLong(millisUntilFinished));
                //每隔一分钟刷新一次列表
                int time = (int)(millisUntilFinished/1000);
                // A nextRefresh of 0 means no reload is scheduled yet, so the first tick schedules one 60
                // seconds ahead. Example: a first tick at 3599 s left sets 3539, the reload fires
                // there, and the next is set at 3479.
                if (nextRefresh==0){
                    nextRefresh=time-60;
                }
                if (time==nextRefresh) {
                    nextRefresh=time-60;
                    Log.i("------", "一分钟了");
                    mPresenter.getCrowdfundingListData();
                }
            }

            @Override
            public void onFinish() {
                // At zero the header time is cleared and the list reloaded; that reply builds the
                // timer for the next phase, for example moving from the start countdown to the end
                // countdown.
                mHeadTime.setText("");
                mPresenter.getCrowdfundingListData();
            }

        };
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        rvList=findViewById(R.id.rv_ca_list);
        mPresenter=new CrowdfundingPresenter(this);
        mPresenter.start();

        mProductId="";

        // Names are filled before the list request is sent, since setCrowdfundingList reads them
        // when the reply arrives.
        initProductMap();

        if (mPresenter!=null){
            mPresenter.getCrowdfundingListData();
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_crowdfunding;
    }

    /**
     * The system back key closes the screen without the back button, so the timer stops here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @OnClick({R.id.layout_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.layout_back:
                if (mCountDownTimer!=null){
                    mCountDownTimer.cancel();
                }
                // The timer is cancelled first so that no tick writes to, or reloads, a closing
                // screen.
                finish();
                break;
                default:
        }
    }

    private void showHeaderRecyclerView(List<CrowdfundingBean.CrowdfundingProduct> products) {
        // A fresh adapter on each load replaces the whole previous list, and its click listener is
        // attached again.
        CrowdfundingAdapter rcAdapter= new CrowdfundingAdapter(this,products);
        rvList.setLayoutManager(new GridLayoutManager(this,1));

        rcAdapter.setOnItemClickListener(new CrowdfundingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, CrowdfundingBean.CrowdfundingProduct product) {
                mProductId=product.getProductId();
                mPresenter.getCrowdfundingProductState();
            }
        });
        rvList.setAdapter(rcAdapter);

        /*以Header的形式添加到RecyclerView*/
        if (headerView == null){
            // Runs only on the first load; later loads reuse the header and footer kept in fields,
            // so no extra copies stack up.
            headerView = getLayoutInflater().inflate(R.layout.layout_ca_header,null);
            rvList.addHeaderView(headerView);
        }

        if (footer==null){
            footer=getLayoutInflater().inflate(R.layout.layout_ca_footer,null);
            rvList.addFooterView(footer);
        }

        mHeadTime=headerView.findViewById(R.id.head_time);
        mHeadTimeTitle=headerView.findViewById(R.id.head_time_title);

        mHeadTimeTitle.setText("");
        mHeadTime.setText("");

        // Header timing comes from the first entry only, so products must not be empty.
        CrowdfundingBean.CrowdfundingProduct firstProduct=products.get(0);
        long startTime=0,endTime=0;
        // Server times put a T between date and time, and it is swapped for a space to fit this
        // pattern; the device time zone applies.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            startTime=format.parse(firstProduct.getStartDays().replace("T"," ")).getTime();
        } catch (ParseException e) {
            // On a parse failure the time stays 0; a zero end time makes the event count as ended.
            e.printStackTrace();
        }
        try {
            endTime=format.parse(firstProduct.getEndDays().replace("T"," ")).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Before start the timer counts down to start, between the two it counts down to end, and
        // after end no timer is made. Example: a start 10 minutes ahead gives a 600000 ms timer.
        // If the current time equals either bound exactly, no branch runs, so the title stays
        // empty and no timer starts.
        long currentTime=System.currentTimeMillis();
        // The old timer is cancelled and dropped before a new one replaces it, so each reload
        // restarts the countdown from fresh times and an ended event gets none.
        if (mCountDownTimer!=null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        //活动计时器
        if (startTime>currentTime){
            mHeadTimeTitle.setText("众筹开始还有");
            initCountDownTimer(startTime-currentTime);
        }else if (startTime<currentTime&&currentTime<endTime){
            mHeadTimeTitle.setText("众筹结束还有");
            initCountDownTimer(endTime-currentTime);
        }else if (currentTime>endTime){
            mHeadTimeTitle.setText("众筹已结束");
        }

        if (mCountDownTimer!=null){
            mCountDownTimer.start();
        }

    }

    @Override
    public void setCrowdfundingList(CrowdfundingBean dataBean) {
        // A null reply is ignored and the screen keeps its last list.
        if (dataBean!=null){
            List<CrowdfundingBean.CrowdfundingProduct> products=new ArrayList<>();
            // Entries are read by index up to the fixed name count, so the reply must hold at
            // least four entries; extra entries are not shown.
            for (int i=0;i<mProductList.size();i++){
                CrowdfundingBean.CrowdfundingProduct t=dataBean.getData().get(i);
                t.setProductIdList(t.getProductId().split(","));
                t.setProductName(mProductList.get(i).get("ProductName").toString());
                products.add(t);
            }
            showHeaderRecyclerView(products);
        }
    }

    @Override
    public void setCrowdfundingProductState(CrowdfundingBean dataBean) {
        Log.i("dataBean",dataBean.toString());
        // On a failed reply nothing happens. On success, details open for the first entry whose
        // ProductId equals the stored id in full and whose own Result is true; otherwise a toast
        // is shown.
        if (dataBean.isResult()){
            for (int i=0;i<dataBean.getData().size();i++){
                CrowdfundingBean.CrowdfundingProduct t=dataBean.getData().get(i);
                if (t.getProductId().equals(mProductId)&&t.isResult()){
                    //跳转至商品详情页面
                    Intent intent=new Intent(CrowdfundingActivity.this, ProductDetailActivity.class);
                    // Example: a stored id "12,34" opens details with id 12; the first part must
                    // parse as an integer.
                    intent.putExtra("id",Integer.valueOf(t.getProductId().split(",")[0])); //取出其中的第一个productId跳转
                    startActivity(intent);
                    return;
                }
            }
            MyToastUtil.showShortMessage("无法抢购");
        }
    }
}
