/*
 * Gson model of the common response shape: result flag, server message, a data string and a login
 * flag.
 */
package com.example.nyapp.classes;

public class BaseBean {
    private boolean Result;
    private String Message;
    /**
     * Data is a plain string here, so responses whose data is an object are read with a more
     * specific bean, such as LoginBean.
     */
    private String Data;
    private boolean IsLogin;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public String getData() {
        return Data;
    }

    public boolean isIsLogin() {
        return IsLogin;
    }
}
