/*
 * Hosts the five bottom tabs and drives the MainPresenter they share. initView creates the
 * presenter, registers for EventBus events and shows the home tab. It then sends the start-up
 * requests: the location permission check, the re-login, two configuration notices and two advert
 * lists. Tab fragments are created on first use, attached to the presenter so it can find them by
 * view type, and swapped into frame_root. The presenter's answers for the activity arrive through
 * the MainView setters, which show notices, replace tab icons, store the user and region, and
 * update the lottery badge.
 */
package com.example.nyapp.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.lottery.LotteryInfoBean;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.ConfigureBean;
import com.example.nyapp.classes.HomePageBean;
import com.example.nyapp.classes.MyGPS;
import com.example.nyapp.classes.User;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyMsgDialog;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;
import java.util.Map;

import cache.core.disk.local.DiskCache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主界面：底部五个标签，各自的 Fragment 显示在 frame_root 中，共用一个 MainPresenter。
 */
public class MainActivity extends BaseActivity implements MainContract.MainView {
    /**
     * showTab, setTabData and setMainLotteryInfoData use these views, so they must be set before
     * initView calls showTab(0).
     */
    ImageView mIvHome;
    ImageView mIvClassification;
    ImageView mIvForum;
    ImageView mIvShoppingCart;
    ImageView mIvMyNY;
    RelativeLayout mRlHomePageFragment;
    RelativeLayout mRlClassificationFragment;
    RelativeLayout mRlShoppingCartFragment;
    RelativeLayout mRlMyNYFragment;
    RelativeLayout mRlForumFragment;
    TextView mTvDot2;
    RelativeLayout mRlMainBottom;
    FrameLayout mFrameRoot;

    private MainPresenter mPresenter;
    /** 各标签的 Fragment，按 首页、分类、购物车、我的、论坛 排列 */
    private final Fragment[] mFragments = new Fragment[5];
    /**
     * -1 means no tab is shown yet, so the first showTab(0) is not skipped.
     */
    private int mCurrentTab = -1;

