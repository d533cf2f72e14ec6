/*
 * Reply for the personal page: Result and Message wrap a DataBean that adds money, points, coupon
 * and sign-in figures to the fields it inherits from User.
 */
package com.example.nyapp.classes;

/** “我的”页的用户信息 */
public class MyNYBean {
    private boolean Result;
    private String Message;
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public DataBean getData() {
        return Data;
    }

    /**
     * Inherits from User, so the reply's user fields and these extra ones share one object.
     */
    public static class DataBean extends User {
        /**
         * Money amounts are doubles and may show binary rounding when added or compared.
         */
        private double Balance;       //余额
        private double Earnings;      //收益
        private int Score;            //积分
        private int Coupon_Count;     //可用优惠券张数
        private boolean Is_Sign;      //今天是否已签到
        private String ActivityGroupId; //当前抽奖活动，查看我的奖品用

        public double getBalance() {
            return Balance;
        }

        public double getEarnings() {
            return Earnings;
        }

        public int getScore() {
            return Score;
        }

        public int getCoupon_Count() {
            return Coupon_Count;
        }

        public boolean isIs_Sign() {
            return Is_Sign;
        }

        public String getActivityGroupId() {
            return ActivityGroupId;
        }
    }
}
