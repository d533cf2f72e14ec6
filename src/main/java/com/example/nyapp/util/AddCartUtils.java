/*
 * Adds one product to the server-side cart with a single POST and reports the outcome as a toast.
 * The request carries the login name, a device id, Add=1 and the item as JSON, and the reply is
 * parsed as a ShoppingCartBean.
 */
package com.example.nyapp.util;

import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.Cart;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.constants.UrlContact;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * 加入购物车。
 */
public class AddCartUtils {

    /**
     * 走购物车接口，Add=1 表示把 CartItem 加入购物车（不带时只为下单取回这些商品）。
     *
     * @param isSubmit 加入后是否勾选结算
     * @param msg      成功时的提示，为空则不提示
     */
    public static void addCart(int proId, int count, boolean isSubmit, String msg) {
        // A TreeMap sends the parameters sorted by key name.
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        params.put("Add", "1");
        // CartItem is a JSON array holding exactly one Cart, so product 5 with count 2 becomes a
        // one-element list.
        params.put("CartItem", GsonUtils.getInstance().toJson(Collections.singletonList(new Cart(proId, count, isSubmit))));
        MyOkHttpUtils.postData(UrlContact.getCartUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                ShoppingCartBean bean = GsonUtils.getInstance().fromJson(response, ShoppingCartBean.class);
                // Gson returns null for an empty reply body, which ends here with no toast at all.
                if (bean == null) return;
                if (!bean.isResult()) {
                    MyToastUtil.showShortMessage(bean.getMessage());
                } else if (msg != null && !msg.isEmpty()) {
                    MyToastUtil.showShortMessage(msg);
                }
            }
        });
    }
}
