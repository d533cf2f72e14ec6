/*
 * Keeps the signed-in user in the local greenDAO user table. setLoginType writes or clears that
 * table, and isLogin reads it, treating the first row as the current user and caching it in sUser.
 * The user getters call isLogin first, so each one reads the database again and falls back to an
 * empty string or a blank User when no row exists. A DiskCache holds the GPS choice and region for
 * a week, and getAddressStr turns a user's region names into a slash-separated path.
 */
package com.example.nyapp.util;

import android.text.TextUtils;

import cache.core.disk.local.DiskCache;

import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.MyGPS;
import com.example.nyapp.classes.User;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class LoginUtil {

    /**
     * Only isLogin assigns this, and it is not cleared when the table becomes empty, so readers
     * check isLogin() before trusting it.
     */
    private static User sUser;
    /**
     * Created when the class is first loaded, using MyApplication.sContext at that moment.
     */
    private static DiskCache mCache = DiskCache.get(MyApplication.sContext);

    public static String getAddressStr(User user) {
        String area_name = user.getArea_Name();

        String province_Name = user.getProvince_Name();

        String city_Name = user.getCity_Name();

        String county_Name = user.getCounty_Name();

        String town_Name = user.getTown_Name();

        String village_Name = user.getVillage_Name();

        String addressStr;

        // The most complete name set is checked first: "P/C/X/T/V", then "P/C/X/T". area_name is
        // only a fallback, and its commas become slashes, so "a,b" turns into "a/b".
        if (!TextUtils.isEmpty(province_Name) && !TextUtils.isEmpty(city_Name) && !TextUtils.isEmpty(county_Name) &&
                !TextUtils.isEmpty(town_Name) && !TextUtils.isEmpty(village_Name)) {
            addressStr = MyTextUtils.getString(province_Name, "/", city_Name, "/", county_Name, "/", town_Name, "/", village_Name);
        } else if (!TextUtils.isEmpty(province_Name) && !TextUtils.isEmpty(county_Name) && !TextUtils.isEmpty(city_Name) &&
                !TextUtils.isEmpty(town_Name)) {
            addressStr = MyTextUtils.getString(province_Name, "/", city_Name, "/", county_Name, "/", town_Name);
        } else if (!TextUtils.isEmpty(province_Name) && !TextUtils.isEmpty(county_Name) && !TextUtils.isEmpty(city_Name)) {
            // Three-level case: province "P", city "C", county "X" and an empty town give "P/C/X".
            addressStr = MyTextUtils.getString(province_Name, "/", city_Name, "/", county_Name);
        } else if (!TextUtils.isEmpty(area_name)) {
            addressStr = area_name.replace(",", "/");
        } else {
            // Fixed prompt text returned when no region level and no area name is set.
            addressStr = "请选择地址";
        }
        return addressStr;
    }

    public static String getGpsData() {

        return mCache.getAsString("GPSData");
    }

    public static String getProVisibleSet() {
        String proVisibleSet = "";
        if (isLogin() && sUser != null) {
            int pro_Visible_Set = sUser.getPro_Visible_Set();
            // Zero is treated as unset and yields ""; for example, 3 yields "3".
            if (pro_Visible_Set != 0) {
                proVisibleSet = "" + pro_Visible_Set;
            }
        }
        return proVisibleSet;
    }

    public static User getUser() {
        if (isLogin() && sUser != null) {
            return sUser;
        }
        // A fresh empty User is returned instead of null, so callers can read its getters; changes
        // made to it are not stored.
        return new User();
    }

    public static String getUserName() {
        String userName = "";
        if (isLogin() && sUser != null) {
            String user_Name = sUser.getUser_Name();
            if (user_Name != null) userName = user_Name;
        }
        return userName;
    }

    public static String getUserPwd() {
        String userPwd = "";
        if (isLogin() && sUser != null) {
            String user_Pwd = sUser.getUser_Pwd();
            if (user_Pwd != null) userPwd = user_Pwd;
        }
        return userPwd;
    }

    public static boolean isLogin() {

        // Loads the whole user table on every call, and only the first row decides the result.
        List<User> users = DBManager.getInstance(MyApplication.sContext).getWriteDaoSession().getUserDao().loadAll();
        if (users != null && users.size() > 0) {
            User user = users.get(0);
            if (user != null) {
                sUser = user;
                return true;
            }

            return false;
        }
        return false;
    }

    /**
     * When isOpen is false, an empty MyGPS is still stored and replaces the previous object. The
     * flag is stored as the text "true" or "false".
     */
    public static void setGpsData(boolean isOpen, User user) {
        MyGPS myGPS = new MyGPS();
        if (isOpen) {
            // user is only read on this branch, so it must be non-null only when isOpen is true.
            myGPS.setProId(user.getProvince_Id());
            myGPS.setCityId(user.getCity_Id());
            myGPS.setCouId(user.getCounty_Id());
            myGPS.setTownId(user.getTown_Id());
            myGPS.setVillageId(user.getVillage_Id());
            myGPS.setProvinceName(user.getProvince_Name());
            myGPS.setCityName(user.getCity_Name());
            myGPS.setCountyName(user.getCounty_Name());
            myGPS.setTownName(user.getTown_Name());
            myGPS.setVillage(user.getVillage_Name());
        }
        // The lifetime 60 * 60 * 24 * 7 = 604800 is the number of seconds in a week.
        mCache.putString("gpsString", String.valueOf(isOpen), 60 * 60 * 24 * 7);
        mCache.putObject("gps", myGPS, 60 * 60 * 24 * 7);
    }

    public static void setLoginType(boolean isLogin, User user) {

        AbstractDao userDao = DBManager.getInstance(MyApplication.sContext).getWriteDaoSession().getUserDao();
        if (isLogin) {
            // insertOrReplace overwrites the row that has the same key; rows with other keys
            // remain, and isLogin reads only the first row.
            userDao.insertOrReplace(user);
        } else {
            // Logging out removes every user row, so isLogin returns false until the next insert.
            userDao.deleteAll();
        }
    }
}
