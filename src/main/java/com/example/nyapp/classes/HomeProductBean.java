/*
 * Holds one product record as eleven private fields, each read and written only through its own
 * getter and setter, with no checks, conversion or derived values. The same type is the element of
 * the product lists in HomeProductDataBean and in HomeWorkstationBean.DataBean.
 */
package com.example.nyapp.classes;

public class HomeProductBean {

    private String Common_Name;
    private String Dosageform;
    /**
     * Primitive fields start at 0 and 0.0 until set, so an unset Id or Marketing_Type reads as 0
     * rather than null. String fields start as null.
     */
    private int Id;
    private int Marketing_Type;
    private String Pic_Url;
    /**
     * Price is a double and Show_Price is a separate String. Nothing here derives one from the
     * other, so setting one leaves the other unchanged.
     */
    private double Price;
    private String Pro_Name;
    private String Show_Price;
    private String Spec;
    private String Total_Content;
    private String Unit;

    public String getCommon_Name() {
        return Common_Name;
    }

    public String getDosageform() {
        return Dosageform;
    }

    public int getId() {
        return Id;
    }

    public int getMarketing_Type() {
        return Marketing_Type;
    }

    public String getPic_Url() {
        return Pic_Url;
    }

    public double getPrice() {
        return Price;
    }

    public String getPro_Name() {
        return Pro_Name;
    }

    public String getShow_Price() {
        return Show_Price;
    }

    public String getSpec() {
        return Spec;
    }

    public String getTotal_Content() {
        return Total_Content;
    }

    public String getUnit() {
        return Unit;
    }

    public void setCommon_Name(String Common_Name) {
        this.Common_Name = Common_Name;
    }

    public void setDosageform(String Dosageform) {
        this.Dosageform = Dosageform;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setMarketing_Type(int Marketing_Type) {
        this.Marketing_Type = Marketing_Type;
    }

    public void setPic_Url(String Pic_Url) {
        this.Pic_Url = Pic_Url;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public void setPro_Name(String Pro_Name) {
        this.Pro_Name = Pro_Name;
    }

    public void setShow_Price(String Show_Price) {
        this.Show_Price = Show_Price;
    }

    public void setSpec(String Spec) {
        this.Spec = Spec;
    }

    public void setTotal_Content(String Total_Content) {
        this.Total_Content = Total_Content;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }
}
