/*
 * Shows a payment page for the orders named by the "orderId" intent extra and pays them either
 * from the account balance with a password or through the online pay flow. initView builds two
 * PayPresenter instances over this activity, one as the plain view and one as the web-pay view,
 * and requests the order details and the balance. The order details fill the labels and set
 * mToPayPrice, which setBalanceUsed then shows as the balance deduction or as the amount left to
 * pay. getParams builds the parameters for each named request key. The online flow ends by
 * fetching the order list and closes the page only when every order is paid.
 */
package com.example.nyapp.activity.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.OrderPayBean;
import com.example.nyapp.classes.OrderPayListBean;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyMD5Utils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 支付一组订单（"orderId"）：用余额支付，或转去在线支付。
 */
public class PayActivity extends BaseActivity implements PayContract.View, PayContract.WebPayView {

    @BindView(R.id.tv_Reminder)
    TextView mTvReminder;
    @BindView(R.id.tv_ManufName)
    TextView mTvManufName;
    @BindView(R.id.tv_OrderNo)
    TextView mTvOrderNo;
    @BindView(R.id.tv_PayInfoTitle)
    TextView mTvPayInfoTitle;
    @BindView(R.id.ll_PayInfoContent)
    LinearLayout mLlPayInfoContent;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_totalMoney)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_couponMoney)
    TextView mTvCouponMoney;
    @BindView(R.id.rl_orderCoupon)
    RelativeLayout mRlOrderCoupon;
    @BindView(R.id.tv_TotalPayPrice)
    TextView mTvTotalPayPrice;
    @BindView(R.id.tv_balancePrice)
    TextView mTvBalancePrice;
    @BindView(R.id.rl_balance_Price)
    RelativeLayout mRlBalancePrice;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tv_earnings)
    TextView mTvEarnings;
    @BindView(R.id.rl_earnings)
    RelativeLayout mRlEarnings;
    @BindView(R.id.cb_balance)
    CheckBox mCbBalance;
    @BindView(R.id.tv_allBalance)
    TextView mTvAllBalance;
    @BindView(R.id.et_balancePwd)
    EditText mEtBalancePwd;
    @BindView(R.id.rl_balancePwd)
    RelativeLayout mRlBalancePwd;

    /**
     * Drives the balance path, created with this activity as PayContract.View; mWebPayPresenter
     * drives the online path as PayContract.WebPayView.
     */
    private PayPresenter mPresenter;
    private PayPresenter mWebPayPresenter;
    /**
     * Read once from the intent in initView and sent as orderId or orderid by getParams.
     */
    private String mOrderId;
    /**
     * Sum of every order's to-pay amount, rebuilt in setOrderDetail and shown by setBalanceUsed.
     */
    private double mToPayPrice;

    @Override
    public int initLayout() {
        return R.layout.activity_pay;
    }

    @Override
    public void initView() {
        mOrderId = getIntent().getStringExtra("orderId");
        // The casts decide which constructor overload each presenter gets, since this activity
        // implements both view interfaces.
        mPresenter = new PayPresenter((PayContract.View) this);
        mWebPayPresenter = new PayPresenter((PayContract.WebPayView) this);
        mPresenter.getOrderDetail();
        mPresenter.getAllBalanceMoney();
    }

    @OnClick({R.id.tv_next, R.id.cb_balance, R.id.layout_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_balance:
                // Ticking the box does not apply the balance yet; it stays ticked only if
                // checkBalanceMoneyResult gets a success, while unticking hides the balance rows
                // at once.
                if (mCbBalance.isChecked()) {
                    mPresenter.checkBalanceMoney();
                } else {
                    setBalanceUsed(false);
                }
                break;
            case R.id.tv_next:
                // Without balance the online flow starts; with balance an empty password stops at
                // a prompt before any request is sent.
                if (!mCbBalance.isChecked()) {
                    mWebPayPresenter.getPayData();
                } else if (mEtBalancePwd.getText().toString().isEmpty()) {
                    MyToastUtil.showShortMessage("请输入支付密码");
                } else {
                    mPresenter.toPay();
                }
                break;
            case R.id.layout_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void setBalanceUsed(boolean used) {
        // The checkbox is set here too, so a failed balance check unticks the box the user just
        // ticked.
        mCbBalance.setChecked(used);
        mRlBalancePrice.setVisibility(used ? View.VISIBLE : View.GONE);
        mRlBalancePwd.setVisibility(used ? View.VISIBLE : View.GONE);
        // The deduction always shows the full to-pay sum and the amount left becomes 0 when
        // balance is used; e.g. mToPayPrice 12.5 gives a deduction of 12.5 and a pay total of 0
        // when ticked, or a pay total of 12.5 when unticked.
        mTvBalancePrice.setText("-¥" + DoubleUtils.format2decimals(mToPayPrice));
        mTvTotalPayPrice.setText("¥" + DoubleUtils.format2decimals(used ? 0 : mToPayPrice));
    }

    @Override
    public void setAllBalanceMoney(BaseBean baseBean) {
        // On failure the balance label keeps its previous text and no message is shown.
        if (baseBean.isResult()) {
            mTvAllBalance.setText("可用余额：¥" + baseBean.getData());
        }
    }

    /** 余额够付本单时才用余额 */
    @Override
    public void checkBalanceMoneyResult(BaseBean baseBean) {
        if (!baseBean.isResult()) {
            MyToastUtil.showShortMessage(baseBean.getMessage());
        }
        setBalanceUsed(baseBean.isResult());
    }

    @Override
    public void toPayResult(BaseBean baseBean) {
        // The server message is shown either way; the page closes only on success.
        MyToastUtil.showShortMessage(baseBean.getMessage());
        if (baseBean.isResult()) {
            finish();
        }
    }

    @Override
    public void setOrderDetail(List<OrderPayBean.DataBean> data) {
        String manufName = "", orderNo = "";
        double total = 0, coupon = 0, earnings = 0;
        // Reset before summing so a repeated detail reply replaces the old total instead of adding
        // to it.
        mToPayPrice = 0;
        for (OrderPayBean.DataBean bean : data) {
            // The separator argument is empty for the first order and a full-width comma for later
            // ones, so no leading comma appears.
            manufName = MyTextUtils.getString(manufName, manufName.isEmpty() ? "" : "，", bean.getManuf_Name());
            orderNo = MyTextUtils.getString(orderNo, orderNo.isEmpty() ? "" : "，", bean.getOrder_No());
            total = DoubleUtils.add(total, bean.getTotal_price());
            coupon = DoubleUtils.add(coupon, bean.getCoupon_Price());
            earnings = DoubleUtils.add(earnings, bean.getGenerEarn_Price());
            mToPayPrice = DoubleUtils.add(mToPayPrice, bean.getToPay_Price());
        }
        // data must hold at least one order; reminder, remark, the next-button state and the pay
        // info come from the first order only.
        OrderPayBean.DataBean first = data.get(0);
        mTvReminder.setText(first.getReminder());
        mTvManufName.setText(manufName);
        mTvOrderNo.setText("订单号：" + orderNo);
        mEtRemark.setText(first.getRemark());
        mTvTotalMoney.setText("¥" + DoubleUtils.format2decimals(total));
        // The coupon and earnings rows appear only when their sums are above zero.
        mRlOrderCoupon.setVisibility(coupon > 0 ? View.VISIBLE : View.GONE);
        mTvCouponMoney.setText("-¥" + DoubleUtils.format2decimals(coupon));
        mRlEarnings.setVisibility(earnings > 0 ? View.VISIBLE : View.GONE);
        mTvEarnings.setText("-¥" + DoubleUtils.format2decimals(earnings));
        mTvNext.setEnabled(first.isNextButton());
        // A null pay info is treated as empty, which hides the title.
        String payInfo = first.getPayInfo() == null ? "" : first.getPayInfo();
        mTvPayInfoTitle.setVisibility(payInfo.isEmpty() ? View.GONE : View.VISIBLE);
        // Old lines are removed so a repeated reply does not stack them; each newline-separated
        // line then gets its own TextView.
        mLlPayInfoContent.removeAllViews();
        for (String line : payInfo.split("\n")) {
            TextView textView = new TextView(this);
            textView.setText(line);
            mLlPayInfoContent.addView(textView);
        }
        // Reapplies the current checkbox state so both totals use the new mToPayPrice.
        setBalanceUsed(mCbBalance.isChecked());
    }

    /** 在线支付的参数由 getParams("PayData") 给出 */
    @Override
    public void getPayData(Map<String, String> params) {
    }

    /** 支付服务已受理：查询订单是否已付 */
    @Override
    public void setPayData(String response) {
        // The response body is not read; the order list is fetched to learn whether the payment
        // went through.
        mWebPayPresenter.getPayOrderList();
    }

    @Override
    public void toPayOrderList(OrderPayListBean bean) {
        // Paid needs a success flag and a non-empty list, then every order's pay flag; e.g. two
        // orders with one unpaid give the not-paid message and the page stays open.
        boolean paid = bean.isResult() && bean.getData() != null && !bean.getData().isEmpty();
        if (paid) {
            for (OrderPayListBean.DataBean order : bean.getData()) {
                paid &= order.isIs_Pay();
            }
        }
        MyToastUtil.showShortMessage(paid ? "支付成功" : "订单未支付");
        if (paid) {
            finish();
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
        // TreeMap keeps the keys in sorted order; an unknown request key returns an empty map.
        Map<String, String> params = new TreeMap<>();
        switch (s) {
            // Order detail and balance check send the same login key and order id.
            case "OrderDetail":
            case "checkBalance":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("orderId", mOrderId);
                break;
            case "AllBalance":
                params.put("loginKey", LoginUtil.getUserName());
                break;
            case "pay":
                params.put("loginKey", LoginUtil.getUserName());
                params.put("orderId", mOrderId);
                params.put("remark", mEtRemark.getText().toString());
                // The password is sent only as the MD5 hash from MyMD5Utils, upper-cased.
                params.put("payPwd", MyMD5Utils.StrToMd5(mEtBalancePwd.getText().toString()).toUpperCase());
                break;
            case "PayData":
                // The online pay keys use the lower-case orderid, unlike the orderId of the other
                // requests.
                params.put("tradetype", "APP");
                params.put("loginKey", LoginUtil.getUserName());
                params.put("orderid", mOrderId);
                params.put("paytype", "1");
                break;
            case "PayListData":
                params.put("orderid", mOrderId);
                break;
            default:
                break;
        }
        return params;
    }
}
