/*
 * Builds and submits an order from products handed over as a sticky EventBus event and amounts
 * passed as Intent extras. initView registers for the event, reads the amounts, then asks the
 * presenter for the default address, the stock check and usable coupons; the presenter calls
 * getParams with a key to build each request, and answers come back through the set and Result
 * methods, which update the fields later requests read. Addresses are chosen through a list dialog
 * and a new-address dialog with a region drill-down, and a coupon affects the price only after the
 * server confirms it. Submitting needs an address and no out-of-stock products, then opens
 * PayActivity.
 */
package com.example.nyapp.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.adapter.AddressAdapter;
import com.example.nyapp.adapter.OrderProductAdapter;
import com.example.nyapp.adapter.PayCouponAdapter;
import com.example.nyapp.classes.AddressBean;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.CheckCouponItemBean;
import com.example.nyapp.classes.CouponListBean;
import com.example.nyapp.classes.OrderCheckOutBean;
import com.example.nyapp.classes.OrderCheckStockBean;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.classes.UserAddressBean;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 提交订单：商品由启动者以粘性事件发来，金额由 Intent 给出；选收货地址、优惠券后提交，转去支付。
 */
public class OrderSubmitActivity extends BaseActivity implements OrderSubmitContract.View {

    @BindView(R.id.tv_ConsigneeName)
    TextView mTvConsigneeName;
    @BindView(R.id.tv_ConsigneePhone)
    TextView mTvConsigneePhone;
    @BindView(R.id.tv_ConsigneeAddress)
    TextView mTvConsigneeAddress;
    @BindView(R.id.tv_InvoiceInfo)
    TextView mTvInvoiceInfo;
    @BindView(R.id.rcy_submitOrderList)
    RecyclerView mRcySubmitOrderList;
    @BindView(R.id.tv_allMoney)
    TextView mTvAllMoney;
    @BindView(R.id.tv_FreePrice)
    TextView mTvFreePrice;
    @BindView(R.id.ll_FreePrice)
    RelativeLayout mLlFreePrice;
    @BindView(R.id.tv_LogisticMoney)
    TextView mTvLogisticMoney;
    @BindView(R.id.rl_LogisticMoney)
    RelativeLayout mRlLogisticMoney;
    @BindView(R.id.tv_allPayMoney)
    TextView mTvAllPayMoney;
    @BindView(R.id.tv_LogisticFee)
    TextView mTvLogisticFee;
    @BindView(R.id.btn_submitOrder)
    Button mBtnSubmitOrder;
    @BindView(R.id.ll_submitOrder)
    LinearLayout mLlSubmitOrder;
    @BindView(R.id.tv_earnings)
    TextView mTvEarnings;
    @BindView(R.id.rl_earnings)
    RelativeLayout mRlEarnings;
    @BindView(R.id.tv_proNum)
    TextView mTvProNum;
    @BindView(R.id.tv_couponMoney)
    TextView mTvCouponMoney;
    @BindView(R.id.rl_orderCoupon)
    RelativeLayout mRlOrderCoupon;
    @BindView(R.id.ll_checkCoupon)
    LinearLayout mLlCheckCoupon;
    @BindView(R.id.tv_couponDetail)
    TextView mTvCouponDetail;
    @BindView(R.id.view_toCoupon)
    View mViewToCoupon;

