/*
 * Wraps a list of nested DataBean entries together with IsLogin, IsSeckillPro, Message, Result and
 * Sign. Each DataBean carries three strings: Binding_Date, FirstOrderCompletion and Invited_Name.
 * A caller reads getData() and then each entry's getters.
 */
package com.example.nyapp.classes;

import java.util.List;

public class MyInviterBean {

    private List<DataBean> Data;
    /**
     * IsLogin and Result are separate booleans, both false until set. isIsLogin reads the first
     * one.
     */
    private boolean IsLogin;
    private String IsSeckillPro;
    private String Message;
    private boolean Result;
    private String Sign;

    /**
     * Returns the stored list reference, not a copy, and returns null until setData runs.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public String getIsSeckillPro() {
        return IsSeckillPro;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isResult() {
        return Result;
    }

    public String getSign() {
        return Sign;
    }

    public boolean isIsLogin() {
        return IsLogin;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setIsSeckillPro(String IsSeckillPro) {
        this.IsSeckillPro = IsSeckillPro;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

    public void setSign(String Sign) {
        this.Sign = Sign;
    }

    public void setIsLogin(boolean IsLogin) {
        this.IsLogin = IsLogin;
    }

    /**
     * A static nested class, separate from HomeWorkstationBean.DataBean. Code outside this class
     * refers to it as MyInviterBean.DataBean.
     */
    public static class DataBean {

        /**
         * Binding_Date is kept as a String, so whatever date format is passed in is stored without
         * parsing.
         */
        private String Binding_Date;
        private String FirstOrderCompletion;
        private String Invited_Name;

        public String getBinding_Date() {
            return Binding_Date;
        }

        public String getFirstOrderCompletion() {
            return FirstOrderCompletion;
        }

        public String getInvited_Name() {
            return Invited_Name;
        }

        public void setBinding_Date(String Binding_Date) {
            this.Binding_Date = Binding_Date;
        }

        public void setFirstOrderCompletion(String FirstOrderCompletion) {
            this.FirstOrderCompletion = FirstOrderCompletion;
        }

        public void setInvited_Name(String Invited_Name) {
            this.Invited_Name = Invited_Name;
        }
    }

}
