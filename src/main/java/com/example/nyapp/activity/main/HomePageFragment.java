/*
 * Shows the home tab: a sideways row of banners, the lottery line, the service station of the
 * user's region with its products, a three-column grid of recommended products and a floating
 * picture. It loads nothing itself. MainActivity attaches it to the shared MainPresenter, which
 * sets mPresenter through setPresenter before the fragment is shown. onViewCreated then asks the
 * presenter for banners, station, recommendations and the float flag, and onResume asks for the
 * lottery count. Each answer returns through a MainContract setter that fills the adapters built
 * in onViewCreated, so those setters depend on onViewCreated having run.
 */
package com.example.nyapp.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.adverts.BlindBoxActivity;
import com.example.nyapp.activity.adverts.CombinationActivity;
import com.example.nyapp.activity.adverts.CrowdfundingActivity;
import com.example.nyapp.activity.adverts.HomeActivity;
import com.example.nyapp.activity.adverts.NewHomeActivity;
import com.example.nyapp.activity.adverts.TryOutActivity;
import com.example.nyapp.activity.cgj.CGJActivity;
import com.example.nyapp.activity.lottery.LotteryActivity;
import com.example.nyapp.activity.lottery.LotteryInfoBean;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.adapter.HomeCouponAdapter;
import com.example.nyapp.classes.FloatBean;
import com.example.nyapp.classes.HomePageBean;
import com.example.nyapp.classes.HomePageList;
import com.example.nyapp.classes.HomeProductBean;
import com.example.nyapp.classes.HomeWorkstationBean;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页：活动图片、各活动页的入口、抽奖、所在地区的服务站和精选推荐的商品，以及浮动图片。
 */
public class HomePageFragment extends Fragment implements MainContract.HomePageView, MainContract.SpringFragmentView {
    /**
     * These fields are filled by ButterKnife.bind in onCreateView from fragment_home_page, so they
     * are null before that call.
     */
    @BindView(R.id.rcy_banner)
    RecyclerView mRcyBanner;
    @BindView(R.id.tv_lottery)
    TextView mTvLottery;
    @BindView(R.id.ll_workstation)
    LinearLayout mLlWorkstation;
    @BindView(R.id.tv_workstation)
    TextView mTvWorkstation;
    @BindView(R.id.rcy_workstation)
    RecyclerView mRcyWorkstation;
    @BindView(R.id.rcy_commend)
    RecyclerView mRcyCommend;
    @BindView(R.id.fl_float)
    FrameLayout mFlFloat;
    @BindView(R.id.iv_float)
    ImageView mIvFloat;

