/*
 * Home-page reply: a Result/Message header around a DataBean whose only content is the banner
 * list, each item a HomePageBean.
 */
package com.example.nyapp.classes;

import java.util.List;

/** 首页数据 */
public class HomePageList {
    private boolean Result;
    private String Message;
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public DataBean getData() {
        return Data;
    }

    /**
     * Banner stays null if the reply sets none, so check it before iterating.
     */
    public static class DataBean {
        /** 轮播的活动图片 */
        private List<HomePageBean> Banner;

        public List<HomePageBean> getBanner() {
            return Banner;
        }
    }
}
