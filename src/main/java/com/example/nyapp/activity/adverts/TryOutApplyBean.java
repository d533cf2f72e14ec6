/*
 * Only the Result flag and the Message that TryOutActivity shows after an application.
 */
package com.example.nyapp.activity.adverts;

/**
 * 申请试用的结果
 */
public class TryOutApplyBean {
    private boolean Result;
    private String Message;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }
}