    /**
     * Set by MainPresenter.attach through setPresenter; while it is null, onViewCreated and
     * onResume request nothing.
     */
    private MainContract.Presenter mPresenter;
    /**
     * Taken from the host in onCreate; the cast requires the host to be a BaseActivity, or
     * onCreate throws ClassCastException.
     */
    private BaseActivity mActivity;
    private BaseQuickAdapter<HomePageBean, BaseViewHolder> mBannerAdapter;
    private HomeCouponAdapter mWorkstationAdapter;
    private HomeCouponAdapter mCommendAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Binds the annotated fields and click handlers; it must run before onViewCreated touches
        // any of them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRcyBanner.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // Each banner row shows its title and loads its picture from its URL; the list starts
        // empty until setHomePagerData replaces it.
        mBannerAdapter = new BaseQuickAdapter<HomePageBean, BaseViewHolder>(R.layout.rcy_home_banner_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, HomePageBean item) {
                helper.setText(R.id.tv_banner, item.getTitle());
                MyGlideUtils.loadImage(mActivity, item.getPic_Url(), helper.getView(R.id.iv_banner));
            }
        };
        mRcyBanner.setAdapter(mBannerAdapter);
        // Station products and recommended products get the same three-column grid setup from
        // productList, each with its own adapter.
        mWorkstationAdapter = productList(mRcyWorkstation);
        mCommendAdapter = productList(mRcyCommend);
        // The four requests are sent one after another but answer asynchronously in any order;
        // each answer goes to its own setter, so their order here does not matter.
        if (mPresenter != null) {
            mPresenter.getHomePagerData();
            mPresenter.getHomeWorkstationData();
            mPresenter.getCommendData();
            mPresenter.getFloatIsShow();
        }
    }

    /** 每次回到首页（抽奖之后）都重新取还能抽奖的次数 */
    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) mPresenter.getHomeLotteryInfoData();
    }

    /** 三列的商品，点开商品详情 */
    private HomeCouponAdapter productList(RecyclerView recyclerView) {
        // Starts from an empty list; the presenter's answer later replaces it through setNewData.
        HomeCouponAdapter adapter = new HomeCouponAdapter(new ArrayList<>(), mActivity);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent(mActivity, ProductDetailActivity.class);
            // The position indexes the adapter's data at tap time, so the id passed is that of the
            // product in the tapped cell after any refill.
            intent.putExtra("id", adapter.getData().get(position).getId());
            startActivity(intent);
        });
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // With nested scrolling off, the grid does not take part in nested scrolling with an
        // enclosing scroll parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    @OnClick({R.id.tv_homeActivity, R.id.tv_newHome, R.id.tv_cgj, R.id.tv_combination, R.id.tv_crowdfunding,
            R.id.tv_tryOut, R.id.tv_lottery, R.id.tv_closeFloat})
    public void onViewClicked(View view) {
        // Entry taps open their screen at once; the lottery tap first asks the presenter for the
        // running lottery, and setLotteryInfoData picks the screen from its answer.
        switch (view.getId()) {
            case R.id.tv_homeActivity:
                startActivity(new Intent(mActivity, HomeActivity.class));
                break;
            case R.id.tv_newHome:
                startActivity(new Intent(mActivity, NewHomeActivity.class));
                break;
            case R.id.tv_cgj:
                startActivity(new Intent(mActivity, CGJActivity.class));
                break;
            case R.id.tv_combination:
                startActivity(new Intent(mActivity, CombinationActivity.class));
                break;
            case R.id.tv_crowdfunding:
                startActivity(new Intent(mActivity, CrowdfundingActivity.class));
                break;
            case R.id.tv_tryOut:
                startActivity(new Intent(mActivity, TryOutActivity.class));
                break;
            case R.id.tv_lottery:
                mPresenter.getLotteryInfoData();
                break;
            case R.id.tv_closeFloat:
                // The server is told to stop the float picture, and the frame is hidden at once
                // without waiting for the answer.
                mPresenter.closeFloat();
                mFlFloat.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void setHomePagerData(HomePageList.DataBean dataBean) {
        // Replaces the whole banner list with the response's banners.
        mBannerAdapter.setNewData(dataBean.getBanner());
    }

    @Override
    public void setHomeWorkstationData(HomeWorkstationBean.DataBean homeWorkstationBean) {
        // A null station, which the presenter passes after a failed request or an unsuccessful
        // answer, hides the whole station block.
        mLlWorkstation.setVisibility(homeWorkstationBean == null ? View.GONE : View.VISIBLE);
        if (homeWorkstationBean == null) return;
        mTvWorkstation.setText(MyTextUtils.getString(homeWorkstationBean.getWorkStationName(), "\n负责人：",
                homeWorkstationBean.getWorkStationPrinCipal(), " ", homeWorkstationBean.getWorkStationPrinCipalPhone()));
        mWorkstationAdapter.setNewData(homeWorkstationBean.getPbExt());
    }

    @Override
    public void setCommendData(List<HomeProductBean> commendListBeans) {
        mCommendAdapter.setNewData(commendListBeans);
    }

    @Override
    public void setHomeLotteryInfoData(LotteryInfoBean lotteryInfoBean) {
        // getHomeLotteryInfoData passes only answers with non-null data, so data is not checked
        // here; with no running lottery the method returns and the previous text stays.
        LotteryInfoBean.DataBean data = lotteryInfoBean.getData();
        if (data.getvLotteryInfo() == null) return;
        // A null count shows as 0.
        mTvLottery.setText(MyTextUtils.getString(data.getvLotteryInfo().getRule_Name(), "：还可抽奖",
                String.valueOf(data.getLotteryNumber() == null ? 0 : data.getLotteryNumber()), "次"));
    }

    /** 抽奖活动：转盘打开抽奖页，盲盒打开盲盒页 */
    @Override
    public void setLotteryInfoData(LotteryInfoBean lotteryInfoBean) {
        // A failed request, missing data or no running lottery shows the server's message and
        // opens nothing.
        if (!lotteryInfoBean.isResult() || lotteryInfoBean.getData() == null || lotteryInfoBean.getData().getvLotteryInfo() == null) {
            MyToastUtil.showShortMessage(lotteryInfoBean.getMessage());
            return;
        }
        String type = lotteryInfoBean.getData().getvLotteryInfo().getLottery_Type();
        // Type "1" opens the wheel lottery and "3" the blind box; any other type does nothing.
        if ("1".equals(type)) {
            startActivity(new Intent(mActivity, LotteryActivity.class));
        } else if ("3".equals(type)) {
            startActivity(new Intent(mActivity, BlindBoxActivity.class));
        }
    }

    @Override
    public void showFloatPic(String jsonData) {
        // Only a successful answer marked to show and carrying a URL makes the frame visible;
        // otherwise its visibility is left as it was.
        FloatBean bean = GsonUtils.getInstance().fromJson(jsonData, FloatBean.class);
        if (bean != null && bean.isResult() && bean.isIs_Show() && bean.getUrl() != null) {
            mFlFloat.setVisibility(View.VISIBLE);
            MyGlideUtils.loadImage(mActivity, bean.getUrl(), mIvFloat);
        }
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        // Called by MainPresenter.attach right after the fragment is constructed, before onCreate.
        mPresenter = presenter;
    }

    @Override
    public void showProgressDialog() {
        // mActivity is null before onCreate, so a dialog call at that point does nothing.
        if (mActivity != null) mActivity.showLoadingDialog();
    }

    @Override
    public void dismissProgressDialog() {
        if (mActivity != null) mActivity.dismissLoadingDialog();
    }

    @Override
    public Map<String, String> getParams(String s) {
        return null;
    }
}
