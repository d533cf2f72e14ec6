/*
 * Hosts the cart fragment on a page of its own, where it shows its back button because the host is
 * not MainActivity; a MainPresenter is attached before commitNow adds the fragment synchronously.
 */
package com.example.nyapp.activity.main;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;

/**
 * 购物车页：与主界面的购物车标签同一个 ShoppingCartFragment。
 */
public class ShoppingCarActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_shopping_car;
    }

    @Override
    public void initView() {
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        new MainPresenter(null).attach(fragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_root, fragment).commitNow();
    }
}
