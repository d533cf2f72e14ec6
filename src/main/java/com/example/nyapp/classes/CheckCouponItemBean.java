/*
 * Reply to a coupon check: Result and Message report the outcome, and Data holds the coupon
 * itself.
 */
package com.example.nyapp.classes;

/** 所选优惠券能否用于本单：能用时 Data 为该券 */
public class CheckCouponItemBean {
    private boolean Result;
    private String Message;
    private CouponListBean Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public CouponListBean getData() {
        return Data;
    }
}
