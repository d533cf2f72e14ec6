/*
 * A product-list reply carries one page of ProductListItemBean rows together with the option lists
 * the filter panel shows.
 */
package com.example.nyapp.classes;

import java.util.List;

/** 商品列表：一页商品，以及筛选面板五组可选项（企业、剂型、类别、销售类型、价格） */
public class ProductListBean {
    private boolean Result;
    private String Message;
    private DataBean Data;

    public boolean isResult() { return Result; }
    public String getMessage() { return Message; }
    public DataBean getData() { return Data; }

    public static class DataBean {
        /**
         * Any list left unset by the reply stays null.
         */
        private List<ProductListItemBean> ProductList;
        /**
         * Filter options arrive as plain strings, Price included, so price options are text rather
         * than numbers.
         */
        private List<String> Business;
        private List<String> Preparation;
        private List<String> Type;
        private List<String> SalesType;
        private List<String> Price;

        public List<ProductListItemBean> getProductList() { return ProductList; }
        public List<String> getBusiness() { return Business; }
        public List<String> getPreparation() { return Preparation; }
        public List<String> getType() { return Type; }
        public List<String> getSalesType() { return SalesType; }
        public List<String> getPrice() { return Price; }
    }
}
