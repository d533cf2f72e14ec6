/*
 * Wraps a single nested DataBean together with a Message and a Result flag. DataBean holds three
 * workstation strings plus pbExt, a list of the same HomeProductBean type used elsewhere. A caller
 * therefore reaches the products through getData() and then getPbExt().
 */
package com.example.nyapp.classes;

import java.util.List;

public class HomeWorkstationBean {

    private DataBean Data;
    private String Message;
    /**
     * Result defaults to false until setResult is called.
     */
    private boolean Result;

    public DataBean getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isResult() {
        return Result;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

    /**
     * Being a static nested class, it can be created without an outer instance. It is a different
     * class from MyInviterBean.DataBean despite the shared name.
     */
    public static class DataBean {

        /**
         * The accessors hand out this list reference directly, and it is null until setPbExt is
         * called.
         */
        private List<HomeProductBean> pbExt;
        private String WorkStationName;
        private String WorkStationPrinCipal;
        private String WorkStationPrinCipalPhone;

        public List<HomeProductBean> getPbExt() {
            return pbExt;
        }

        public String getWorkStationName() {
            return WorkStationName;
        }

        public String getWorkStationPrinCipal() {
            return WorkStationPrinCipal;
        }

        public String getWorkStationPrinCipalPhone() {
            return WorkStationPrinCipalPhone;
        }

        public void setPbExt(List<HomeProductBean> pbExt) {
            this.pbExt = pbExt;
        }

        public void setWorkStationName(String WorkStationName) {
            this.WorkStationName = WorkStationName;
        }

        public void setWorkStationPrinCipal(String WorkStationPrinCipal) {
            this.WorkStationPrinCipal = WorkStationPrinCipal;
        }

        public void setWorkStationPrinCipalPhone(String WorkStationPrinCipalPhone) {
            this.WorkStationPrinCipalPhone = WorkStationPrinCipalPhone;
        }
    }
}
