/*
 * Gson model of a region-list response: a result flag and the sub-regions, each given as an ID and
 * a name.
 */
package com.example.nyapp.classes;

import java.util.List;

/** 地区：parentId 下的一级子地区 */
public class AddressBean {
    /**
     * Result and Data are exposed only as getters and are filled from the parsed response.
     */
    private boolean Result;
    private List<DataBean> Data;

    public boolean isResult() { return Result; }
    public List<DataBean> getData() { return Data; }

    public static class DataBean {
        private int Id;
        private String Name;

        public int getId() { return Id; }
        public String getName() { return Name; }
    }
}
