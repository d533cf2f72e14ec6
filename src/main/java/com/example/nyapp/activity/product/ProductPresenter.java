/*
 * Presenter for three product screens (keyword search, product list and product detail) that
 * issues asynchronous HTTP requests through MyOkHttpUtils and hands the parsed beans to a view.
 * Each constructor sets exactly one of the three view fields, so a caller may only invoke the
 * methods that use the view it passed in. Some requests build their own sorted parameter map,
 * while others ask the view for parameters under a string tag such as "detail" or "Cart". Results
 * reach the view only through callbacks. Several methods pass null on failure so the view is still
 * told that the request ended.
 */
package com.example.nyapp.activity.product;

import com.example.nyapp.classes.AddressBean;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.ConfigureBean;
import com.example.nyapp.classes.FloatBean;
import com.example.nyapp.classes.IsCrowdActBean;
import com.example.nyapp.classes.ProStockBean;
import com.example.nyapp.classes.ProductCouponBean;
import com.example.nyapp.classes.ProductDetailBean;
import com.example.nyapp.classes.ProductListBean;
import com.example.nyapp.classes.ProductSuggestBean;
import com.example.nyapp.classes.Share;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

public class ProductPresenter implements ProductContract.Presenter {

    /**
     * Only the field matching the constructor used is non-null; the other two stay null for the
     * presenter's lifetime.
     */
    private ProductContract.ProDetailView mProDetailView;
    private ProductContract.ProListView mProListView;
    private ProductContract.SearchView mSearchView;

    public ProductPresenter(ProductContract.SearchView searchView) {
        mSearchView = searchView;
    }

    public ProductPresenter(ProductContract.ProListView proListView) {
        mProListView = proListView;
    }

    public ProductPresenter(ProductContract.ProDetailView proDetailView) {
        mProDetailView = proDetailView;
    }

