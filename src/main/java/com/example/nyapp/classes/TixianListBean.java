/*
 * Withdrawal-record reply: Result and Message with a list of TixianItem entries.
 */
package com.example.nyapp.classes;

import java.util.List;

/**
 * 我的提现：提现记录列表
 */
public class TixianListBean {
    private boolean Result;
    private String Message;
    /**
     * Null if the reply sets no list.
     */
    private List<TixianItem> Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public List<TixianItem> getData() {
        return Data;
    }
}
