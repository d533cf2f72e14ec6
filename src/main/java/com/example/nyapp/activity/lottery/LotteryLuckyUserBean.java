/*
 * Holds the winners reply; each DataBean becomes one ticker line made of the user name, a hyphen
 * and the prize name.
 */
package com.example.nyapp.activity.lottery;

import java.util.List;

public class LotteryLuckyUserBean {



    private boolean Result;
    private String Message;
    /**
     * The activity loops over this list directly; when it is empty, the ticker shows the rule name
     * instead.
     */
    private List<DataBean> Data;

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Prizes_Name;
        /**
         * Logged and joined before the prize name in each ticker line.
         */
        private String User_Name;

        public String getPrizes_Name() {
            return Prizes_Name;
        }

        public void setPrizes_Name(String Prizes_Name) {
            this.Prizes_Name = Prizes_Name;
        }

        public String getUser_Name() {
            return User_Name;
        }

        public void setUser_Name(String User_Name) {
            this.User_Name = User_Name;
        }
    }
}
