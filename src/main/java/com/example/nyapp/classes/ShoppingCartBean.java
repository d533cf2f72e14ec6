/*
 * Cart reply: Data holds the cart's products plus one special-offer amount for the whole cart.
 * Each ProductBean carries the product's id, quantity, ticked flag, prices, descriptive text and a
 * list of tiered prices.
 */
package com.example.nyapp.classes;

import java.util.List;

/** 购物车 */
public class ShoppingCartBean {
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

    public static class DataBean {
        private List<ProductBean> Product;
        /** 专场优惠金额 */
        private double Special_offer;

        public List<ProductBean> getProduct() {
            return Product;
        }

        public double getSpecial_offer() {
            return Special_offer;
        }

        public static class ProductBean {
            /**
             * Pro_Id, Count and Is_Submit are the same three values the Cart class carries.
             */
            private int Pro_Id;
            private int Count;
            private String Pic_Url;
            private boolean Is_Submit;
            private int Marketing_Type;
            /**
             * Price and Free_Price are separate doubles from the server; this class derives
             * neither.
             */
            private double Price;
            private double Free_Price;
            private String Spec;
            private String Pro_Name;
            private String Total_Content;
            private String Common_Name;
            private String Dosageform;
            private String Manuf_Name;
            /**
             * Nothing here sorts the tiers by Min_Count or picks the one that applies to a given
             * Count.
             */
            private List<PriceListBean> PriceList;

            public int getPro_Id() { return Pro_Id; }
            public int getCount() { return Count; }
            public String getPic_Url() { return Pic_Url; }
            public boolean is_Submit() { return Is_Submit; }
            public int getMarketing_Type() { return Marketing_Type; }
            public double getPrice() { return Price; }
            public double getFree_Price() { return Free_Price; }
            public String getSpec() { return Spec; }
            public String getPro_Name() { return Pro_Name; }
            public String getTotal_Content() { return Total_Content; }
            public String getCommon_Name() { return Common_Name; }
            public String getDosageform() { return Dosageform; }
            public String getManuf_Name() { return Manuf_Name; }
            public List<PriceListBean> getPriceList() { return PriceList; }

            /** 阶梯价格 */
            public static class PriceListBean {
                /**
                 * Pairs Min_Count with Price; neither field has an accessor in this class.
                 */
                private int Min_Count;
                private double Price;
            }
        }
    }
}
