/*
 * View contract that presenters call to show or hide progress and to get request fields by request
 * name.
 */
package com.example.nyapp.base;

import java.util.Map;

public interface BaseView {
    void showProgressDialog();

    void dismissProgressDialog();

    /** 请求参数，由界面按请求的名称给出 */
    Map<String, String> getParams(String requestName);
}
