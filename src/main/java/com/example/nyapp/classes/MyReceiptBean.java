/*
 * Holds a list-shaped response: the outer object's Message and Result, plus a list of DataBean
 * rows, each describing one order's state, dates, tracking number and payment amount. Every member
 * only stores or returns a value, so nothing here enforces ordering, uniqueness or consistency
 * between rows.
 */
package com.example.nyapp.classes;

import java.util.List;

public class MyReceiptBean {

    private String Message;
    private boolean Result;
    /**
     * Stored and returned by reference; null until setData is called, so code iterating the rows
     * must check it first.
     */
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Invoice_Date;
        private String IosColour;
        private String OrderId;
        private String OrderState;
        private String Order_No;
        /**
         * The only numeric field in a row. The dates and identifiers, OrderId included, are
         * Strings, so sorting by them compares text unless they are parsed first.
         */
        private double RealPayment;
        private String Receive_Date;
        private String State;
        private String Tracking_No;
        private boolean ClickButton;

        /**
         * A separate field from ClickButton despite the similar name: setting one leaves the other
         * unchanged, and both start false.
         */
        private boolean click;

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public String getInvoice_Date() {
            return Invoice_Date;
        }

        public void setInvoice_Date(String Invoice_Date) {
            this.Invoice_Date = Invoice_Date;
        }

        public String getIosColour() {
            return IosColour;
        }

        public void setIosColour(String IosColour) {
            this.IosColour = IosColour;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getOrderState() {
            return OrderState;
        }

        public void setOrderState(String OrderState) {
            this.OrderState = OrderState;
        }

        public String getOrder_No() {
            return Order_No;
        }

        public void setOrder_No(String Order_No) {
            this.Order_No = Order_No;
        }

        public double getRealPayment() {
            return RealPayment;
        }

        public void setRealPayment(double RealPayment) {
            this.RealPayment = RealPayment;
        }

        public String getReceive_Date() {
            return Receive_Date;
        }

        public void setReceive_Date(String Receive_Date) {
            this.Receive_Date = Receive_Date;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getTracking_No() {
            return Tracking_No;
        }

        public void setTracking_No(String Tracking_No) {
            this.Tracking_No = Tracking_No;
        }

        public boolean isClickButton() {
            return ClickButton;
        }

        public void setClickButton(boolean ClickButton) {
            this.ClickButton = ClickButton;
        }
    }

}
