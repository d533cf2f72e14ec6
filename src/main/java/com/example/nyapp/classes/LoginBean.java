/*
 * Holds a User in Data together with IsSeckillPro, Message, Result and Sign, with plain accessors
 * and no logic.
 */
package com.example.nyapp.classes;

public class LoginBean {
    private User Data;
    private String IsSeckillPro;
    private String Message;
    /**
     * Result defaults to false, and the other fields stay null until they are set.
     */
    private boolean Result;
    private String Sign;

    public User getData() {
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

    /**
     * Takes a lowercase parameter, unlike the other setters, but stores it in Sign the same way.
     */
    public void setSign(String sign) {
        this.Sign = sign;
    }

    public void setData(User Data) {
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
}
