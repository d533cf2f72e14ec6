/*
 * Holds one order's detail as a three-level tree of plain mutable holders. The outer object
 * carries the login flag, message and result. Its DataBean carries the order's amounts, invoice,
 * payment, receiver and remark fields, and each ProductsBean in DataBean's list describes one line
 * item. No method computes or checks anything: every getter returns the stored value and every
 * setter overwrites it, so the tree can be filled and read field by field in any order. Fields
 * never set keep Java defaults: null for strings, objects and the product list, false for
 * booleans, 0.0 for doubles and 0 for ints.
 */
package com.example.nyapp.classes;

import java.util.List;

public class MyOrderDetailBean {

    /**
     * Null until setData is called, so code reading any order field must check it first; no getter
     * here guards against a missing DataBean.
     */
    private DataBean Data;
    /**
     * Reached through isIsLogin and setIsLogin, because the accessor prefix is added in front of a
     * field name that already starts with Is.
     */
    private boolean IsLogin;
    private String Message;
    private boolean Result;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public boolean isIsLogin() {
        return IsLogin;
    }

    public void setIsLogin(boolean IsLogin) {
        this.IsLogin = IsLogin;
    }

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

    /**
     * Amounts are split across types: CouponPrice, Free_Price, Freight, GenerEarn_Price and
     * TotalPrice are doubles, while OrderTotalPrice is a String. Comparing or summing them
     * therefore needs a parse first, and that parse must handle null.
     */
    public static class DataBean {

        private String AddDate;
        private String Address;
        private double CouponPrice;
        private double Free_Price;
        private double Freight;
        private double GenerEarn_Price;
        private String InvoiceTitle;
        private String InvoiceType;
        private String OrderNo;
        /**
         * Kept as text, unlike TotalPrice; nothing here keeps the two in step, so setting one
         * leaves the other as it was.
         */
        private String OrderTotalPrice;
        private String PayState;
        private String PayType;
        /**
         * setProducts stores the given list reference and getProducts returns that same reference,
         * so changes made through either side are visible here; null when never set.
         */
        private List<ProductsBean> Products;
        private String ReceiveName;
        private String ReceivePhone;
        private String Remark;
        private double TotalPrice;
        private String UserName;

        public String getAddDate() {
            return AddDate;
        }

        public void setAddDate(String AddDate) {
            this.AddDate = AddDate;
        }

        public String getAddress() {
            return Address;
        }

        /**
         * The parameter differs from the field only in letter case, so this plain assignment
         * writes the field without needing this.
         */
        public void setAddress(String address) {
            Address = address;
        }

        public double getCouponPrice() {
            return CouponPrice;
        }

        public void setCouponPrice(double CouponPrice) {
            this.CouponPrice = CouponPrice;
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

        public String getInvoiceTitle() {
            return InvoiceTitle;
        }

        public void setInvoiceTitle(String InvoiceTitle) {
            this.InvoiceTitle = InvoiceTitle;
        }

        public String getInvoiceType() {
            return InvoiceType;
        }

        public void setInvoiceType(String InvoiceType) {
            this.InvoiceType = InvoiceType;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public String getOrderTotalPrice() {
            return OrderTotalPrice;
        }

        public void setOrderTotalPrice(String OrderTotalPrice) {
            this.OrderTotalPrice = OrderTotalPrice;
        }

        public String getPayState() {
            return PayState;
        }

        public void setPayState(String PayState) {
            this.PayState = PayState;
        }

        public String getPayType() {
            return PayType;
        }

        public void setPayType(String PayType) {
            this.PayType = PayType;
        }

        public List<ProductsBean> getProducts() {
            return Products;
        }

        public void setProducts(List<ProductsBean> Products) {
            this.Products = Products;
        }

        public String getReceiveName() {
            return ReceiveName;
        }

        public void setReceiveName(String ReceiveName) {
            this.ReceiveName = ReceiveName;
        }

        public String getReceivePhone() {
            return ReceivePhone;
        }

        public void setReceivePhone(String ReceivePhone) {
            this.ReceivePhone = ReceivePhone;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public double getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(double TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        /**
         * Count and Price are Strings while Id and Item_Type are ints. Quantity or price
         * arithmetic needs parsing first, and an unset int reads 0, which cannot be told apart
         * from an explicit 0.
         */
        public static class ProductsBean {

            private String Count;
            private int Id;
            private int Item_Type;
            private String Name;
            private String PicUrl;
            private String Price;
            private String Spec;
            private boolean IsRaw;

            public String getCount() {
                return Count;
            }

            public void setCount(String Count) {
                this.Count = Count;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getItem_Type() {
                return Item_Type;
            }

            public void setItem_Type(int Item_Type) {
                this.Item_Type = Item_Type;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getPicUrl() {
                return PicUrl;
            }

            public void setPicUrl(String PicUrl) {
                this.PicUrl = PicUrl;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public String getSpec() {
                return Spec;
            }

            public void setSpec(String Spec) {
                this.Spec = Spec;
            }
        }
    }
}