    private OrderSubmitPresenter mPresenter;
    /**
     * Replaced by the list delivered to onProductList; the adapter made in initView is given
     * whatever list is here at that moment.
     */
    private List<ShoppingCartBean.DataBean.ProductBean> mProductList = new ArrayList<>();
    private OrderProductAdapter mProductAdapter;
    /**
     * Ids the stock check reported as out of stock; a non-empty list blocks submission.
     */
    private List<Integer> mStockOutList = new ArrayList<>();
    private String mStockOutMsg;
    private String mFrom;
    private double mTotalPrice;
    private double mFreePrice;
    private double mEarnPrice;
    /** 订单的收货地址，0 为尚无 */
    private int mAddressId;
    /** 列表中点了设为默认或删除的地址 */
    private int mCheckAddressId;
    /**
     * Usable coupons from the last load; the coupon dialog's adapter is created with the list
     * present when that dialog first opens.
     */
    private List<CouponListBean> mCouponList = new ArrayList<>();
    /**
     * The coupon just tapped, waiting for the server check; mUseCoupon is the one actually applied
     * to the price.
     */
    private CouponListBean mCheckCoupon;
    private CouponListBean mUseCoupon;
    private Dialog mConsigneeDialog;
    private BaseQuickAdapter<UserAddressBean, BaseViewHolder> mConsigneeAdapter;
    private Dialog mCouponDialog;
    private PayCouponAdapter mCouponAdapter;
    private Dialog mNewAddressDialog;
    private AddressAdapter mRegionAdapter;
    /**
     * Parent id for the next region list request; 0 asks for the top level.
     */
    private int mParentId;
    /**
     * Regions chosen so far in the new-address dialog, from the top level down.
     */
    private final List<AddressBean.DataBean> mRegions = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_order_submit;
    }

    @Override
    public void initView() {
        // Registering first matters: a sticky product list already posted is delivered to
        // onProductList during this call, so the count, the adapter and the stock and submit
        // requests see the real products instead of the empty starting list.
        EventBus.getDefault().register(this);
        mFrom = getIntent().getStringExtra("from");
        mTotalPrice = getPriceExtra("totalPrice");
        mFreePrice = getPriceExtra("freePrice");
        mEarnPrice = getPriceExtra("EarnPrice");
        // Counts units, not products: 2 of one item and 3 of another give '共5件商品'.
        int count = 0;
        for (ShoppingCartBean.DataBean.ProductBean productBean : mProductList) {
            count += productBean.getCount();
        }
        mTvProNum.setText("共" + count + "件商品");
        setMoney();

        mProductAdapter = new OrderProductAdapter(mProductList, this);
        // setStockOut clears and refills this same list object rather than assigning a new one.
        mProductAdapter.setStockOutProList(mStockOutList);
        mRcySubmitOrderList.setLayoutManager(new LinearLayoutManager(this));
        mRcySubmitOrderList.setAdapter(mProductAdapter);

        mPresenter = new OrderSubmitPresenter(this);
        // Loads the default address, the stock check for mProductList and the coupons usable for
        // mTotalPrice.
        mPresenter.getUserAddress();
        mPresenter.getStockOut();
        mPresenter.getCouponData();
    }

    /** 启动者放的金额有 double 也有 int */
    private double getPriceExtra(String key) {
        // Returns 0 for a missing bundle, a missing key or a non-numeric value; an int 0 and a
        // double 12.5 both come back as doubles.
        Bundle extras = getIntent().getExtras();
        Object value = extras == null ? null : extras.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    /**
     * Sticky, so it receives a list posted before this activity registered.
     */
    @Subscribe(sticky = true)
    public void onProductList(List<ShoppingCartBean.DataBean.ProductBean> list) {
        mProductList = list;
    }

    /**
     * The payable amount is the total minus free, earnings and coupon amounts, floored at zero: a
     * total of 100 with earnings 5 and a 20 coupon gives 75, while a 120 coupon gives 0. Each
     * deduction row is hidden when its amount is zero.
     */
    private void setMoney() {
        double coupon = mUseCoupon == null ? 0 : mUseCoupon.getCoupon_Money();
        double pay = Math.max(0, mTotalPrice - mFreePrice - mEarnPrice - coupon);
        mTvAllMoney.setText("¥" + DoubleUtils.format2decimals(mTotalPrice));
        mLlFreePrice.setVisibility(mFreePrice > 0 ? View.VISIBLE : View.GONE);
        mTvFreePrice.setText("-¥" + DoubleUtils.format2decimals(mFreePrice));
        mRlEarnings.setVisibility(mEarnPrice > 0 ? View.VISIBLE : View.GONE);
        mTvEarnings.setText("-¥" + DoubleUtils.format2decimals(mEarnPrice));
        mRlOrderCoupon.setVisibility(coupon > 0 ? View.VISIBLE : View.GONE);
        mTvCouponMoney.setText("-¥" + DoubleUtils.format2decimals(coupon));
        mTvAllPayMoney.setText("¥" + DoubleUtils.format2decimals(pay));
    }

    @OnClick({R.id.btn_submitOrder, R.id.ll_checkCoupon, R.id.layout_back, R.id.ll_Consignee,
            R.id.tv_returnShoppingCar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submitOrder:
                // Checks run in order: an address is required first, then any out-of-stock product
                // blocks with the message the stock check returned.
                if (mAddressId == 0) {
                    MyToastUtil.showShortMessage("请选择收货地址");
                } else if (!mStockOutList.isEmpty()) {
                    MyToastUtil.showShortMessage(mStockOutMsg);
                } else {
                    mPresenter.submitOrder();
                }
                break;
            case R.id.ll_checkCoupon:
                // The empty check uses the list from the last coupon load.
                if (mCouponList.isEmpty()) {
                    MyToastUtil.showShortMessage("暂无可用优惠券");
                } else {
                    showCouponDialog();
                }
                break;
            case R.id.ll_Consignee:
                // Fetches addresses first; setConsigneeData opens the dialog once they arrive.
                mPresenter.getConsigneeData();
                break;
            case R.id.layout_back:
            case R.id.tv_returnShoppingCar:
                finish();
                break;
            default:
                break;
        }
    }

    /** 标题、列表和底部按钮的对话框 */
    private Dialog createListDialog(String title, RecyclerView.Adapter<?> adapter, String btnText, View.OnClickListener onBtn) {
        // Every list dialog shares the dialog_order_list layout: a title, a RecyclerView and one
        // bottom button whose text and action the caller supplies.
        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_order_list);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        RecyclerView recyclerView = dialog.findViewById(R.id.rcy_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        Button button = dialog.findViewById(R.id.btn_bottom);
        button.setText(btnText);
        button.setOnClickListener(onBtn);
        return dialog;
    }

    private void showCouponDialog() {
        // Built on first use and reused afterwards, so the highlighted coupon survives closing and
        // reopening.
        if (mCouponDialog == null) {
            mCouponAdapter = new PayCouponAdapter(mCouponList);
            // A tap only records the coupon and asks the server to check it; the highlight and
            // price change wait for checkCouponItemResult.
            mCouponAdapter.setOnItemClickListener((adapter, view, position) -> {
                mCheckCoupon = mCouponList.get(position);
                mPresenter.checkCouponItem();
            });
            // The bottom button drops any applied coupon, clears the highlight with -1 and
            // recalculates the price at once.
            mCouponDialog = createListDialog("选择优惠券", mCouponAdapter, "不使用优惠券", v -> {
                mUseCoupon = null;
                mCouponAdapter.selectedItem(-1);
                mCouponAdapter.notifyDataSetChanged();
                mCouponDialog.dismiss();
                setMoney();
            });
        }
        mCouponDialog.show();
    }

    private void showConsigneeDialog() {
        // A fresh adapter and dialog are made on each call; setConsigneeData calls this only when
        // no address dialog is showing.
        mConsigneeAdapter = new BaseQuickAdapter<UserAddressBean, BaseViewHolder>(R.layout.rcy_consignee_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, UserAddressBean item) {
                helper.setText(R.id.tv_content, MyTextUtils.getString(item.isIs_Default() ? "[默认] " : "",
                        item.getReceive_Name(), "  ", item.getReceive_Phone(), "\n", getAddressText(item)))
                        .addOnClickListener(R.id.tv_delete);
            }
        };
        // Tapping an address makes it the default; setDefaultAddressResult then closes the dialog
        // and reloads the order's address.
        mConsigneeAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCheckAddressId = mConsigneeAdapter.getData().get(position).getId();
            mPresenter.setDefaultAddress();
        });
        mConsigneeDialog = createListDialog("收货地址", mConsigneeAdapter, "新增收货地址", v -> showNewAddressDialog());
        RecyclerView recyclerView = mConsigneeDialog.findViewById(R.id.rcy_list);
        // The delete text in each row is registered as a child click target in convert, so its
        // taps arrive here and delete that address.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mCheckAddressId = mConsigneeAdapter.getData().get(position).getId();
                mPresenter.deleteAddress();
            }
        });
        mConsigneeDialog.show();
    }

    private void showNewAddressDialog() {
        // Each opening builds a new dialog and region adapter; mRegions is emptied by the
        // performClick at the end, not here.
        mNewAddressDialog = new Dialog(this, R.style.CustomDialog);
        mNewAddressDialog.setContentView(R.layout.dialog_new_address);
        RecyclerView rcyRegion = mNewAddressDialog.findViewById(R.id.rcy_region);
        TextView tvRegion = mNewAddressDialog.findViewById(R.id.tv_region);
        mRegionAdapter = new AddressAdapter(new ArrayList<>());
        // Tapping a region appends it to the chosen path, shows the path, and loads its children
        // using its id as the parent.
        mRegionAdapter.setOnItemClickListener((adapter, view, position) -> {
            AddressBean.DataBean region = mRegionAdapter.getData().get(position);
            mRegions.add(region);
            tvRegion.setText(getRegionText(", "));
            mParentId = region.getId();
            mPresenter.getAddressListById();
        });
        rcyRegion.setLayoutManager(new LinearLayoutManager(this));
        rcyRegion.setAdapter(mRegionAdapter);
        // Tapping the path text starts over from the top level.
        tvRegion.setOnClickListener(v -> {
            mRegions.clear();
            tvRegion.setText("");
            mParentId = 0;
            mPresenter.getAddressListById();
        });
        mNewAddressDialog.findViewById(R.id.btn_save).setOnClickListener(v -> {
            // Name, phone and street address must be non-blank after trimming and at least one
            // region must be chosen; the depth of the region path is not checked.
            if (getNewAddressText(R.id.et_name).isEmpty() || getNewAddressText(R.id.et_phone).isEmpty()
                    || getNewAddressText(R.id.et_address).isEmpty() || mRegions.isEmpty()) {
                MyToastUtil.showShortMessage("请填写完整的收货信息");
            } else {
                mPresenter.saveNewAddress();
            }
        });
        mNewAddressDialog.show();
        // Simulates a tap on the path text so the dialog opens on a cleared path with the
        // top-level regions loading.
        tvRegion.performClick();
    }

    private String getNewAddressText(int id) {
        return ((EditText) mNewAddressDialog.findViewById(id)).getText().toString().trim();
    }

    /**
     * Joins the chosen region names, for example three regions with ', ' give 'A, B, C'; getParams
     * uses a plain ',' for the request.
     */
    private String getRegionText(String separator) {
        StringBuilder builder = new StringBuilder();
        for (AddressBean.DataBean region : mRegions) {
            if (builder.length() > 0) builder.append(separator);
            builder.append(region.getName());
        }
        return builder.toString();
    }

    private static String getAddressText(UserAddressBean bean) {
        return MyTextUtils.getString(bean.getProvince_Name(), bean.getCity_Name(), bean.getCounty_Name(),
                bean.getTown_Name(), bean.getVallage_Name(), bean.getReceive_Address());
    }

    @Override
    public void setStockOut(OrderCheckStockBean bean, String message) {
        // Updated in place; a missing stock-out list leaves it empty, which allows submission.
        mStockOutList.clear();
        if (bean.getStockOutPro() != null) {
            mStockOutList.addAll(bean.getStockOutPro());
        }
        mStockOutMsg = message;
        mProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUserAddress(OrderCheckOutBean bean) {
        OrderCheckOutBean.DataBean data = bean.getData();
        UserAddressBean address = data == null ? null : data.getAddress();
        // No address leaves mAddressId at 0, which the submit button refuses.
        mAddressId = address == null ? 0 : address.getId();
        mTvConsigneeName.setText(address == null ? "请添加收货地址" : address.getReceive_Name());
        mTvConsigneePhone.setText(address == null ? "" : address.getReceive_Phone());
        mTvConsigneeAddress.setText(address == null ? "" : getAddressText(address));
        mTvInvoiceInfo.setText(data == null ? "" : data.getInvoiceMessage());
    }

    @Override
    public void setAddressListById(List<AddressBean.DataBean> data) {
        // Runs only after showNewAddressDialog has made the dialog and adapter; an empty child
        // list means the path has reached its deepest level, so the region list is hidden until a
        // non-empty level arrives.
        View rcyRegion = mNewAddressDialog.findViewById(R.id.rcy_region);
        rcyRegion.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        mRegionAdapter.setNewData(data);
    }

    @Override
    public void setDefaultAddressResult() {
        mConsigneeDialog.dismiss();
        mPresenter.getUserAddress();
    }

    @Override
    public void deleteAddressResult() {
        // Reloads both the list in the open dialog and the order's own address, since the deleted
        // one may have been in use.
        mPresenter.getConsigneeData();
        mPresenter.getUserAddress();
    }

    @Override
    public void submitOrderResult(BaseBean bean) {
        if (bean.isResult()) {
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("orderId", bean.getData());
            startActivity(intent);
            // Finishing keeps the back button from returning to an order that is already
            // submitted.
            finish();
        } else {
            MyToastUtil.showShortMessage(bean.getMessage());
        }
    }

    @Override
    public void saveNewAddressResult(int enable) {
        // Any value other than 1 keeps the dialog open with its entries.
        if (enable == 1) {
            mNewAddressDialog.dismiss();
            mPresenter.getConsigneeData();
            mPresenter.getUserAddress();
        }
    }

    @Override
    public void setCouponData(List<CouponListBean> couponList) {
        // Shows how many coupons are usable and hides the arrow to the picker when there are none.
        mCouponList = couponList;
        mTvCouponDetail.setText(mCouponList.isEmpty() ? "暂无可用优惠券" : mCouponList.size() + "张可用");
        mViewToCoupon.setVisibility(mCouponList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setConsigneeData(List<UserAddressBean> addresses) {
        if (mConsigneeDialog == null || !mConsigneeDialog.isShowing()) {
            showConsigneeDialog();
        }
        mConsigneeAdapter.setNewData(addresses);
    }

    @Override
    public void checkCouponItemResult(CheckCouponItemBean bean) {
        mUseCoupon = bean.getData();
        // Applies the coupon the server returned, highlights the tapped one by its index in
        // mCouponList, and recalculates the payable amount.
        mCouponAdapter.selectedItem(mCouponList.indexOf(mCheckCoupon));
        mCouponAdapter.notifyDataSetChanged();
        mCouponDialog.dismiss();
        mTvCouponDetail.setText("已选" + DoubleUtils.format2decimals2(mUseCoupon.getCoupon_Money()) + "元优惠券");
        setMoney();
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
        // TreeMap keeps the keys sorted by name; every request carries loginKey plus the fields
        // for its key, and an unknown key sends loginKey alone.
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        switch (s) {
            case "stock":
                // The product list goes as JSON, as it does again for submit.
                params.put("ProList", GsonUtils.getInstance().toJson(mProductList));
                break;
            case "region":
                params.put("parentId", String.valueOf(mParentId));
                break;
            case "default":
            case "delete":
                params.put("addressId", String.valueOf(mCheckAddressId));
                break;
            case "newAddress":
                params.put("Receive_Name", getNewAddressText(R.id.et_name));
                params.put("Receive_Phone", getNewAddressText(R.id.et_phone));
                params.put("Receive_Address", getNewAddressText(R.id.et_address));
                // Region ids and names are joined with plain commas in the same order, for example
                // ids '3,45,610' beside three names.
                StringBuilder ids = new StringBuilder();
                for (AddressBean.DataBean region : mRegions) {
                    ids.append(ids.length() > 0 ? "," : "").append(region.getId());
                }
                params.put("RegionIds", ids.toString());
                params.put("RegionNames", getRegionText(","));
                break;
            case "coupon":
                params.put("totalPrice", String.valueOf(mTotalPrice));
                break;
            case "checkCoupon":
                params.put("totalPrice", String.valueOf(mTotalPrice));
                params.put("couponId", String.valueOf(mCheckCoupon.getId()));
                break;
            case "submit":
                // A missing source is sent as an empty string and a missing coupon as '0'.
                params.put("from", mFrom == null ? "" : mFrom);
                params.put("ProList", GsonUtils.getInstance().toJson(mProductList));
                params.put("addressId", String.valueOf(mAddressId));
                params.put("couponId", mUseCoupon == null ? "0" : String.valueOf(mUseCoupon.getId()));
                params.put("FreePrice", String.valueOf(mFreePrice));
                params.put("EarnPrice", String.valueOf(mEarnPrice));
                break;
            default:
                break;
        }
        return params;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so no event reaches the activity while it is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
