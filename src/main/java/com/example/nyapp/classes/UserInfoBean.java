/*
 * Profile reply whose DataBean extends User and adds only the job field.
 */
package com.example.nyapp.classes;

//个人资料
public class UserInfoBean {
    /**
     * The reply has no Message, so only Result reports failure.
     */
    private boolean Result;
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean extends User {
        private String Job;      //职业

        public String getJob() {
            return Job;
        }
    }
}