    @Override
    public void initKeywordData() {
        // The progress dialog is shown before sending and dismissed in both callbacks, so it never
        // stays up once a response or error arrives.
        mSearchView.showProgressDialog();
        Map<String, String> params = new TreeMap<>();
        // The configure URL serves different entries by key; the same endpoint is used with
        // "SeckillPrompt" and "time" further down.
        params.put("key", "HotSearchTerms");
        MyOkHttpUtils.getData(UrlContact.getConfigureUrl(), params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mSearchView.dismissProgressDialog();
                        // On failure only a toast is shown; setKeywordData is not called, so the
                        // view keeps whatever keywords it already had.
                        MyToastUtil.showShortMessage("网络断开连接！请检查网络是否开启！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mSearchView.dismissProgressDialog();
                        // setKeywordData is reached only when the response parses, its flag is
                        // true and the message is non-empty; the raw message string is passed on
                        // for the view to split or display.
                        if (null != response) {
                            ConfigureBean configureBean = GsonUtils.getInstance().fromJson(response, ConfigureBean.class);
                            if (null != configureBean && configureBean.isFlag()) {
                                String data = configureBean.getMessage();
                                if (null != data && !data.isEmpty())
                                    mSearchView.setKeywordData(data);
                            }
                        }
                    }
                });
    }

    @Override
    public void getSuggestedKeywordData(String keyword) {
        // No progress dialog and an empty error handler, so a failed suggestion request leaves the
        // current suggestions unchanged.
        Map<String, String> params = new TreeMap<>();
        params.put("keywords", keyword);
        MyOkHttpUtils.getData(UrlContact.getProductSuggestUrl(), params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ProductSuggestBean productSuggestBean = GsonUtils.getInstance().fromJson(response, ProductSuggestBean.class);
                        // The view receives suggestions only when the result is true and the list
                        // is non-null; an empty list still passes through.
                        if (null != productSuggestBean && productSuggestBean.isResult()) {
                            List<String> data = productSuggestBean.getData();
                            if (null != data)
                                mSearchView.setSuggestedKeywordData(data);
                        }
                    }
                });

    }

    @Override
    public void getProListData() {
        mProListView.showProgressDialog();
        // The view supplies the query under the tag "list", so paging and filters live in the
        // view, not here.
        MyOkHttpUtils.getData(UrlContact.getProductListUrl(), mProListView.getParams("list"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showShortMessage("服务器连接失败!");
                        mProListView.dismissProgressDialog();
                        // Both callbacks call setProListData exactly once, with null meaning a
                        // failed request, a null response or a false result, so the view can end
                        // refresh or load-more in every case.
                        mProListView.setProListData(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mProListView.dismissProgressDialog();
                        // Stays null unless the response parses with a true result.
                        ProductListBean.DataBean data = null;
                        if(null != response) {
                            ProductListBean productListBean = GsonUtils.getInstance().fromJson(response, ProductListBean.class);
                            if (productListBean.isResult()) {
                                data = productListBean.getData();
                            }
                        }
                        mProListView.setProListData(data);
                    }
                });
    }

    @Override
    public void getProStock() {
        // Stock is fetched without a dialog, and errors are ignored; setProStock is called only on
        // a true result.
        MyOkHttpUtils.getData(UrlContact.getProductStockUrl(), mProDetailView.getParams("ProStock"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        if (null != response) {
                            ProStockBean stockBean = GsonUtils.getInstance().fromJson(response, ProStockBean.class);
                            if (stockBean.isResult()) {
                                mProDetailView.setProStock(stockBean.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    @Override
    public void getProductDetailData(boolean isSecKill) {
        // The dialog is raised before the request and lowered in both callbacks.
        mProDetailView.showProgressDialog(false);
        // isSecKill chooses between two detail URLs, while the parameters come from the same
        // "detail" tag in both cases.
        MyOkHttpUtils.getData(isSecKill ? UrlContact.getSecKillProductDetailUrl() : UrlContact.getProductDetailUrl(), mProDetailView.getParams("detail"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mProDetailView.dismissProgressDialog();
                        MyToastUtil.showShortMessage("服务器连接失败，请稍后重试！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mProDetailView.dismissProgressDialog();
                        if (null != response) {
                            ProductDetailBean productDetailBean = GsonUtils.getInstance().fromJson(response, ProductDetailBean.class);
                            ProductDetailBean.DataBean data = null;
                            if (productDetailBean.isResult()) {
                                data = productDetailBean.getData();
                            }
                            // The server message is passed along in both cases, so when data is
                            // null the view still receives the message that came with it.
                            mProDetailView.setProductDetailData(data, productDetailBean.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getPromotionData() {
        // Promotion data is requested with the view's "Promotion" parameters, and setPromotionData
        // is called only on a true result.
        MyOkHttpUtils.getData(UrlContact.getProductCouponInfoUrl(), mProDetailView.getParams("Promotion"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showShortMessage("服务器连接失败，请稍后重试！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (null != response) {
                            ProductCouponBean productCouponBean = GsonUtils.getInstance().fromJson(response, ProductCouponBean.class);
                            if (productCouponBean.isResult()) {
                                mProDetailView.setPromotionData(productCouponBean.getData());
                            }
                        }
                    }
                });
    }

    @Override
    public void getSecKillRules() {
        Map<String, String> params = new TreeMap<>();
        params.put("key", "SeckillPrompt");
        MyOkHttpUtils.getData(UrlContact.getConfigureUrl(), params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The toast shows the exception's toString text, which includes its class
                        // name.
                        MyToastUtil.showShortMessage(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // setSecKillRules is always called on a response: with the message when
                        // the flag is true, otherwise with null.
                        String data = null;
                        if (null != response) {
                            ConfigureBean configureBean = GsonUtils.getInstance().fromJson(response, ConfigureBean.class);
                            if (configureBean.isFlag()) {
                                data = configureBean.getMessage();
                            }
                        }
                        mProDetailView.setSecKillRules(data);
                    }
                });
    }

    @Override
    public void getServersTime() {
        Map<String, String> params = new TreeMap<>();
        params.put("key", "time");
        MyOkHttpUtils.getData(UrlContact.getConfigureUrl(), params)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        if (null != response) {
                            // Parses with a fresh Gson instance rather than GsonUtils' shared one.
                            ConfigureBean configureBean = new Gson().fromJson(response, ConfigureBean.class);
                            if (configureBean.isFlag()) {
                                String message = configureBean.getMessage();
                                // The time string reaches the view only when it is non-null and
                                // non-empty; the view is left to parse it, and errors are ignored.
                                if (null != message && !"".equals(message))
                                    mProDetailView.setServersTime(message);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    @Override
    public void getProAddress(int parentId) {
        mProDetailView.showProgressDialog();
        Map<String, String> params = new TreeMap<>();
        // parentId is sent as its decimal string; for example, 0 becomes "0".
        params.put("parentId", String.valueOf(parentId));
        MyOkHttpUtils.getData(UrlContact.getAddressUrl(), params)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showErrorMessage();
                        mProDetailView.dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mProDetailView.dismissProgressDialog();
                        if (null != response) {
                            AddressBean addressBean = GsonUtils.getInstance().fromJson(response, AddressBean.class);
                            // setProAddress is called only on a true result, with whatever list
                            // the bean holds, which may be null or empty.
                            if (addressBean.isResult()) {
                                List<AddressBean.DataBean> data = addressBean.getData();
                                mProDetailView.setProAddress(data);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadShareData() {
        mProDetailView.showProgressDialog();
        MyOkHttpUtils.getData(UrlContact.getShareUrl(), mProDetailView.getParams("Share"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mProDetailView.dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mProDetailView.dismissProgressDialog();
                        // On a true result with data, the share data goes to the view; on any
                        // other parsed result, the server's message is toasted instead.
                        Share share = GsonUtils.getInstance().fromJson(response, Share.class);
                        if (null != share) {
                            if (share.isResult() && null != share.getData()) {
                                mProDetailView.setShareData(share.getData());
                            } else {
                                MyToastUtil.showShortMessage(share.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void getListCarts() {
        // Unlike the other calls, the cart list is sent with postData using the view's "Cart"
        // parameters.
        MyOkHttpUtils.postData(UrlContact.getCartUrl(), mProDetailView.getParams("Cart"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Null tells the view the request failed; a false result instead leaves
                        // setListCarts uncalled.
                        mProDetailView.setListCarts(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (null != response) {
                            ShoppingCartBean shoppingCartBean = GsonUtils.getInstance().fromJson(response, ShoppingCartBean.class);
                            if (null != shoppingCartBean && shoppingCartBean.isResult()) {
                                mProDetailView.setListCarts(shoppingCartBean.getData());
                            }
                        }
                    }
                });
    }

    @Override
    public void checkIsSecKill() {
        MyOkHttpUtils.getData(UrlContact.getProductRushShopUrl(), mProDetailView.getParams("IsSecKill"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mProDetailView.setIsSecKill(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (null != response) {
                            BaseBean baseBean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                            if (null != baseBean) {
                                // The whole BaseBean is handed over so the view reads its result
                                // itself; null arrives only from the error path.
                                mProDetailView.setIsSecKill(baseBean);
                            }
                        }
                    }
                });
    }

    @Override
    public void checkIsCrowdFunding() {
        MyOkHttpUtils.postData(UrlContact.getIsCrowdActUrl(), mProDetailView.getParams("IsCrowdFunding"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mProDetailView.setIsCrowdFunding(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The parsed bean goes to the view without any result check, so the view
                        // must handle both a false result and a null bean.
                        mProDetailView.setIsCrowdFunding(GsonUtils.getInstance().fromJson(response, IsCrowdActBean.class));
                    }
                });
    }

    @Override
    public void checkFloatIsShow() {
        MyOkHttpUtils.getData(UrlContact.getFloatIsShowUrl(), mProDetailView.getParams("FloatIsShow"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showErrorMessage();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (null != response) {
                            FloatBean floatBean = GsonUtils.getInstance().fromJson(response, FloatBean.class);
                            if (null != floatBean && floatBean.isResult()) {
                                // The float is shown only when the result is true, the show flag
                                // is set and a URL is present; otherwise nothing is called on the
                                // view.
                                if (floatBean.isIs_Show() && floatBean.getUrl() != null) {
                                    mProDetailView.showFloatMsg(floatBean.getUrl());
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void closeFloat() {
        // Reuses the "FloatIsShow" parameters for the close request; a successful response is
        // ignored, and only an error produces a toast.
        MyOkHttpUtils.getData(UrlContact.getCloseFloatUrl(), mProDetailView.getParams("FloatIsShow"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showErrorMessage();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }
}
