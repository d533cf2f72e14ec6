/*
 * Wraps a Message, a Result flag and a list of UserAddressBean entries. getData returns the stored
 * list reference as set, or null if setData was never called.
 */
package com.example.nyapp.classes;

import java.util.List;

public class OrderGetAddressListBean {

    private String Message;
    private boolean Result;
    private List<UserAddressBean> Data;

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

    public List<UserAddressBean> getData() {
        return Data;
    }

    public void setData(List<UserAddressBean> Data) {
        this.Data = Data;
    }

}
