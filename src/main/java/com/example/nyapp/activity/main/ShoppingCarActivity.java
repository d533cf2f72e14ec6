package com.example.nyapp.activity.main;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.util.img.MyGlideUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * 购物车页：列出服务器上当前用户的购物车。
 */
public class ShoppingCarActivity extends BaseActivity {
    private BaseQuickAdapter<ShoppingCartBean.DataBean.ProductBean, BaseViewHolder> mAdapter;

    @Override
    public int initLayout() {
        return R.layout.activity_shopping_car;
    }

    @Override
    public void initView() {
        findViewById(R.id.layout_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.rcy_shoppingCart);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<ShoppingCartBean.DataBean.ProductBean, BaseViewHolder>(R.layout.view_discount_package_item2, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ShoppingCartBean.DataBean.ProductBean item) {
                MyGlideUtils.loadImage(ShoppingCarActivity.this, item.getPic_Url(), (ImageView) helper.getView(R.id.iv_discountPackagePic2));
                helper.setText(R.id.tv_name, MyTextUtils.getString("[", item.getPro_Name(), "]", item.getTotal_Content(), item.getCommon_Name(), item.getDosageform()))
                        .setText(R.id.tv_Spec, item.getSpec())
                        .setText(R.id.tv_Price, MyTextUtils.getString("¥", DoubleUtils.format2decimals(item.getPrice())))
                        .setText(R.id.tv_shoppingCount, MyTextUtils.getString("×", String.valueOf(item.getCount())));
            }
        };
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.view_empty, recyclerView, false));
        recyclerView.setAdapter(mAdapter);
        getShoppingCartData();
    }

    private void getShoppingCartData() {
        showLoadingDialog();
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        MyOkHttpUtils.postData(UrlContact.getCartUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                ShoppingCartBean bean = GsonUtils.getInstance().fromJson(response, ShoppingCartBean.class);
                if (bean != null && bean.isResult()) {
                    mAdapter.setNewData(bean.getData().getProduct());
                } else if (bean != null) {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            }
        });
    }
}
