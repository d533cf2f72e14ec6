/*
 * Declares the invoice screens' contract: View receives one page of invoice rows, DetailView is
 * told when an application succeeded, and Presenter holds the list fetch and submit calls that
 * drive them.
 */
package com.example.nyapp.activity.invoice;

import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.MyReceiptBean;

import java.util.List;

/**
 * 发票
 */

public interface InvoiceContract {

    interface View extends BaseView {
        /**
         * 设置发票列表
         *
         * @param list 发票列表数据
         */
        void setInvoiceListData(List<MyReceiptBean.DataBean> list);
    }

    interface DetailView extends BaseView {
        /**
         * 设置申请发票的结果
         */
        void submitInvoiceResult();
    }

    interface Presenter {
        /**
         * 获取发票列表
         */
        void getInvoiceListData();

        /**
         * 申请发票
         */
        void submitInvoice();
    }

}