    @Override
    public int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // The presenter must exist before showTab(0), which attaches the home fragment to it.
        mPresenter = new MainPresenter(this);
        // Registered here and unregistered in onDestroy, so onLoginEvent receives posts only while
        // the activity lives.
        EventBus.getDefault().register(this);
        showTab(0);
        // Checks the location permission; setPermissionsType then asks for the region data with
        // the result.
        mPresenter.initPermissions(this);
        mPresenter.login();
        mPresenter.getConfigureData("QA");
        mPresenter.getConfigureData("Inviter");
        mPresenter.getAdData("main");
        mPresenter.getAdData("tab");
    }

    /**
     * Every tab except the forum is attached so presenter answers can reach it; the forum gets no
     * presenter. Index 4, and any index above 3, yields the forum.
     */
    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                HomePageFragment home = new HomePageFragment();
                mPresenter.attach(home);
                return home;
            case 1:
                ClassificationFragment fragment = new ClassificationFragment();
                mPresenter.attach(fragment);
                return fragment;
            case 2:
                ShoppingCartFragment cart = new ShoppingCartFragment();
                mPresenter.attach(cart);
                return cart;
            case 3:
                MyNYFragment my = new MyNYFragment();
                mPresenter.attach(my);
                return my;
            default:
                return new ForumFragment();
        }
    }

    /** 登录页登录成功或返回后重新取用户 */
    @Subscribe
    public void onLoginEvent(String event) {
        // Any other string posted on the bus is ignored.
        if ("loginSuccess".equals(event) || "loginErr".equals(event)) {
            mPresenter.login();
        }
    }

    /** 每次回到主界面（抽奖之后）都重新取角标上的抽奖次数 */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getMainLotteryInfoData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showTab(int index) {
        // Tapping the tab already shown does nothing, so its fragment is not replaced with itself.
        if (index == mCurrentTab) return;
        // Each tab's fragment is created and attached to the presenter once, then reused from
        // mFragments on later switches.
        if (mFragments[index] == null) mFragments[index] = createFragment(index);
        mCurrentTab = index;
        // commitNow applies the swap synchronously, so the new fragment's view exists when this
        // returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_root, mFragments[index]).commitNow();
        // Icon order matches tab indexes: home 0, classification 1, cart 2, my 3, forum 4; only
        // the shown tab's icon is selected.
        ImageView[] icons = {mIvHome, mIvClassification, mIvShoppingCart, mIvMyNY, mIvForum};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setSelected(i == index);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_HomePageFragment:
                showTab(0);
                break;
            case R.id.rl_ClassificationFragment:
                showTab(1);
                break;
            case R.id.rl_ShoppingCartFragment:
                showTab(2);
                break;
            case R.id.rl_MyNYFragment:
                showTab(3);
                break;
            case R.id.rl_ForumFragment:
                showTab(4);
                break;
            default:
                break;
        }
    }

    @Override
    public void setAdData(HomePageBean homePageBean) {
        showNotice(homePageBean.getTitle());
    }

    /** 服务器给的标签图标，依次替换 首页、分类、购物车、我的、论坛 的图标 */
    @Override
    public void setTabData(List<HomePageBean> homePageBeans) {
        ImageView[] icons = {mIvHome, mIvClassification, mIvShoppingCart, mIvMyNY, mIvForum};
        // Stops at whichever is shorter, the five icons or the list; with three items only the
        // home, classification and cart icons change.
        for (int i = 0; i < icons.length && i < homePageBeans.size(); i++) {
            MyGlideUtils.loadImage(this, homePageBeans.get(i).getPic_Url(), icons[i]);
        }
    }

    @Override
    public void setUserData(User user) {
        LoginUtil.setLoginType(true, user);
        LoginUtil.setGpsData(true, user);
    }

    /** 所在地区，LoginUtil.getGpsData() 读取 */
    @Override
    public void setGpsData(MyGPS myGPS) {
        // The region is stored as JSON under the key GPSData.
        DiskCache.get(MyApplication.sContext).putString("GPSData", GsonUtils.getInstance().toJson(myGPS), 60 * 60 * 24 * 7);
    }

    @Override
    public void setPermissionsType(int type) {
        // type is 1 when coarse location is granted and 0 otherwise, as initPermissions sets it.
        mPresenter.getGpsData(String.valueOf(type));
    }

    /** 服务器打开开关时弹出它的提示 */
    @Override
    public void setQAData(ConfigureBean configureBean) {
        if (configureBean.isFlag()) showNotice(configureBean.getMessage());
    }

    @Override
    public void setInviterData(ConfigureBean configureBean) {
        if (configureBean.isFlag()) showNotice(configureBean.getMessage());
    }

    private void showNotice(String msg) {
        // No dialog opens without a message or while the activity is finishing.
        if (msg == null || isFinishing()) return;
        // The one-element array lets the dismiss lambda reach the dialog it is passed to, because
        // a local variable cannot be referenced in its own initializer.
        MyMsgDialog[] dialog = new MyMsgDialog[1];
        dialog[0] = new MyMsgDialog(this, msg, () -> dialog[0].dismiss(), null);
        dialog[0].show();
    }

    /** 还能抽奖的次数显示在角标上 */
    @Override
    public void setMainLotteryInfoData(LotteryInfoBean lotteryInfoBean) {
        // Missing data counts as no draws left; zero or less hides the badge, and 3 shows "3".
        Integer number = lotteryInfoBean.getData() == null ? null : lotteryInfoBean.getData().getLotteryNumber();
        if (number != null && number > 0) {
            mTvDot2.setText(String.valueOf(number));
            mTvDot2.setVisibility(View.VISIBLE);
        } else {
            mTvDot2.setVisibility(View.GONE);
        }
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
        return null;
    }
}
