/*
 * Pairs a list of HomeProductBean with a Message and a Result flag, and has accessors only.
 */
package com.example.nyapp.classes;

import java.util.List;

public class HomeProductDataBean {

    private List<HomeProductBean> Data;
    private String Message;
    private boolean Result;

    /**
     * Returns the stored list itself, not a copy, and returns null until setData runs.
     */
    public List<HomeProductBean> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isResult() {
        return Result;
    }

    public void setData(List<HomeProductBean> Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }
}
