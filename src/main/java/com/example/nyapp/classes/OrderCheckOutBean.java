/*
 * Holds a checkout response: login, message and result fields on the outer object, and in DataBean
 * one UserAddressBean plus an IsApplying flag and two message strings. Members only store and
 * return values, and unset fields stay null or false.
 */
package com.example.nyapp.classes;

public class OrderCheckOutBean {

    private DataBean Data;
    private boolean IsLogin;
    private String Message;
    private boolean Result;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public boolean isIsLogin() {
        return IsLogin;
    }

    public void setIsLogin(boolean IsLogin) {
        this.IsLogin = IsLogin;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

    public static class DataBean {

        /**
         * The same UserAddressBean type as the entries in OrderGetAddressListBean's list, so an
         * entry from that list can be stored here directly; null until set.
         */
        private UserAddressBean Address;
        private boolean IsApplying;
        /**
         * applyMessage and invoiceMessage are independent of the outer Message; setting one
         * changes neither of the others.
         */
        private String applyMessage;
        private String invoiceMessage;

        public UserAddressBean getAddress() {
            return Address;
        }

        public void setAddress(UserAddressBean Address) {
            this.Address = Address;
        }

        public boolean isIsApplying() {
            return IsApplying;
        }

        public void setIsApplying(boolean IsApplying) {
            this.IsApplying = IsApplying;
        }

        public String getApplyMessage() {
            return applyMessage;
        }

        public void setApplyMessage(String applyMessage) {
            this.applyMessage = applyMessage;
        }

        public String getInvoiceMessage() {
            return invoiceMessage;
        }

        public void setInvoiceMessage(String invoiceMessage) {
            this.invoiceMessage = invoiceMessage;
        }

    }
}
