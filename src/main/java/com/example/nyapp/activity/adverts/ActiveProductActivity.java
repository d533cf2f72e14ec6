/*
 * Shows a two-column product grid for the activity type passed in the "type" intent extra.
 * initView reads that type and any logged-in user, sets the title, and asks ActiveProductPresenter
 * for the product data; for type "4" it also asks for the slogan. The presenter calls back into
 * getParams for request fields, then hands parsed results to setCGJData or setSloganData.
 * setCGJData builds the grid and its type-specific image header, and item taps open
 * ProductDetailActivity. mType drives the title, the request fields, the header choice and the
 * top-click filter.
 */
package com.example.nyapp.activity.adverts;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.headerviewadapter.view.HeaderRecyclerView;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.User;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 广告详情页
 */
public class ActiveProductActivity extends BaseActivity implements ActiveProductContract.AdvertsView {


    /**
     * Set to this in initView; the click listeners use it as the context for starting
     * ProductDetailActivity.
     */
    private ActiveProductActivity mActivity;
    /**
     * Type code read from the "type" extra; it selects the title, the "No" request value, the
     * header image and whether top taps navigate.
     */
    private String mType;
    /**
     * Id of the last item tapped in the grid; getParams("addCart") sends it as ProductId.
     */
    private String mProId;
    private ActiveProductPresenter mPresenter;
    private HeaderRecyclerView rvList;
    /**
     * Filled only when LoginUtil reports a login; while null, type "3" requests leave out loginKey
     * and deviceId.
     */
    private User mUser;


    @BindView(R.id.nav_title)
    TextView mTvTitle;  // 标题

    @Override
    public int initLayout() {
        return R.layout.activity_active_product;
    }

    /**
     * 广告位数据
     * @param cgjData 数据
     */
    @Override
    public void setCGJData(ActiveProductBean cgjData) {
        Log.i("fadfa",String.valueOf(cgjData));
        // A null bean, or one without Data, adds neither the grid nor the image header.
        if (null != cgjData && null != cgjData.getData()) {
            //数据不为空
            showHeaderRecyclerView(cgjData.getData().getProductList());
        }
    }

    /**
     * 发现好物数据
     * @param sloganData 数据
     */
    @Override
    public void setSloganData(ActiveProductBean sloganData) {
        // The text header, with its fixed image and the response Message, is added only when
        // Message is present.
        if (null != sloganData.getMessage()) {
            //大文本的头部
            View h_text = this.getLayoutInflater().inflate(R.layout.layout_header_text, null);
            ((ImageView) h_text.findViewById(R.id.product_h_image_text)).setImageResource(R.mipmap.b_c_h_4);
            ((TextView) h_text.findViewById(R.id.product_h_text)).setText(sloganData.getMessage());

            rvList.addHeaderView(h_text);
        }
    }



