/*
 * Holds the crowdfunding replies that the presenter parses from JSON through GsonUtils: an overall
 * status plus a list of products. The activity and adapter read the product fields, and the
 * activity also writes ProductIdList and ProductName after parsing.
 */
package com.example.nyapp.activity.adverts;

import java.util.List;

public class CrowdfundingBean {

    /**
     * Overall success flag; setCrowdfundingProductState acts only when it is true.
     */
    private boolean Result;
    private boolean isAppLogin;
    private String message;
    /**
     * Products in server order; the activity reads them by index.
     */
    private List<CrowdfundingProduct> Data;

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean result) {
        Result = result;
    }

    public boolean isAppLogin() {
        return isAppLogin;
    }

    public void setAppLogin(boolean appLogin) {
        isAppLogin = appLogin;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<CrowdfundingProduct> getData() {
        return Data;
    }

    public void setData(List<CrowdfundingProduct> data) {
        Data = data;
    }

    public static class CrowdfundingProduct {

        /**
         * End and start times as text with a T between date and time; the activity and adapter
         * parse them into milliseconds.
         */
        private String EndDays;
        private String NowDays;
        /**
         * May hold several ids joined by commas; it is compared in full with the tapped id, and
         * its first part opens the details.
         */
        private String ProductId;
        /**
         * Filled by the activity by splitting ProductId on commas.
         */
        private String[] ProductIdList;
        /**
         * Replaced by the activity's fixed names, matched by position.
         */
        private String ProductName;
        /**
         * A number in text form, parsed as a float for the bar and label.
         */
        private String RaiseDreamsProgress;
        /**
         * Eligibility of this product; details open only when it is true for the tapped id.
         */
        private boolean Result;
        private String StartDays;
        private String SupporterCount;

        public String getEndDays() {
            return EndDays;
        }

        public void setEndDays(String EndDays) {
            this.EndDays = EndDays;
        }

        public String getNowDays() {
            return NowDays;
        }

        public void setNowDays(String NowDays) {
            this.NowDays = NowDays;
        }

        public String getProductId() {
            return ProductId;
        }

        public void setProductId(String ProductId) {
            this.ProductId = ProductId;
        }

        public String[] getProductIdList() {
            return ProductIdList;
        }

        public void setProductIdList(String[] ProductIdList) {
            this.ProductIdList = ProductIdList;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getRaiseDreamsProgress() {
            return RaiseDreamsProgress;
        }

        public void setRaiseDreamsProgress(String RaiseDreamsProgress) {
            this.RaiseDreamsProgress = RaiseDreamsProgress;
        }

        public boolean isResult() {
            return Result;
        }

        public void setResult(boolean Result) {
            this.Result = Result;
        }

        public String getStartDays() {
            return StartDays;
        }

        public void setStartDays(String StartDays) {
            this.StartDays = StartDays;
        }

        public String getSupporterCount() {
            return SupporterCount;
        }

        public void setSupporterCount(String SupporterCount) {
            this.SupporterCount = SupporterCount;
        }
    }
}
