/*
 * Reply for the my application and winners lists: a Result flag, a server Message and one DataBean
 * per application. TryOutActivity shows Message when Result is false and reads Data only when it
 * is true.
 */
package com.example.nyapp.activity.adverts;

import java.util.List;

/**
 * 我的申请与中选名单，每条为一次申请
 */
public class TryOutApplicationBean {
    private boolean Result;
    private String Message;
    private List<DataBean> Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One application: applicant name, product, state and apply date, all as strings.
     */
    public static class DataBean {
        private String User_Name;
        private String ProductName;
        private String State;
        private String Apply_Date;

        public String getUser_Name() {
            return User_Name;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getState() {
            return State;
        }

        public String getApply_Date() {
            return Apply_Date;
        }
    }
}
