/*
 * Wraps a message, a result flag and a DataBean whose only content is a list of
 * ComboPackageListBean entries; accessors read or write fields directly.
 */
package com.example.nyapp.classes;

import java.util.List;

public class DiscountPackageBean {
    private String Message;
    private boolean Result;
    private DataBean Data;

    public String getMessage() {
        return Message;
    }

    public boolean isResult() {
        return Result;
    }

    public DataBean getData() {
        return Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * The getter returns the same list reference that was set, and it is null until
         * setComboPackageList runs, so callers should check it before iterating.
         */
        private List<ComboPackageListBean> ComboPackageList;

        public List<ComboPackageListBean> getComboPackageList() {
            return ComboPackageList;
        }

        public void setComboPackageList(List<ComboPackageListBean> ComboPackageList) {
            this.ComboPackageList = ComboPackageList;
        }
    }
}
