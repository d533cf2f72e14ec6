/*
 * Runs one product page through ProductPresenter. initView reads the extras, takes the starting
 * delivery region from the logged-in user and wires three lists. It then asks for detail, stock,
 * promotions and crowdfunding state, and also for seckill rules and server time when the product
 * is a seckill. Results come back through the set... methods, and getParams builds request
 * arguments by tag from the current mId and region ids, so changing those fields changes what
 * later requests send. Picking a specification replaces mId and reloads, and buying goes login
 * check, then a seckill check if needed, then cart data, then the order page.
 */
package com.example.nyapp.activity.product;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.order.OrderSubmitActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.adapter.AddressAdapter;
import com.example.nyapp.adapter.ProductPromotionAdapter;
import com.example.nyapp.adapter.ProductSpecificationAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.AddressBean;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.Cart;
import com.example.nyapp.classes.IsCrowdActBean;
import com.example.nyapp.classes.ProStockBean;
import com.example.nyapp.classes.ProductCouponBean;
import com.example.nyapp.classes.ProductDetailBean;
import com.example.nyapp.classes.Share;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.AddCartUtils;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyMsgDialog;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.util.ProTypeBgUtils;
import com.example.nyapp.util.img.MyGlideUtils;
import com.example.nyapp.view.RoundBackgroundColorSpan;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 商品详情：详情或秒杀详情、库存（按配送地区）、促销、规格、秒杀规则与倒计时、众筹入口、分享、
 * 加入购物车与立即购买、浮窗图片。extras：id（int）、name、type、isSecKill（int，2为秒杀）。
 */
