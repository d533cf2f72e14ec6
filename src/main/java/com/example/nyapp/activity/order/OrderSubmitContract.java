/*
 * Declares the order-submit screen's presenter actions and the view callbacks that report their
 * results: the stock check, address loading, choosing a default, deleting and saving, coupon
 * listing and checking, and order submission. Presenter methods take no arguments, and results
 * come back through View methods such as submitOrderResult and checkCouponItemResult.
 */
package com.example.nyapp.activity.order;

import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.AddressBean;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.CheckCouponItemBean;
import com.example.nyapp.classes.CouponListBean;
import com.example.nyapp.classes.OrderCheckOutBean;
import com.example.nyapp.classes.OrderCheckStockBean;
import com.example.nyapp.classes.UserAddressBean;

import java.util.List;

public interface OrderSubmitContract {

    interface Presenter {
        // 查询商品是否有库存
        void getStockOut();

        // 获取配送至数据
        void getConsigneeData();

        /**
         * Paired with setAddressListById, which receives a list of AddressBean entries.
         */
        void getAddressListById();

        // 修改默认地址
        void setDefaultAddress();

        // 删除地址
        void deleteAddress();


        // 执行提交订单操作
        void submitOrder();

        // 获取用户地址列表
        void getUserAddress();

        // 保存新地址
        void saveNewAddress();

        /**
         * Paired with setCouponData, which receives a list of CouponListBean.
         */
        void getCouponData();

        /**
         * Its result returns through checkCouponItemResult as a CheckCouponItemBean.
         */
        void checkCouponItem();

    }

    interface View extends BaseView {

        /**
         * Receives the stock check result together with its message.
         */
        void setStockOut(OrderCheckStockBean bean, String message);


        /**
         * Receives an OrderCheckOutBean rather than a list of addresses.
         */
        void setUserAddress(OrderCheckOutBean bean);

        void setAddressListById(List<AddressBean.DataBean> data);

        void setDefaultAddressResult();

        void deleteAddressResult();

        /**
         * Receives the whole BaseBean so the view can inspect the submit result itself.
         */
        void submitOrderResult(BaseBean bean);


        void saveNewAddressResult(int enable);

        void setCouponData(List<CouponListBean> couponList);

        void setConsigneeData(List<UserAddressBean> addresses);

        void checkCouponItemResult(CheckCouponItemBean bean);

    }
}
