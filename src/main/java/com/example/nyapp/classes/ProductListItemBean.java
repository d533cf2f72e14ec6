/*
 * One row of a product list; its fields are a subset of ProductDetailBean.DataBean, kept as a
 * separate class.
 */
package com.example.nyapp.classes;

/** 商品列表的一行 */
public class ProductListItemBean {
    private int Id;
    private String Type;
    private String Pro_Name;
    private String Total_Content;
    private String Common_Name;
    private String Dosageform;
    /**
     * Price is a double and Show_Price a string; neither is derived from the other here.
     */
    private double Price;
    private String Show_Price;
    private String Pic_Url;
    private String Spec;
    /**
     * Deal and Marketing_Type are plain ints; this class gives their values no meaning.
     */
    private int Deal;
    private String Manuf_Name;
    private int Marketing_Type;

    public int getId() { return Id; }
    public String getType() { return Type; }
    public String getPro_Name() { return Pro_Name; }
    public String getTotal_Content() { return Total_Content; }
    public String getCommon_Name() { return Common_Name; }
    public String getDosageform() { return Dosageform; }
    public double getPrice() { return Price; }
    public String getShow_Price() { return Show_Price; }
    public String getPic_Url() { return Pic_Url; }
    public String getSpec() { return Spec; }
    public int getDeal() { return Deal; }
    public String getManuf_Name() { return Manuf_Name; }
    public int getMarketing_Type() { return Marketing_Type; }
}
