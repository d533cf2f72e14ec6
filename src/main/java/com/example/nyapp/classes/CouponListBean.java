/*
 * One coupon as sent by the server, shared by the coupon-check reply and the voucher list.
 */
package com.example.nyapp.classes;

//优惠券
public class CouponListBean {
    private int Id;
    private double Coupon_Money;  //面额
    private double Low_Money;     //满多少可用
    /**
     * Validity dates stay as text; any date comparison needs parsing first.
     */
    private String Begin_Date;
    private String End_Date;

    public int getId() {
        return Id;
    }

    public double getCoupon_Money() {
        return Coupon_Money;
    }

    public double getLow_Money() {
        return Low_Money;
    }

    public String getBegin_Date() {
        return Begin_Date;
    }

    public String getEnd_Date() {
        return End_Date;
    }
}
