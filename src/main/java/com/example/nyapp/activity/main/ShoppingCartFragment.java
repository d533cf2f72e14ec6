/*
 * Shows the server-side cart grouped under maker headers and turns every edit (check, count
 * change, select-all, delete) into a presenter request; nothing here changes a product locally,
 * and the screen only updates when setShoppingCartData or setShoppingCartErrData delivers a new
 * list. onResume reloads the cart each time the page returns. mProducts holds the latest flat
 * product list, from which checkedProducts and setTotal derive the checked set, the total and the
 * select-all box. Settling posts the checked products as a sticky EventBus event and opens
 * OrderSubmitActivity, which picks them up when it registers.
 */
package com.example.nyapp.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.order.OrderSubmitActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.adapter.ShoppingCartAdapter;
import com.example.nyapp.classes.Cart;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.classes.ShoppingCartSection;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.MyMsgDialog;
import com.example.nyapp.util.MyToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车：按厂家分组列出服务器上的购物车，改数量、勾选、删除都改服务器上的购物车，勾选的商品去结算。
 * 主界面的购物车标签和购物车页（ShoppingCarActivity）都用它。
 */
public class ShoppingCartFragment extends Fragment implements MainContract.ShoppingCartView {
    @BindView(R.id.layout_back)
    TextView mLayoutBack;
    @BindView(R.id.rcy_shoppingCart)
    RecyclerView mRcyShoppingCart;
    @BindView(R.id.cb_all)
    CheckBox mCbAll;
    @BindView(R.id.tv_totalPrice)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_settlement)
    TextView mTvSettlement;

    /**
     * Set through setPresenter; only onResume checks it for null, and every click path assumes it
     * is set.
     */
    private MainContract.Presenter mPresenter;
    private BaseActivity mActivity;
    private ShoppingCartAdapter mAdapter;
    /**
     * Flat product list from the last load in server order; the adapter holds the sectioned form
     * of the same products.
     */
    private List<ShoppingCartBean.DataBean.ProductBean> mProducts = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 主界面的标签页不用返回
        mLayoutBack.setVisibility(mActivity instanceof MainActivity ? View.GONE : View.VISIBLE);
        mAdapter = new ShoppingCartAdapter(new ArrayList<>(), mActivity);
        mRcyShoppingCart.setLayoutManager(new LinearLayoutManager(mActivity));
        // Shown whenever the section list is empty, including after a failed load.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.view_empty, mRcyShoppingCart, false));
        mRcyShoppingCart.setAdapter(mAdapter);
        // A child click is mapped to the product stored in the t field of the section at that
        // position.
        mRcyShoppingCart.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onItemChildClick(view, mAdapter.getData().get(position).t);
            }
        });
        // Runs once on the still-empty list, so the bar starts with a zero total, '结算(0)' and
        // select-all unchecked.
        setTotal();
    }

    /** 每次回到购物车（结算、别处删除之后）都重新取服务器上的购物车 */
    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) mPresenter.getShoppingCartData();
    }

    /**
     * Each action sends the product's full new state, count and checked flag, in one request; the
     * minus button sends the count minus one as it is.
     */
    private void onItemChildClick(View view, ShoppingCartBean.DataBean.ProductBean product) {
        switch (view.getId()) {
            case R.id.cb_Check:
                update(product, product.getCount(), !product.is_Submit());
                break;
            case R.id.tv_minus_car:
                update(product, product.getCount() - 1, product.is_Submit());
                break;
            case R.id.tv_add_car:
                update(product, product.getCount() + 1, product.is_Submit());
                break;
            case R.id.tv_shoppingCart_num:
                showCountDialog(product);
                break;
            case R.id.iv_shoppingCart:
                Intent intent = new Intent(mActivity, ProductDetailActivity.class);
                intent.putExtra("id", product.getPro_Id());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Wraps one product as a single-element Cart list, the same request shape select-all uses for
     * many products.
     */
    private void update(ShoppingCartBean.DataBean.ProductBean product, int count, boolean isSubmit) {
        mPresenter.updateShoppingCartData(Collections.singletonList(new Cart(product.getPro_Id(), count, isSubmit)));
    }

    /**
     * Digits-only input capped at five characters, so the largest entry is 99999 and parseInt
     * stays within int range; empty text or 0 is ignored, and typing 12 sends count 12 with the
     * product's current checked flag.
     */
    private void showCountDialog(ShoppingCartBean.DataBean.ProductBean product) {
        EditText editText = new EditText(mActivity);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        editText.setText(String.valueOf(product.getCount()));
        new AlertDialog.Builder(mActivity)
                .setTitle("修改购买数量")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String text = editText.getText().toString();
                    if (!text.isEmpty() && Integer.parseInt(text) > 0) {
                        update(product, Integer.parseInt(text), product.is_Submit());
                    }
                })
                .show();
    }

    @OnClick({R.id.layout_back, R.id.cb_all, R.id.tv_delete, R.id.tv_settlement})
    public void onViewClicked(View view) {
        // Computed before the switch from mProducts, so it reflects the last server list and not
        // any toggle just made.
        List<ShoppingCartBean.DataBean.ProductBean> checked = checkedProducts();
        switch (view.getId()) {
            case R.id.layout_back:
                mActivity.finish();
                break;
            // The box has already toggled when the click arrives, so isChecked is the wanted new
            // state; only priced products are sent, and with none priced nothing is requested.
            // setTotal resets the box whenever new cart data arrives.
            case R.id.cb_all:
                List<Cart> carts = new ArrayList<>();
                for (ShoppingCartBean.DataBean.ProductBean product : mProducts) {
                    if (hasPrice(product)) carts.add(new Cart(product.getPro_Id(), product.getCount(), mCbAll.isChecked()));
                }
                if (!carts.isEmpty()) mPresenter.updateShoppingCartData(carts);
                break;
            case R.id.tv_delete:
                if (checked.isEmpty()) {
                    MyToastUtil.showShortMessage("请选择商品");
                    break;
                }
                // Joins product ids with commas, for example products 11 and 25 give '11,25'.
                StringBuilder ids = new StringBuilder();
                for (ShoppingCartBean.DataBean.ProductBean product : checked) {
                    ids.append(ids.length() > 0 ? "," : "").append(product.getPro_Id());
                }
                // A one-slot array lets the two button lambdas reach the dialog they belong to,
                // which a plain local could not because it is assigned from the expression that
                // creates them.
                MyMsgDialog[] dialog = new MyMsgDialog[1];
                dialog[0] = new MyMsgDialog(mActivity, "确定删除选中的" + checked.size() + "种商品吗？", () -> {
                    dialog[0].dismiss();
                    mPresenter.deleteShoppingCartData(ids.toString());
                }, () -> dialog[0].dismiss());
                dialog[0].show();
                break;
            case R.id.tv_settlement:
                if (checked.isEmpty()) {
                    MyToastUtil.showShortMessage("请选择商品");
                } else {
                    settle(checked);
                }
                break;
            default:
                break;
        }
    }

    /** 勾选的商品交给下单页 */
    private void settle(List<ShoppingCartBean.DataBean.ProductBean> checked) {
        // Same sum as setTotal: 2 units at 12.5 plus 1 unit at 3.0 give 28.0.
        double total = 0;
        for (ShoppingCartBean.DataBean.ProductBean product : checked) {
            total += product.getPrice() * product.getCount();
        }
        // Posted sticky so OrderSubmitActivity receives the list when it registers during
        // start-up, after this post.
        EventBus.getDefault().postSticky(checked);
        Intent intent = new Intent(mActivity, OrderSubmitActivity.class);
        intent.putExtra("from", "ShoppingCarActivity");
        intent.putExtra("totalPrice", total);
        // Passed as int 0; OrderSubmitActivity reads these amounts through getPriceExtra, which
        // accepts any Number.
        intent.putExtra("freePrice", 0);
        intent.putExtra("EarnPrice", 0);
        startActivity(intent);
    }

    /** 没有价格的商品已失效，不能勾选 */
    private static boolean hasPrice(ShoppingCartBean.DataBean.ProductBean product) {
        return product.getPriceList() == null || product.getPriceList().size() > 0;
    }

    /**
     * A product counts as checked only when the server marks it Is_Submit and it is still priced.
     */
    private List<ShoppingCartBean.DataBean.ProductBean> checkedProducts() {
        List<ShoppingCartBean.DataBean.ProductBean> checked = new ArrayList<>();
        for (ShoppingCartBean.DataBean.ProductBean product : mProducts) {
            if (product.is_Submit() && hasPrice(product)) checked.add(product);
        }
        return checked;
    }

    /**
     * Recomputes the bottom bar from mProducts; select-all shows checked only when at least one
     * product is priced and every priced one is checked. Three products, one with an empty price
     * list and the other two checked, give priced 2 and checked 2, so the box is checked.
     */
    private void setTotal() {
        List<ShoppingCartBean.DataBean.ProductBean> checked = checkedProducts();
        double total = 0;
        int priced = 0;
        for (ShoppingCartBean.DataBean.ProductBean product : mProducts) {
            if (hasPrice(product)) priced++;
        }
        for (ShoppingCartBean.DataBean.ProductBean product : checked) {
            total += product.getPrice() * product.getCount();
        }
        mTvTotalPrice.setText("合计：¥" + DoubleUtils.format2decimals(total));
        mTvSettlement.setText("结算(" + checked.size() + ")");
        mCbAll.setChecked(priced > 0 && checked.size() == priced);
    }

    @Override
    public void setShoppingCartData(ShoppingCartBean shoppingCartBean) {
        List<ShoppingCartBean.DataBean.ProductBean> products = shoppingCartBean.getData().getProduct();
        // A missing product list is treated as an empty cart.
        mProducts = products == null ? new ArrayList<>() : products;
        // 同一厂家的商品排在一个标题下
        Map<String, List<ShoppingCartBean.DataBean.ProductBean>> groups = new LinkedHashMap<>();
        // LinkedHashMap keeps groups in the order their maker first appears, so products A1, B1,
        // A2 become header A, A1, A2, header B, B1; a null maker name groups under the empty name.
        for (ShoppingCartBean.DataBean.ProductBean product : mProducts) {
            String name = product.getManuf_Name() == null ? "" : product.getManuf_Name();
            if (!groups.containsKey(name)) groups.put(name, new ArrayList<>());
            groups.get(name).add(product);
        }
        List<ShoppingCartSection> sections = new ArrayList<>();
        for (Map.Entry<String, List<ShoppingCartBean.DataBean.ProductBean>> group : groups.entrySet()) {
            // The true flag makes a header row carrying the maker name.
            sections.add(new ShoppingCartSection(true, group.getKey()));
            for (ShoppingCartBean.DataBean.ProductBean product : group.getValue()) {
                sections.add(new ShoppingCartSection(product));
            }
        }
        // setTotal must follow because mProducts has changed.
        mAdapter.setNewData(sections);
        setTotal();
    }

    @Override
    public void setShoppingCartErrData() {
        // A failed load clears both the shown list and mProducts so the total, count and
        // select-all reset along with the empty view.
        mProducts = new ArrayList<>();
        mAdapter.setNewData(new ArrayList<>());
        setTotal();
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showProgressDialog() {
        if (mActivity != null) mActivity.showLoadingDialog();
    }

    @Override
    public void dismissProgressDialog() {
        if (mActivity != null) mActivity.dismissLoadingDialog();
    }

    @Override
    public Map<String, String> getParams(String s) {
        return null;
    }
}
