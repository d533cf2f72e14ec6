/*
 * Product-detail reply: Result and Message around a DataBean with every field of
 * ProductListItemBean plus Content, the flash-sale price and end time, and links to other
 * specifications. The two classes are separate, so a field added to one is not added to the other.
 */
package com.example.nyapp.classes;

import java.util.List;

/** 商品详情；秒杀商品另有秒杀价与结束时间，同一商品的其它规格在 ProductSpecList */
public class ProductDetailBean {
    private boolean Result;
    private String Message;
    private DataBean Data;

    public boolean isResult() { return Result; }
    public String getMessage() { return Message; }
    public DataBean getData() { return Data; }

    public static class DataBean {
        private int Id;
        private String Type;
        private String Pro_Name;
        private String Total_Content;
        private String Common_Name;
        private String Dosageform;
        private String Spec;
        /**
         * Price is a number while Show_Price is text; they are separate fields and nothing keeps
         * them in step.
         */
        private double Price;
        private String Show_Price;
        private String Pic_Url;
        private String Manuf_Name;
        private int Deal;
        private int Marketing_Type;
        private String Content;
        /**
         * For products not on flash sale these stay at 0.0 and null unless the reply sets them.
         */
        private double Seckill_Price;
        private String Seckill_EndTime;
        /**
         * Each entry names a specification and the ProductId that holds it, so switching
         * specification means loading that product.
         */
        private List<ProductSpecListBean> ProductSpecList;

        public int getId() { return Id; }
        public String getType() { return Type; }
        public String getPro_Name() { return Pro_Name; }
        public String getTotal_Content() { return Total_Content; }
        public String getCommon_Name() { return Common_Name; }
        public String getDosageform() { return Dosageform; }
        public String getSpec() { return Spec; }
        public double getPrice() { return Price; }
        public String getShow_Price() { return Show_Price; }
        public String getPic_Url() { return Pic_Url; }
        public String getManuf_Name() { return Manuf_Name; }
        public int getDeal() { return Deal; }
        public int getMarketing_Type() { return Marketing_Type; }
        public String getContent() { return Content; }
        public double getSeckill_Price() { return Seckill_Price; }
        public String getSeckill_EndTime() { return Seckill_EndTime; }
        public List<ProductSpecListBean> getProductSpecList() { return ProductSpecList; }

        public static class ProductSpecListBean {
            private String ProSpec;
            private int ProductId;

            public String getProSpec() { return ProSpec; }
            public int getProductId() { return ProductId; }
        }
    }
}
