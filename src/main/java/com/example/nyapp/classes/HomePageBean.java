/*
 * One home-page picture with its link and title; the nested ListBean wraps a list of them in the
 * Result/Message/Data shape.
 */
package com.example.nyapp.classes;

import java.util.List;

/** 首页图片（启动广告、底部标签图标）：图片地址和跳转地址 */
public class HomePageBean {
    private String Pic_Url;
    private String Url;
    private String Title;

    public String getPic_Url() {
        return Pic_Url;
    }

    public String getUrl() {
        return Url;
    }

    public String getTitle() {
        return Title;
    }

    /** 服务器的回复 */
    public static class ListBean {
        /**
         * Check isResult before reading getData; an unset list stays null.
         */
        private boolean Result;
        private String Message;
        private List<HomePageBean> Data;

        public boolean isResult() {
            return Result;
        }

        public List<HomePageBean> getData() {
            return Data;
        }
    }
}
