/*
 * Invoice request screen: it shows the total passed in the Total_Money extra, checks that a title
 * was typed and asks InvoicePresenter to submit. getParams builds the "submit" parameters from the
 * OrderIds extra and the trimmed title, and submitInvoiceResult closes the screen.
 */
package com.example.nyapp.activity.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyToastUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * 申请发票：为选中的订单（OrderIds）填写发票抬头并提交
 */
public class MyInvoiceDetailActivity extends BaseActivity implements InvoiceContract.DetailView {
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.et_invoiceTitle)
    EditText mEtInvoiceTitle;

    private InvoicePresenter mPresenter;

    @Override
    public int initLayout() {
        return R.layout.activity_invoice_detail;
    }

    @Override
    public void initView() {
        // The amount is shown as passed: an extra of "120.00" shows "¥120.00", and a missing extra
        // shows "¥null".
        mTvMoney.setText("¥" + getIntent().getStringExtra("Total_Money"));
        mPresenter = new InvoicePresenter(this);
    }

    @OnClick({R.id.layout_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.btn_submit:
                // Trimming means a title of only spaces counts as empty, and no request is sent.
                if (mEtInvoiceTitle.getText().toString().trim().isEmpty()) {
                    MyToastUtil.showShortMessage("请输入发票抬头");
                } else {
                    mPresenter.submitInvoice();
                }
                break;
        }
    }

    @Override
    public void submitInvoiceResult() {
        finish();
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
        // Any tag other than "submit" gets an empty map. The title is trimmed again here, so what
        // is sent matches what was checked on the click.
        Map<String, String> params = new TreeMap<>();
        if ("submit".equals(tag)) {
            params.put("loginKey", LoginUtil.getUserName());
            params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            params.put("OrderIds", getIntent().getStringExtra("OrderIds"));
            params.put("Invoice_Title", mEtInvoiceTitle.getText().toString().trim());
        }
        return params;
    }
}