    /**
     * 活动分类广告数据
     * @param list 广告数据集合
     */
    private void showHeaderRecyclerView(List<ActiveProductBean.ProductItemBean> list) {
        //适配器
        GridAdapter adapter = new GridAdapter(this, list, mType);
        // Two columns per row.
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        adapter.setOnItemClickListener(new GridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String productId) {
                Log.e("TAG","position = " + productId);
                mProId = productId;
                Intent intent = new Intent(mActivity, ProductDetailActivity.class);
                // The product id string must be a decimal integer, because Integer.parseInt throws
                // on anything else.
                intent.putExtra("id",Integer.parseInt(productId));
                mActivity.startActivity(intent);
            }
        });

        adapter.setmOnItemTopClickListener(new GridAdapter.OnItemTopClickListener() {
            @Override
            public void onItemClick(View view, String productId) {
                // Taps on an item's top area open the detail page only for types "1" and "2"; all
                // other types ignore them.
                if (mType.equals("1") || mType.equals("2")){
                    Intent intent = new Intent(mActivity, ProductDetailActivity.class);
                    intent.putExtra("id",Integer.parseInt(productId));
                    mActivity.startActivity(intent);
                }
            }
        });

        rvList.setAdapter(adapter);

        // The header is inflated every time but added only for types "1", "2", "5" and "3", each
        // with its own image. Type "4" and unknown types get no image header here.
        View header = this.getLayoutInflater().inflate(R.layout.layout_header, null);
        if (mType.equals("1")){
            ((ImageView) header.findViewById(R.id.product_h_image)).setImageResource(R.mipmap.q_c_h_1);
            rvList.addHeaderView(header);
        }else if (mType.equals("2")){
            ((ImageView) header.findViewById(R.id.product_h_image)).setImageResource(R.mipmap.b_c_h);
            rvList.addHeaderView(header);

        }else if (mType.equals("5")){
            ((ImageView) header.findViewById(R.id.product_h_image)).setImageResource(R.mipmap.x_z_d);
            rvList.addHeaderView(header);
        }else if (mType.equals("3")){
            ((ImageView) header.findViewById(R.id.product_h_image)).setImageResource(R.mipmap.tj_h_bg_1);
            rvList.addHeaderView(header);
        }else if (mType.equals("4")){
        }
    }

    @Override
    public Map<String, String> getParams(String tag) {

        // An unknown tag returns an empty map, and so does a "Data" tag with an unrecognised type.
        Map<String, String> params = new TreeMap<>();
        if ("Data".equals(tag)) {
            //传递的para类型
            if ("1".equals(mType)) {
                params.put("No", "ActFirstPorductOrder");
            }else if ("2".equals(mType)){
                params.put("No", "ActTwoPorductOrder");
            }else if ("3".equals(mType)) {
                params.put("No", "ActSpecialOfferPorductOrder");
                //特价判断是否登录 上传数据
                if (null!=mUser){
                // Only the special-offer type sends the login name and device id, and only when a
                // user was loaded in initView.
                params.put("loginKey",mUser.getUser_Name());
                params.put("deviceId",DeviceIdFactory.getDeviceID(MyApplication.sContext));
                }
            }else if ("4".equals(mType)) {
                params.put("No", "ActFindGoodPorductOrder");
            }else if ("5".equals(mType)) {
                params.put("No", "ActSyngentaOrder");
            }
        } else if ("addCart".equals(tag)){
            // mProId stays null until a grid item has been tapped.
            params.put("ProductId", mProId);
            params.put("ProductCount", "1");
        } else if ("Slogan".equals(tag)){
            params.put("key", "FindGoodKey");
        }
        return params;
    }



    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        mActivity = this;

        //首先获取本地登录信息
        if (LoginUtil.isLogin()) {
            mUser = LoginUtil.getUser();
        }

        rvList = findViewById(R.id.rv_list);
        //获取上一个界面传递的Intent
        Intent intent = getIntent();

        if (null != intent) {
            mType = intent.getStringExtra("type");

            if ("4".equals(mType)) {
                //发现
                mTvTitle.setText("发现好物");
            }else if ("3".equals(mType)) {
                //特价
                mTvTitle.setText("特价");
            }else if ("2".equals(mType)) {
                //爆品二
                mTvTitle.setText("爆品大特惠");
            }else if ("1".equals(mType)) {
                //爆品一
                mTvTitle.setText("全场厂家购");
            }
        }

        mPresenter = new ActiveProductPresenter(this);
        if (null != mPresenter) {
            // The product request is sent for every type, the slogan request is sent only for type
            // "4", and start() is called after both.
            mPresenter.getCGJData();
            if ("4".equals(mType)) {
                mPresenter.getSloganData();
            }
            mPresenter.start();
        }

    }

    @OnClick(R.id.layout_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                // Back closes the screen.
                finish();
                break;
            default:
        }
    }

    /**
     * Both progress hooks are left empty, so no loading indicator is shown.
     */
    @Override
    public void showProgressDialog() {
    }

    @Override
    public void dismissProgressDialog() {
    }
}
