/*
 * Shows the discount packages for one product in a list and lets the user add a whole package to
 * the cart. initView reads the product id from the launching intent, attaches an adapter backed by
 * an empty list, sets up row clicks, and then calls initData. initData fetches the packages by
 * that id and replaces the adapter's data when a non-empty list arrives. mComboPackageList is
 * shared by the click handler and the response handler, so a click position is looked up in
 * whatever list was loaded last.
 */
package com.example.nyapp.activity.product;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.main.ShoppingCarActivity;
import com.example.nyapp.adapter.DiscountPackageAdapter;
import com.example.nyapp.classes.ComboPackageListBean;
import com.example.nyapp.classes.DiscountPackageBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.AddCartUtils;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

public class DiscountPackageActivity extends BaseActivity {
    @BindView(R.id.rcy_DiscountPackage)
    RecyclerView mRcyDiscountPackage;
    private DiscountPackageAdapter mAdapter;
    private List<ComboPackageListBean> mComboPackageList;
    /**
     * Product id taken from the intent extra "id"; it is 0 when the extra is missing.
     */
    private int mId;

    @Override
    public int initLayout() {
        return R.layout.activity_discount_package;
    }

    /**
     * Sends the id as the "proId" parameter and keeps the loading dialog open until the request
     * either succeeds or fails.
     */
    private void initData() {
        showLoadingDialog();
        Map<String, String> params = new TreeMap<>();
        params.put("proId", mId + "");
        MyOkHttpUtils.getData(UrlContact.getDiscountPackageUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                // A null body closes the dialog and changes nothing, so the list stays empty.
                if (response == null) {
                    return;
                }
                DiscountPackageBean bean = GsonUtils.getInstance().fromJson(response, DiscountPackageBean.class);
                // A false result or missing data leaves the adapter as it was, with no message
                // shown.
                if (bean.isResult()) {
                    DiscountPackageBean.DataBean data = bean.getData();
                    if (data != null) {
                        mComboPackageList = data.getComboPackageList();
                        // An empty or null package list is stored in the field but not passed to
                        // the adapter, so the rows already shown stay in place.
                        if (mComboPackageList != null && mComboPackageList.size() > 0) {
                            mAdapter.setNewData(mComboPackageList);
                        }
                    }
                }
            }
        });

    }

    @Override
    public void initView() {
        mId = getIntent().getIntExtra("id", 0);
        // Starts with an empty list so the adapter can be built before any data has loaded.
        mComboPackageList = new ArrayList<>();
        mRcyDiscountPackage.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DiscountPackageAdapter(mComboPackageList, this);
        mRcyDiscountPackage.setAdapter(mAdapter);
        mRcyDiscountPackage.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Tapping either the close area or the package title calls setClick on the
                    // adapter with the row position.
                    case R.id.hs_close:
                    case R.id.rl_discountPackageTitle:
                        mAdapter.setClick(position);
                        break;
                    case R.id.btn_addCart:
                        // Each product in the package gets its own addCart call with its own
                        // count, so a package of three products makes three calls.
                        List<ComboPackageListBean.ComboPackageProListBean> proList = mComboPackageList.get(position).getComboPackageProList();
                        for (ComboPackageListBean.ComboPackageProListBean proListBean : proList) {
                            AddCartUtils.addCart(proListBean.getPro_Id(), proListBean.getCount(), true, "");
                        }
                        // The cart screen opens right after the loop starts the add calls, without
                        // waiting for any result from them.
                        Intent i = new Intent(DiscountPackageActivity.this, ShoppingCarActivity.class);
                        startActivity(i);
                        break;
                }
            }
        });
        // Runs after the adapter is attached, so the response always finds mAdapter set.
        initData();
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked() {
        // The back layout simply closes this screen.
        finish();
    }
}
