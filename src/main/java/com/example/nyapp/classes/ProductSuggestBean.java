/*
 * Search-suggestion reply: Result and a list of suggested strings, null if unset.
 */
package com.example.nyapp.classes;

import java.util.List;

/** 搜索联想词 */
public class ProductSuggestBean {
    private boolean Result;
    private List<String> Data;

    public boolean isResult() { return Result; }
    public List<String> getData() { return Data; }
}
