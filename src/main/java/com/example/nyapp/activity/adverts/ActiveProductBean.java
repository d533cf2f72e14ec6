/*
 * Holds a parsed JSON response for the activity product and slogan requests. The presenter parses
 * every response into this type and hands it to the view. The field names keep the capitalised
 * form of the response keys; under Gson's default field naming, renaming a field stops it from
 * being filled.
 */
package com.example.nyapp.activity.adverts;

import java.util.List;

/**
 * Description 活动界面列表数据
 */
public class ActiveProductBean {

    /**
     * Wraps the product list. When it is null, setCGJData builds neither the grid nor the image
     * header.
     */
    private ResultItemBean Data;
    /**
     * Used as the slogan header text; when it is null, setSloganData adds no header.
     */
    private String Message;

    public ResultItemBean getData() {
        return Data;
    }

    public void setData(ResultItemBean Data) {
        this.Data = Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Carries only the list that setCGJData passes straight to GridAdapter.
     */
    public static  class ResultItemBean {

        private List<ProductItemBean> ProductList;


        public List<ProductItemBean> getProductList() {
            return ProductList;
        }

        public void setProductList(List<ProductItemBean> ProductList) {
            this.ProductList = ProductList;
        }


    }

    /**
     * One product in the grid. Prices, the id and the type are all held as strings, so any numeric
     * use must parse them first.
     */
    public static  class ProductItemBean {

        private String Pro_Name;
        private String Common_Name;
        private String Spec;
        private String Supply_Price;
        private String Original_Price;
        private String Dosageform;
        private String Id;
        private String Type;
        private String Pic_Url;
        private String Price;
        private String Total_Content;
        private String SEO_Description;

        public String getPro_Name() {
            return Pro_Name;
        }

        public void setPro_Name(String Pro_Name) {
            this.Pro_Name = Pro_Name;
        }

        public String getCommon_Name() {
            return Common_Name;
        }

        public void setCommon_Name(String Common_Name) {
            this.Common_Name = Common_Name;
        }

        public String getSpec() {
            return Spec;
        }

        public void setSpec(String Spec) {
            this.Spec = Spec;
        }

        public String getSupply_Price() {
            return Supply_Price;
        }

        public void setSupply_Price(String Supply_Price) {
            this.Supply_Price = Supply_Price;
        }

        public String getOriginal_Price() {
            return Original_Price;
        }

        public void setOriginal_Price(String Original_Price) {
            this.Original_Price = Original_Price;
        }

        public String getDosageform() {
            return Dosageform;
        }

        public void setDosageform(String Dosageform) {
            this.Dosageform = Dosageform;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getPic_Url() {
            return Pic_Url;
        }

        public void setPic_Url(String Pic_Url) {
            this.Pic_Url = Pic_Url;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getTotal_Content() {
            return Total_Content;
        }

        public void setTotal_Content(String Total_Content) {
            this.Total_Content = Total_Content;
        }

        public String getSEO_Description() {
            return SEO_Description;
        }

        public void setSEO_Description(String SEO_Description) {
            this.SEO_Description = SEO_Description;
        }
    }
}
