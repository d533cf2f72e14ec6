/*
 * Reply to a stock check before ordering, with short-stock ids as numbers and per-product stock as
 * a string map.
 */
package com.example.nyapp.classes;

import java.util.List;
import java.util.Map;

/** 库存校验：库存不足的商品 Id 与各商品的库存 */
public class OrderCheckStockBean {
    private boolean Result;
    private String Message;
    private List<Integer> StockOutPro;
    /**
     * Both keys and values are strings, so any numeric use needs conversion.
     */
    private Map<String, String> ListStock;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public List<Integer> getStockOutPro() {
        return StockOutPro;
    }

    public Map<String, String> getListStock() {
        return ListStock;
    }
}
