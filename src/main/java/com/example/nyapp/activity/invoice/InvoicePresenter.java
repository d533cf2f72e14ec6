/*
 * Fetches the invoice list and submits an invoice application over HTTP, passing results back to
 * whichever screen built the presenter. Each request shows that screen's progress dialog and takes
 * its parameters from the screen's getParams. Both the error and the response callback dismiss the
 * dialog before doing anything else. Replies are parsed with Gson, and network errors call
 * MyToastUtil.showErrorMessage.
 */
package com.example.nyapp.activity.invoice;

import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.MyReceiptBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LogUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 发票
 */

public class InvoicePresenter implements InvoiceContract.Presenter {


    /**
     * Only one of these two fields is set, by whichever constructor was used; the other stays
     * null.
     */
    private InvoiceContract.View mView;
    private InvoiceContract.DetailView mDetailView;

    /**
     * List screens use this constructor, so only getInvoiceListData may be called on such an
     * instance.
     */
    InvoicePresenter(InvoiceContract.View view) {
        this.mView = view;
    }

    /**
     * Detail screens use this constructor; only submitInvoice works here, because mView stays
     * null.
     */
    InvoicePresenter(InvoiceContract.DetailView detailView) {
        mDetailView = detailView;
    }

    @Override
    public void getInvoiceListData() {
        mView.showProgressDialog();
        // GET request; the "Data" tag makes the list screen supply login key, device id and page
        // index.
        MyOkHttpUtils.getData(UrlContact.getMyInvoiceListUrl(), mView.getParams("Data")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.dismissProgressDialog();
                        MyToastUtil.showErrorMessage();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mView.dismissProgressDialog();
                        if (response != null) {
                            MyReceiptBean myReceiptBean = GsonUtils.getInstance().fromJson(response, MyReceiptBean.class);
                            // An empty body or a false result is dropped without a message, and the
                            // list keeps what it showed before.
                            if (myReceiptBean != null && myReceiptBean.isResult()) {
                                mView.setInvoiceListData(myReceiptBean.getData());
                            }
                        }
                    }
                });
    }

    @Override
    public void submitInvoice() {
        mDetailView.showProgressDialog();
        // POST request built from the detail screen's "submit" parameters.
        MyOkHttpUtils.postData(UrlContact.getAddInvoiceUrl(), mDetailView.getParams("submit")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDetailView.dismissProgressDialog();
                        MyToastUtil.showErrorMessage();
                        LogUtils.d(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mDetailView.dismissProgressDialog();
                        if (response != null) {
                            BaseBean bean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                            if (bean != null) {
                                // submitInvoiceResult runs only on a true result, but the server
                                // message is toasted either way, so a rejected application still
                                // shows its reason.
                                if (bean.isResult()) {
                                    mDetailView.submitInvoiceResult();
                                }
                                MyToastUtil.showShortMessage(bean.getMessage());
                            }
                        }
                    }
                });


    }
}
