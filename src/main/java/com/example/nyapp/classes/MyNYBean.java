package com.example.nyapp.classes;

/** “我的”页的用户信息 */
public class MyNYBean {
    private boolean Result;
    private String Message;

    public boolean isResult() {
        return Result;
    }
}
