/*
 * Holds a payment response whose Data is a list of DataBean rows, each carrying one order's id and
 * number, several amounts, display strings, a type and two button flags. Members only store and
 * return values, and ToPay_Price, Total_price and the discount amounts are independent doubles, so
 * no total is recomputed from its parts here. Unset fields read null, false, 0 or 0.0.
 */
package com.example.nyapp.classes;

import java.util.List;

public class OrderPayBean {

    private String Message;
    private boolean Result;
    /**
     * Stored and returned by reference; null until setData is called, so code iterating the rows
     * must check it first.
     */
    private List<DataBean> Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Amounts mix types. Coupon_Price, Free_Price, Freight, GenerEarn_Price, ToPay_Price,
     * Total_price and WorkStation_Freight are doubles, but ShouldTotal_Price is a String and must
     * be parsed before it can be compared with them. Being doubles, sums can carry binary
     * rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    public static class DataBean {

        private double Coupon_Price;
        private double Free_Price;
        private double Freight;
        private double GenerEarn_Price;
        private String Manuf_Name;
        /**
         * NextButton and RefreButton are plain stored flags that start false; nothing here derives
         * them from the amounts.
         */
        private boolean NextButton;
        /**
         * An int, while Order_No is a String; an unset Order_Id reads 0.
         */
        private int Order_Id;
        private String Order_No;
        private String PayInfo;
        private boolean RefreButton;
        private String Remark;
        private String Reminder;
        private String ShouldTotal_Price;
        private double ToPay_Price;
        /**
         * The field name ends in a lowercase p, and its accessors getTotal_price and
         * setTotal_price follow that spelling.
         */
        private double Total_price;
        /**
         * An int that starts at 0; the meanings of its values are not defined in this class.
         */
        private int Type;
        /**
         * Held apart from Freight; nothing here adds the two together or compares them.
         */
        private double WorkStation_Freight;

        public double getCoupon_Price() {
            return Coupon_Price;
        }

        public void setCoupon_Price(double Coupon_Price) {
            this.Coupon_Price = Coupon_Price;
        }

        public double getFree_Price() {
            return Free_Price;
        }

        public void setFree_Price(double Free_Price) {
            this.Free_Price = Free_Price;
        }

        public double getFreight() {
            return Freight;
        }

        public void setFreight(double Freight) {
            this.Freight = Freight;
        }

        public double getGenerEarn_Price() {
            return GenerEarn_Price;
        }

        public void setGenerEarn_Price(double GenerEarn_Price) {
            this.GenerEarn_Price = GenerEarn_Price;
        }

        public String getManuf_Name() {
            return Manuf_Name;
        }

        public void setManuf_Name(String Manuf_Name) {
            this.Manuf_Name = Manuf_Name;
        }

        public boolean isNextButton() {
            return NextButton;
        }

        public void setNextButton(boolean NextButton) {
            this.NextButton = NextButton;
        }

        public int getOrder_Id() {
            return Order_Id;
        }

        public void setOrder_Id(int Order_Id) {
            this.Order_Id = Order_Id;
        }

        public String getOrder_No() {
            return Order_No;
        }

        public void setOrder_No(String Order_No) {
            this.Order_No = Order_No;
        }

        public String getPayInfo() {
            return PayInfo;
        }

        public void setPayInfo(String PayInfo) {
            this.PayInfo = PayInfo;
        }

        public boolean isRefreButton() {
            return RefreButton;
        }

        public void setRefreButton(boolean RefreButton) {
            this.RefreButton = RefreButton;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getReminder() {
            return Reminder;
        }

        public void setReminder(String Reminder) {
            this.Reminder = Reminder;
        }

        public String getShouldTotal_Price() {
            return ShouldTotal_Price;
        }

        public void setShouldTotal_Price(String ShouldTotal_Price) {
            this.ShouldTotal_Price = ShouldTotal_Price;
        }

        public double getToPay_Price() {
            return ToPay_Price;
        }

        public void setToPay_Price(double ToPay_Price) {
            this.ToPay_Price = ToPay_Price;
        }

        public double getTotal_price() {
            return Total_price;
        }

        public void setTotal_price(double Total_price) {
            this.Total_price = Total_price;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public double getWorkStation_Freight() {
            return WorkStation_Freight;
        }

        public void setWorkStation_Freight(double WorkStation_Freight) {
            this.WorkStation_Freight = WorkStation_Freight;
        }

    }
}
