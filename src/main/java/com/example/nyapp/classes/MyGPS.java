/*
 * Holds a chosen region as five levels, each with a numeric id and a name, with a getter and
 * setter for every field; being Serializable, it can travel as an Intent or Bundle extra.
 */
package com.example.nyapp.classes;

import java.io.Serializable;

/** 用户所在地区（省/市/县/镇/村） */
public class MyGPS implements Serializable {
    /**
     * Unset ids stay 0, so within this class 0 cannot be told apart from a missing level.
     */
    private int ProId;
    private int CityId;
    private int CouId;
    private int TownId;
    private int VillageId;
    /**
     * Names pair with the ids above by level, but nothing ties them: setting an id does not change
     * its name.
     */
    private String ProvinceName;
    private String CityName;
    private String CountyName;
    private String TownName;
    /**
     * Its accessors are getVillage and setVillage, without the Name suffix the other levels use.
     */
    private String Village;

    public int getProId() { return ProId; }
    public void setProId(int proId) { this.ProId = proId; }
    public int getCityId() { return CityId; }
    public void setCityId(int cityId) { this.CityId = cityId; }
    public int getCouId() { return CouId; }
    public void setCouId(int couId) { this.CouId = couId; }
    public int getTownId() { return TownId; }
    public void setTownId(int townId) { this.TownId = townId; }
    public int getVillageId() { return VillageId; }
    public void setVillageId(int villageId) { this.VillageId = villageId; }
    public String getProvinceName() { return ProvinceName; }
    public void setProvinceName(String provinceName) { this.ProvinceName = provinceName; }
    public String getCityName() { return CityName; }
    public void setCityName(String cityName) { this.CityName = cityName; }
    public String getCountyName() { return CountyName; }
    public void setCountyName(String countyName) { this.CountyName = countyName; }
    public String getTownName() { return TownName; }
    public void setTownName(String townName) { this.TownName = townName; }
    public String getVillage() { return Village; }
    public void setVillage(String village) { this.Village = village; }
}
