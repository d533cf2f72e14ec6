/*
 * Fetches seckill data over HTTP and pushes the parsed results into the SpikeView given to the
 * constructor. Each public method fires one asynchronous request, asking the view for its
 * parameters under a fixed tag. It then parses the response string with the shared Gson helper
 * into a bean and calls the matching setter. The four requests share no state and may finish in
 * any order. Failures are reported in two ways: the seckill list and count requests show a toast,
 * while the cart and seckill-check requests call the view with null, so those setters must accept
 * null.
 */
package com.example.nyapp.activity.adverts;

import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class SpikeActivityPresenter implements SpikeActivityContract.Presenter {

    /**
     * Held for the presenter's whole lifetime and never cleared; stop does not release it.
     */
    private SpikeActivityContract.SpikeView mSpikeView;

    SpikeActivityPresenter(SpikeActivityContract.SpikeView spikeView) {
        mSpikeView = spikeView;
    }

    /**
     * Nothing happens here; requests begin only when the view calls one of the get or check
     * methods.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void getSpikeItemData() {
        // Requests the seckill list with GET and delivers a SpikeActivityBean; a null response
        // string is dropped without telling the view.
        MyOkHttpUtils.getData(UrlContact.getSeckillInfoList(),
                mSpikeView.getParams("Data"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    // The parse result is passed on unchecked, so setSpikeItemData can receive
                    // null if parsing yields nothing.
                    SpikeActivityBean spikeActivityBean = GsonUtils.getInstance().fromJson(response, SpikeActivityBean.class);
                    mSpikeView.setSpikeItemData(spikeActivityBean);
                }

            }
        });
    }

    @Override
    public void getSpikeProNum() {
        // Same flow as getSpikeItemData, but for the count data, sent under the "product" tag.
        MyOkHttpUtils.getData(UrlContact.getSeckillInfoProNum(),
                mSpikeView.getParams("product"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    SpikeProNumBean spikeProNumBean = GsonUtils.getInstance().fromJson(response, SpikeProNumBean.class);
                    mSpikeView.setSpikeProNumData(spikeProNumBean);
                }

            }
        });
    }

    @Override
    public void getListCarts() {
        // Posts rather than gets. Only a parsed result flagged true reaches the view, so a false
        // result leaves the view's cart state as it was, while a network error clears it with
        // null.
        MyOkHttpUtils.postData(UrlContact.getCartUrl(),
                mSpikeView.getParams("Cart"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mSpikeView.setListCarts(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            ShoppingCartBean exactDataBean = GsonUtils.getInstance().fromJson(response, ShoppingCartBean.class);
                            if (exactDataBean!=null&&exactDataBean.isResult()) {
                                mSpikeView.setListCarts(exactDataBean.getData());
                            }
                        }
                    }
                });
    }

    @Override
    public void checkIsSecKill() {
        // Any non-null parse is delivered whatever its result flag says, so the view must read the
        // flag itself.
        MyOkHttpUtils.getData(UrlContact.getProductRushShopUrl(),
                mSpikeView.getParams("IsSecKill"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mSpikeView.setIsSecKill(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            BaseBean exactDataBean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                            if (exactDataBean != null) {
                                mSpikeView.setIsSecKill(exactDataBean);
                            }
                        }
                    }
                });
    }
}
