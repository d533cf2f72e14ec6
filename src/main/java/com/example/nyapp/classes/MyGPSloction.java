/*
 * Holds province, city and county names as three independent strings. Nothing ties them together
 * or checks that they match.
 */
package com.example.nyapp.classes;

public class MyGPSloction {

    /**
     * Each field is null until its setter is called.
     */
    private String CityName;
    private String CountyName;
    private String ProvinceName;

    public String getCityName() {
        return CityName;
    }

    public String getCountyName() {
        return CountyName;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public void setCountyName(String CountyName) {
        this.CountyName = CountyName;
    }

    public void setProvinceName(String ProvinceName) {
        this.ProvinceName = ProvinceName;
    }
}
