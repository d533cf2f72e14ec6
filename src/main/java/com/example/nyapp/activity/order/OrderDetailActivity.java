/*
 * Shows one order's details. initView reads the order id from the launching intent and starts an
 * OrderDetailPresenter, which calls back into getParams("detail") for its request parameters and
 * later into setOrderDetailData with the parsed order. setOrderDetailData fills in the header,
 * receiver, payment and invoice text and the price rows, then inflates one row per product into
 * mLlContent; tapping a row opens ProductDetailActivity. mId is the only state shared between
 * reading the intent and building the parameters, so it must be set before the presenter asks for
 * them.
 */
package com.example.nyapp.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.MyOrderDetailBean;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements OrderDetailContract.View so the presenter can show and hide the loading dialog, ask
 * for request parameters and hand back the parsed order.
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.View {


    @BindView(R.id.tv_orderNo)
    TextView mTvOrderNo;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_userName)
    TextView mTvUserName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_addDate)
    TextView mTvAddDate;
    @BindView(R.id.tv_receivingName)
    TextView mTvReceivingName;
    @BindView(R.id.tv_receivingPhone)
    TextView mTvReceivingPhone;
    @BindView(R.id.tv_receivingAddress)
    TextView mTvReceivingAddress;
    @BindView(R.id.tv_payType)
    TextView mTvPayType;
    @BindView(R.id.tv_invoiceType)
    TextView mTvInvoiceType;
    @BindView(R.id.tv_Message)
    TextView mTvMessage;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_allMoney)
    TextView mTvAllMoney;
    @BindView(R.id.tv_logisticsMoney)
    TextView mTvLogisticsMoney;
    @BindView(R.id.rl_logisticsMoney)
    RelativeLayout mRlLogisticsMoney;
    @BindView(R.id.tv_couponMoney)
    TextView mTvCouponMoney;
    @BindView(R.id.rl__couponMoney)
    RelativeLayout mRlCouponMoney;
    @BindView(R.id.tv_DiscountMoney)
    TextView mTvDiscountMoney;
    @BindView(R.id.rl_discount)
    RelativeLayout mRlDiscount;
    @BindView(R.id.tv_allPayMoney)
    TextView mTvAllPayMoney;
    @BindView(R.id.tv_earnings)
    TextView mTvEarnings;
    @BindView(R.id.rl_earnings)
    RelativeLayout mRlEarnings;
    /**
     * Order id taken from the launching intent, 0 when that extra is absent; getParams sends it as
     * orderId.
     */
    private int mId;


    /**
     * Opens the product screen keyed only by product id; the name and type extras are always empty
     * strings here.
     */
    private void openProductDetail(int id, View view) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", "");
        intent.putExtra("type", "");
        startActivity(intent);
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog(false);
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        // Assigned before the presenter is created, because getOrderDetailData calls getParams
        // synchronously and reads mId there.
        mId = getIntent().getIntExtra("id", 0);

        // The presenter keeps this view; its network callback returns here through
        // setOrderDetailData or shows a toast.
        new OrderDetailPresenter(this).getOrderDetailData();
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setOrderDetailData(MyOrderDetailBean.DataBean bean) {
        String orderNo = "订单号：" + bean.getOrderNo();

        mTvOrderNo.setText(orderNo);
        mTvState.setText(bean.getPayState());
        mTvUserName.setText(bean.getUserName());
        // The phone row shows the logged-in user's mobile from LoginUtil, not a number taken from
        // the order bean.
        mTvPhone.setText(LoginUtil.getUser().getMobile());
        mTvAddDate.setText(bean.getAddDate());

        mTvReceivingName.setText(bean.getReceiveName());
        mTvReceivingPhone.setText(bean.getReceivePhone());
        mTvReceivingAddress.setText(bean.getAddress());
        mTvPayType.setText(bean.getPayType());

        // Invoice text: a type of "0" shows the no-invoice label, an empty type shows the invoice
        // label with nothing after it, and any other value appends the invoice title to that
        // label.
        if (bean.getInvoiceType().equals("0")) {
            mTvInvoiceType.setText("不开发票");
        } else if (bean.getInvoiceType().isEmpty()) {
            mTvInvoiceType.setText("开具发票：");
        } else {
            mTvInvoiceType.setText("开具发票：" + bean.getInvoiceTitle());
        }
        mTvMessage.setText(bean.getRemark());


        //底部
        mTvAllMoney.setText(bean.getTotalPrice() + "元");

        // Each optional price row follows the same rule: it is hidden when its amount is exactly 0
        // and shown otherwise, and its text is set either way. Doubles print in Java form, so an
        // amount of 2.5 reads "-2.5元" and 5 reads "5.0元".
        double earnPrice = bean.getGenerEarn_Price();
        mRlEarnings.setVisibility(earnPrice == 0 ? View.GONE : View.VISIBLE);
        mTvEarnings.setText("-" + earnPrice + "元");

        // Freight is the only one of these four rows shown without a leading minus sign.
        double freight = bean.getFreight();
        mRlLogisticsMoney.setVisibility(freight == 0 ? View.GONE : View.VISIBLE);
        mTvLogisticsMoney.setText(freight + "元");

        double couponPrice = bean.getCouponPrice();
        mRlCouponMoney.setVisibility(couponPrice == 0 ? View.GONE : View.VISIBLE);
        mTvCouponMoney.setText("-" + couponPrice + "元");

        double freePrice = bean.getFree_Price();
        mRlDiscount.setVisibility(freePrice == 0 ? View.GONE : View.VISIBLE);
        mTvDiscountMoney.setText("-" + freePrice + "元");


        // The final amount comes straight from the bean's order total; nothing here sums the rows
        // above.
        mTvAllPayMoney.setText(bean.getOrderTotalPrice() + "元");

        //商品列表
        List<MyOrderDetailBean.DataBean.ProductsBean> products = bean.getProducts();
        // Rows are appended to mLlContent without clearing it first, so each call adds its
        // products after any rows already there.
        for (int i = 0; i < products.size(); i++) {

            View proItem = LayoutInflater.from(this).inflate(R.layout.rcy_order_item3, null);
            ImageView iv_product = proItem.findViewById(R.id.iv_product);
            View view_special = proItem.findViewById(R.id.view_special);
            TextView tv_Name = proItem.findViewById(R.id.tv_Name);
            TextView tv_price = proItem.findViewById(R.id.tv_price);
            TextView tv_spec = proItem.findViewById(R.id.tv_spec);
            TextView tv_count = proItem.findViewById(R.id.tv_count);

            MyOrderDetailBean.DataBean.ProductsBean productsItem = products.get(i);

            // The extra marker view shows only for items whose type is 3.
            view_special.setVisibility(productsItem.getItem_Type() == 3 ? View.VISIBLE : View.GONE);

            MyGlideUtils.loadImage(this, productsItem.getPicUrl(), iv_product);
            tv_Name.setText(productsItem.getName());
            tv_price.setText(productsItem.getPrice() + "元");
            tv_spec.setText(productsItem.getSpec());
            tv_count.setText(productsItem.getCount());

            // Copied into a local so each row's click listener opens its own product rather than a
            // shared value.
            int id = productsItem.getId();
            //查看商品详情
            proItem.setOnClickListener(view -> openProductDetail(id, view));

            mLlContent.addView(proItem);

        }

    }


    @Override
    public Map<String, String> getParams(String type) {
        // TreeMap keeps keys sorted, so the parameters iterate as deviceId, loginKey, orderId.
        Map<String, String> params = new TreeMap<>();
        // Only "detail" adds entries; any other type returns an empty map.
        switch (type) {
            case "detail":
                // loginKey carries the user name from LoginUtil; the device id is read through the
                // application context.
                params.put("loginKey", LoginUtil.getUserName());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
                params.put("orderId", String.valueOf(mId));
                break;
        }
        return params;
    }
}