public class ProductDetailActivity extends BaseActivity implements ProductContract.ProDetailView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_proPic)
    ImageView mIvProPic;
    @BindView(R.id.ll_secKill)
    LinearLayout mLlSecKill;
    @BindView(R.id.tv_secKillTime)
    TextView mTvSecKillTime;
    @BindView(R.id.tv_secKillRules)
    TextView mTvSecKillRules;
    @BindView(R.id.tv_proName)
    TextView mTvProName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_deal)
    TextView mTvDeal;
    @BindView(R.id.tv_manufName)
    TextView mTvManufName;
    @BindView(R.id.tv_crowdFunding)
    TextView mTvCrowdFunding;
    @BindView(R.id.rcy_specification)
    RecyclerView mRcySpecification;
    @BindView(R.id.tv_region)
    TextView mTvRegion;
    @BindView(R.id.tv_stock)
    TextView mTvStock;
    @BindView(R.id.rcy_promotion)
    RecyclerView mRcyPromotion;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.fl_float)
    FrameLayout mFlFloat;
    @BindView(R.id.iv_float)
    ImageView mIvFloat;
    @BindView(R.id.ll_region)
    LinearLayout mLlRegion;
    @BindView(R.id.rcy_region)
    RecyclerView mRcyRegion;

    private ProductPresenter mPresenter;
    private ProductSpecificationAdapter mSpecificationAdapter;
    private ProductPromotionAdapter mPromotionAdapter;
    private AddressAdapter mAddressAdapter;
    /**
     * Kept in a field so the callback passed to the dialog can dismiss it; each promotion tap
     * replaces it with a new dialog.
     */
    private MyMsgDialog mRuleDialog;
    /**
     * Sent as ProId in every request; starts from the "id" extra (0 if missing) and changes when
     * another specification is picked.
     */
    private int mId;
    /**
     * Fallback type text for the name tag when the detail itself carries no type.
     */
    private String mType;
    /**
     * True only when the "isSecKill" extra equals 2; it selects the seckill price, the seckill
     * detail request and the seckill check before buying.
     */
    private boolean mIsSecKill;
    /**
     * Last successful detail; stays null until the first one arrives, and setSecKillTime waits for
     * it.
     */
    private ProductDetailBean.DataBean mData;
    /**
     * Server clock text, parsed with the same pattern as the end time so the countdown uses the
     * server's clock, not the device's.
     */
    private String mServersTime;
    //配送地区：省、市、县的 id 与名称，mRegionLevel 为选择中的级别
    private final int[] mRegionIds = new int[3];
    private final String[] mRegionNames = new String[3];
    //选择中的省、市、县，选完县才取用
    private final int[] mPickedIds = new int[3];
    /**
     * 0, 1 or 2: which slot of mPickedIds and mRegionNames the next region tap fills; reset to 0
     * whenever the picker opens.
     */
    private int mRegionLevel;

    @Override
    public int initLayout() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void initView() {
        // A missing id gives 0.
        mId = getIntent().getIntExtra("id", 0);
        mType = getIntent().getStringExtra("type");
        // Any other value, including the default 0, means a normal product.
        mIsSecKill = getIntent().getIntExtra("isSecKill", 0) == 2;
        String name = getIntent().getStringExtra("name");
        // An empty name leaves the layout's title in place; the list page passes an empty one, and
        // the detail response title can fill it later.
        if (name != null && !name.isEmpty()) mTvTitle.setText(name);

        // Starting from the user's saved province, city and county means the first stock request
        // already has a region.
        User user = LoginUtil.getUser();
        mRegionIds[0] = user.getProvince_Id();
        mRegionIds[1] = user.getCity_Id();
        mRegionIds[2] = user.getCounty_Id();
        mTvRegion.setText(MyTextUtils.getString("配送至：", LoginUtil.getAddressStr(user)));

        mSpecificationAdapter = new ProductSpecificationAdapter(new ArrayList<>());
        // Three specification chips per row.
        mRcySpecification.setLayoutManager(new GridLayoutManager(this, 3));
        mRcySpecification.setAdapter(mSpecificationAdapter);
        mRcySpecification.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the chip already shown does nothing. Any other chip becomes the product
                // id for all later requests and reloads detail, stock, promotions and crowdfunding
                // state, while the seckill flag, rules and server time stay as they were.
                int productId = mSpecificationAdapter.getData().get(position).getProductId();
                if (productId != mId) {
                    mId = productId;
                    mSpecificationAdapter.setSelectedId(productId);
                    mSpecificationAdapter.notifyDataSetChanged();
                    loadData();
                }
            }
        });

        mPromotionAdapter = new ProductPromotionAdapter(new ArrayList<>());
        mRcyPromotion.setLayoutManager(new LinearLayoutManager(this));
        mRcyPromotion.setAdapter(mPromotionAdapter);
        mRcyPromotion.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog text is that promotion's rule, and the callback passed here only
                // dismisses the dialog.
                mRuleDialog = new MyMsgDialog(ProductDetailActivity.this,
                        mPromotionAdapter.getData().get(position).getRule(), () -> mRuleDialog.dismiss(), null);
                mRuleDialog.show();
            }
        });

        mAddressAdapter = new AddressAdapter(new ArrayList<>());
        mRcyRegion.setLayoutManager(new LinearLayoutManager(this));
        mRcyRegion.setAdapter(mAddressAdapter);
        // Taps go through onRegionClick, which steps from province to city to county.
        mAddressAdapter.setOnItemClickListener((adapter, view, position) -> onRegionClick(position));

        mPresenter = new ProductPresenter(this);
        loadData();
        // The float check runs once per page and is not repeated when the specification changes.
        mPresenter.checkFloatIsShow();
        // Rules and server time are fetched once; the countdown shows only after both detail and
        // server time have arrived, whichever comes first.
        if (mIsSecKill) {
            mPresenter.getSecKillRules();
            mPresenter.getServersTime();
        }
    }

    /**
     * Requests everything keyed on mId; called at start and after each specification change.
     */
    private void loadData() {
        mPresenter.getProductDetailData(mIsSecKill);
        mPresenter.getProStock();
        mPresenter.getPromotionData();
        mPresenter.checkIsCrowdFunding();
    }

    /**
     * 依次选省、市、县，选完县后按新地区查库存。
     */
    private void onRegionClick(int position) {
        AddressBean.DataBean region = mAddressAdapter.getData().get(position);
        // Store the pick at the current level before moving on.
        mPickedIds[mRegionLevel] = region.getId();
        mRegionNames[mRegionLevel] = region.getName();
        // After a province or city pick, go down one level and load the next list using the picked
        // id; setProAddress replaces the list when it arrives.
        if (mRegionLevel < 2) {
            mRegionLevel++;
            mPresenter.getProAddress(region.getId());
        } else {
            // Only a full county pick is copied into mRegionIds, so closing the picker halfway
            // keeps the previous region for stock requests. For example, picks 11, 1101 and 110101
            // fill mPickedIds in turn, and then all three move over together.
            System.arraycopy(mPickedIds, 0, mRegionIds, 0, 3);
            mLlRegion.setVisibility(View.GONE);
            mTvRegion.setText(MyTextUtils.getString("配送至：", mRegionNames[0], "/", mRegionNames[1], "/", mRegionNames[2]));
            mPresenter.getProStock();
        }
    }

    /**
     * Receives the clicks bound in ProductDetailActivity_ViewBinding; each case matches an id in
     * its CLICKS array.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_share:
                mPresenter.loadShareData();
                break;
            case R.id.tv_region:
                // Opening the picker restarts at province level and clears the old list before the
                // top level, requested with id 0, arrives.
                mRegionLevel = 0;
                mAddressAdapter.setNewData(new ArrayList<>());
                mLlRegion.setVisibility(View.VISIBLE);
                mPresenter.getProAddress(0);
                break;
            case R.id.view_regionExit:
                // Closing the picker drops any partial picks; mRegionIds is not touched.
                mLlRegion.setVisibility(View.GONE);
                break;
            case R.id.tv_crowdFunding:
                Intent intent = new Intent(this, CrowdFundingActivity.class);
                intent.putExtra("title", "商品众筹");
                // The crowdfunding page is built from the current mId, so it follows the chosen
                // specification.
                intent.putExtra("url", UrlContact.WEB_URL_STRING + "/Crowdfunding?proId=" + mId);
                startActivity(intent);
                break;
            case R.id.tv_closeFloat:
                mPresenter.closeFloat();
                mFlFloat.setVisibility(View.GONE);
                break;
            case R.id.btn_addCart:
                if (toLogin()) break;
                // Adds one of the current product directly, with no loading dialog and no seckill
                // check.
                AddCartUtils.addCart(mId, 1, true, "加入购物车成功");
                break;
            case R.id.btn_buy:
                if (toLogin()) break;
                // This loading dialog is closed by setIsSecKill on refusal or by setListCarts.
                showLoadingDialog();
                // Seckill products must pass the server check first, and setIsSecKill then calls
                // getListCarts.
                if (mIsSecKill) {
                    mPresenter.checkIsSecKill();
                } else {
                    mPresenter.getListCarts();
                }
                break;
        }
    }

    /**
     * 未登录时去登录，返回 true。
     */
    private boolean toLogin() {
        if (LoginUtil.isLogin()) return false;
        startActivity(new Intent(this, LoginActivity.class));
        return true;
    }

    /**
     * Builds the name line as type, space, "[name]", then total content, common name and dosage
     * form. The type comes from the detail, then from the type extra, otherwise it is empty and no
     * tag span is added. A 2-character type gets a rounded tag over characters 0 to 2, which
     * leaves the space and bracket plain.
     */
    private SpannableStringBuilder getStyle(ProductDetailBean.DataBean data) {
        String type = data.getType() != null ? data.getType() : mType == null ? "" : mType;
        SpannableStringBuilder style = new SpannableStringBuilder(MyTextUtils.getString(type, " ", "[",
                data.getPro_Name(), "]", data.getTotal_Content(), data.getCommon_Name(), data.getDosageform()));
        if (!type.isEmpty()) {
            style.setSpan(new RoundBackgroundColorSpan(this, ProTypeBgUtils.getTypeRes(type), type), 0,
                    type.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }

    /**
     * 成功时 title 为页面标题；失败时 data 为空，title 为服务器给出的原因。
     */
    @Override
    public void setProductDetailData(ProductDetailBean.DataBean data, String title) {
        if (data == null) {
            MyToastUtil.showShortMessage(title);
            return;
        }
        // Stored before setSecKillTime, which reads it.
        mData = data;
        if (title != null && !title.isEmpty()) mTvTitle.setText(title);
        MyGlideUtils.loadImage(this, data.getPic_Url(), mIvProPic);
        mTvProName.setText(getStyle(data));
        // A seckill page shows the seckill price. A price of 0 shows the server's Show_Price text
        // instead of a number; otherwise 12.5 with spec "1kg" shows ¥12.5, two spaces, then 1kg.
        double price = mIsSecKill ? data.getSeckill_Price() : data.getPrice();
        mTvPrice.setText(price == 0 ? data.getShow_Price() : MyTextUtils.getString("¥", String.valueOf(price), "  ", data.getSpec()));
        mTvDeal.setText(MyTextUtils.getString("已售", String.valueOf(data.getDeal())));
        mTvManufName.setText(data.getManuf_Name());
        mTvContent.setText(data.getContent());
        // The selected id is set before the new list so the chip for this product is highlighted
        // when the list redraws.
        mSpecificationAdapter.setSelectedId(data.getId());
        mSpecificationAdapter.setNewData(data.getProductSpecList());
        mLlSecKill.setVisibility(mIsSecKill ? View.VISIBLE : View.GONE);
        // Fills the countdown only if the server time is already here; otherwise setServersTime
        // does it later.
        setSecKillTime();
    }

    @Override
    public void setIsCrowdFunding(IsCrowdActBean bean) {
        // A null bean or a false result hides the crowdfunding entry.
        mTvCrowdFunding.setVisibility(bean != null && bean.isResult() ? View.VISIBLE : View.GONE);
    }

    /**
     * 可以抢购时再取购物车数据去下单；否则提示原因。
     */
    @Override
    public void setIsSecKill(BaseBean bean) {
        if (bean != null && bean.isResult()) {
            // The loading dialog stays open, and setListCarts closes it.
            mPresenter.getListCarts();
            return;
        }
        dismissLoadingDialog();
        // Null means the request failed; otherwise the server's message explains why the product
        // can't be bought now.
        if (bean == null) {
            MyToastUtil.showErrorMessage();
        } else {
            MyToastUtil.showShortMessage(bean.getMessage());
        }
    }

    @Override
    public void setSecKillRules(String secKillRules) {
        mTvSecKillRules.setText(secKillRules);
    }

    @Override
    public void setServersTime(String time) {
        mServersTime = time;
        setSecKillTime();
    }

    /**
     * 秒杀剩余时间按服务器时间算，详情与服务器时间都到了才显示。
     */
    private void setSecKillTime() {
        // Returns quietly until detail, server time and an end time are all present; the text is
        // set once per call.
        if (mData == null || mServersTime == null || mData.getSeckill_EndTime() == null) return;
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
        try {
            // Remaining seconds, floored at 0 once the sale has ended. For example, a gap of 90061
            // s gives 90061/86400=1 day, 90061/3600%24=1, 90061/60%60=1 and 90061%60=1, shown as
            // 1天01:01:01.
            long left = Math.max(0, format.parse(mData.getSeckill_EndTime()).getTime() - format.parse(mServersTime).getTime()) / 1000;
            mTvSecKillTime.setText(String.format(Locale.CHINA, "秒杀中，距结束 %d天%02d:%02d:%02d",
                    left / 86400, left / 3600 % 24, left / 60 % 60, left % 60));
        } catch (ParseException e) {
            // If either string doesn't match the pattern, the raw end time is shown instead.
            mTvSecKillTime.setText(mData.getSeckill_EndTime());
        }
    }

    @Override
    public void setProStock(ProStockBean.DataBean data) {
        // A stock of 0 or less shows the no-stock-in-this-region text.
        mTvStock.setText(data.getStock() > 0 ? MyTextUtils.getString("库存", String.valueOf(data.getStock())) : "该地区暂无库存");
    }

    /**
     * 立即购买：取回的商品交给下单页（粘性事件，下单页启动后收到）。
     */
    @Override
    public void setListCarts(ShoppingCartBean.DataBean data) {
        dismissLoadingDialog();
        if (data == null) {
            MyToastUtil.showErrorMessage();
            return;
        }
        List<ShoppingCartBean.DataBean.ProductBean> list = data.getProduct();
        // An empty product list ends here with no message and no order page.
        if (list == null || list.isEmpty()) return;
        // The total is the sum of price × count; two items at 12.5 × 1 and 3 × 2 give 18.5.
        double totalPrice = 0;
        for (ShoppingCartBean.DataBean.ProductBean productBean : list) {
            totalPrice += productBean.getPrice() * productBean.getCount();
        }
        // Posted before the page starts: a sticky event is kept for a subscriber that registers
        // later.
        EventBus.getDefault().postSticky(list);
        Intent intent = new Intent(this, OrderSubmitActivity.class);
        intent.putExtra("from", "ProductDetailActivity");
        intent.putExtra("totalPrice", totalPrice);
        // freePrice and EarnPrice are put as int 0, while totalPrice is a double.
        intent.putExtra("freePrice", 0);
        intent.putExtra("EarnPrice", 0);
        startActivity(intent);
    }

    @Override
    public void showProgressDialog(boolean show) {
        showLoadingDialog(show);
    }

    @Override
    public void showFloatMsg(String url) {
        // Shown when the presenter reports an image url; tv_closeFloat hides it and tells the
        // presenter.
        mFlFloat.setVisibility(View.VISIBLE);
        MyGlideUtils.loadImage(this, url, mIvFloat);
    }

    @Override
    public void setPromotionData(List<ProductCouponBean.DataBean> data) {
        mPromotionAdapter.setNewData(data);
    }

    @Override
    public void setProAddress(List<AddressBean.DataBean> data) {
        // Each level's list replaces the previous one in the same adapter.
        mAddressAdapter.setNewData(data);
    }

    @Override
    public void setShareData(Share.DataBean data) {
        // Shares a web link to WeChat only; toasts report success or failure, and start and cancel
        // do nothing.
        UMWeb web = new UMWeb(data.getUrl());
        web.setTitle(data.getTitle());
        web.setDescription(data.getContent());
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                MyToastUtil.showShortMessage("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                MyToastUtil.showShortMessage("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        }).share();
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
    public Map<String, String> getParams(String tag) {
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        params.put("ProId", String.valueOf(mId));
        switch (tag) {
            case "ProStock":
                params.put("Province_Id", String.valueOf(mRegionIds[0]));
                params.put("City_Id", String.valueOf(mRegionIds[1]));
                params.put("County_Id", String.valueOf(mRegionIds[2]));
                break;
            case "IsSecKill":
                params.put("Count", "1");
                break;
            case "Cart":
                // Cart requests name the product inside CartItem instead of through ProId.
                params.remove("ProId");
                params.put("CartItem", GsonUtils.getInstance().toJson(Collections.singletonList(new Cart(mId, 1, true))));
                break;
        }
        return params;
    }
}
