/*
 * Holds the parsed reply to a draw: Result, Message, and a Data object with an error code and a
 * prize name. Unlike the prize list bean, a false Result still reaches the view, which gets the
 * whole bean.
 */
package com.example.nyapp.activity.lottery;

public class LuckyDrawBean {


    private DataBean Data;
    private String Message;
    private boolean Result;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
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
         * Boxed, so a missing errcode stays null rather than reading as 0.
         */
        private Integer errcode;
        private String ProName;

        public Integer getErrcode() {
            return errcode;
        }

        public void setErrcode(Integer errcode) {
            this.errcode = errcode;
        }

        public String getProName() {
            return ProName;
        }

        public void setProName(String ProName) {
            this.ProName = ProName;
        }
    }
}
