package com.example.nyapp.classes;

/** 首页数据 */
public class HomePageList {
    private boolean Result;
    private String Message;
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
    }
}
