/*
 * Shows a list of combo packages under a fixed header and opens a package's detail screen when its
 * buy button is tapped. initView reads the logged-in user, adds the header and asks
 * CombinationPresenter to load. The presenter pulls request parameters back through getParams and
 * hands the parsed bean to setCombinationViewListData, which builds the adapter only when the
 * result is successful and non-empty.
 */
package com.example.nyapp.activity.adverts;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.product.DiscountPackageActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.User;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CombinationActivity extends BaseActivity implements CombinationContract.CombinationView {
    private User mUser;

    @BindView(R.id.clist_view_2)
    ListView mListView;

    private CombinationActivity mContext;

    private CombinationAdapter mAdapter;

    private CombinationPresenter mPresenter;

    @Override
    public Map<String, String> getParams(String flag) {
        // A TreeMap keeps the keys in sorted order. Any flag other than "Data", or no logged-in
        // user, yields an empty map, so the request goes out without loginKey or deviceId.
        Map<String, String> params = new TreeMap<>();
        if ("Data".equals(flag)) {
            if (mUser != null) {
                params.put("loginKey", mUser.getUser_Name());
                params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            }
        }
        return params;
    }


    @Override
    public void initView() {
        mContext = this;
        mListView.setDividerHeight(0);
        if (LoginUtil.isLogin()) {
            // mUser must be set before getListItem below, since the presenter reads it through
            // getParams at once.
            mUser = LoginUtil.getUser();
        }
        View headView = getLayoutInflater().inflate(R.layout.combination_activity_head, null);
        // The header is added before any adapter is set, because the adapter only arrives later
        // from the network callback.
        mListView.addHeaderView(headView);

        mPresenter = new CombinationPresenter(this);
        mPresenter.getListItem();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_combination;
    }


    @OnClick(R.id.layout_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
        }
    }

    @Override
    public void setCombinationViewListData(CombinationBean bean) {
        // On a failed result or an empty package list no adapter is set, so only the header shows.
        if (bean.isResult()) {
            final List<CombinationBean.ComboPackageListBean.CombinationProductArrBean> listData = bean.getData().getComboPackageList();
            if (listData.size() > 0) {
                mAdapter = new CombinationAdapter(mContext, listData);
                mAdapter.setmOnItemClickListener(new CombinationAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int proId) {
                        Intent intent = new Intent(mContext, DiscountPackageActivity.class);
                        // The tapped package's first product id goes to DiscountPackageActivity
                        // under the extra key "id".
                        intent.putExtra("id", proId);
                        startActivity(intent);
                    }
                });
                mListView.setAdapter(mAdapter);
            }
        }
    }


}
