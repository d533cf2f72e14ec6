/*
 * Loads CGJ data and countdown data over HTTP and passes the parsed results to a view. Each
 * constructor fills only one of the three view fields and leaves the others null. getCGJData's
 * from argument picks which view to notify: 1 for the main view, 2 for hot sale, 3 for special. It
 * must match the constructor that was used. getCountdownBeanData always uses the main view. Both
 * requests show a progress dialog first and dismiss it in both the error and response callbacks.
 * They deliver null when the request fails, parsing gives null, or the result flag is false.
 */
package com.example.nyapp.activity.cgj;

import com.example.nyapp.classes.CGJBean;
import com.example.nyapp.classes.CountdownBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

public class CGJPresenter implements CGJContract.Presenter {
    /**
     * Only the field set by the chosen constructor is non-null for the life of this presenter.
     */
    private CGJContract.CGJView cgjView;
    private CGJContract.HotSaleView mHotSaleView;
    private CGJContract.SpecialView mSpecialView;

    public CGJPresenter(CGJContract.CGJView cgjView) {
        this.cgjView = cgjView;
    }
    public CGJPresenter(CGJContract.HotSaleView hotSaleView) {
        this.mHotSaleView = hotSaleView;
    }
    public CGJPresenter(CGJContract.SpecialView specialView) {
        this.mSpecialView = specialView;
    }

    @Override
    public void getCGJData(int from) {
        switch (from) {
            case 1:
                cgjView.showProgressDialog();
                break;
            case 2:
                mHotSaleView.showProgressDialog();
                break;
            case 3:
                mSpecialView.showProgressDialog();
                break;
            default:
                break;
        }
        // An empty TreeMap, so the request carries no parameters.
        TreeMap<String, String> params = new TreeMap<>();
        MyOkHttpUtils.getData(UrlContact.getCGJDataUrl(), params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are delivered as null data, the same value as a failed result
                        // flag, so views cannot tell a network failure from an empty result.
                        switch (from) {
                            case 1:
                                cgjView.dismissProgressDialog();
                                cgjView.setCGJData(null);
                                break;
                            case 2:
                                mHotSaleView.dismissProgressDialog();
                                mHotSaleView.setCGJData(null);
                                break;
                            case 3:
                                mSpecialView.dismissProgressDialog();
                                mSpecialView.setCGJData(null);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CGJBean cgjBean = GsonUtils.getInstance().fromJson(response, CGJBean.class);
                        CGJBean.DataBean dataBean = null;
                        // dataBean stays null unless parsing gave an object whose result flag is
                        // true. The view receives null both for an unusable response and for a
                        // true result with no data.
                        if (cgjBean != null && cgjBean.isResult()) {
                            dataBean = cgjBean.getData();
                        }
                        switch (from) {
                            case 1:
                                cgjView.dismissProgressDialog();
                                cgjView.setCGJData(dataBean);
                                break;
                            case 2:
                                mHotSaleView.dismissProgressDialog();
                                mHotSaleView.setCGJData(dataBean);
                                break;
                            case 3:
                                mSpecialView.dismissProgressDialog();
                                mSpecialView.setCGJData(dataBean);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public void getCountdownBeanData() {
        // Uses cgjView even on a presenter built for a hot sale or special view, so it is
        // meaningful only on a presenter made with the CGJView constructor.
        cgjView.showProgressDialog();
        TreeMap<String, String> params = new TreeMap<>();
        MyOkHttpUtils.getData(UrlContact.getCountdownDataUrl(), params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        cgjView.dismissProgressDialog();
                        cgjView.setCountdownBeanData(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Here the dialog is dismissed before parsing, whereas getCGJData parses
                        // first and then dismisses. In both cases the dismiss runs before the set
                        // call.
                        cgjView.dismissProgressDialog();
                        CountdownBean countdownBean = GsonUtils.getInstance().fromJson(response, CountdownBean.class);
                        List<CountdownBean.DataBean> dataList = null;
                        if (countdownBean != null && countdownBean.isResult()) {
                            dataList = countdownBean.getData();
                        }
                        cgjView.setCountdownBeanData(dataList);
                    }
                });
    }


}
