package com.example.nyapp.classes;

/**
 * Holds message, result and login flags and an untyped Data payload; accessors pass values
 * straight through, so callers must cast Data to whatever type they stored.
 */
public class CouponDataBean {

    private Object Data;
    private String Message;
    private boolean Result;
    private boolean IsLogin;

    public Object getData() { return Data; }
    public String getMessage() { return Message; }
    public boolean isResult() { return Result; }
    public boolean isIsLogin() { return IsLogin; }

    public void setData(Object Data) { this.Data = Data; }
    public void setMessage(String Message) { this.Message = Message; }
    public void setResult(boolean Result) { this.Result = Result; }
    public void setIsLogin(boolean IsLogin) { this.IsLogin = IsLogin; }
}
