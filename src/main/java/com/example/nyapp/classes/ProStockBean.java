/*
 * Stock reply: Result plus a DataBean whose single int is the quantity in stock.
 */
package com.example.nyapp.classes;

/** 商品在所选地区的库存 */
public class ProStockBean {
    private boolean Result;
    private DataBean Data;

    public boolean isResult() { return Result; }
    public DataBean getData() { return Data; }

    public static class DataBean {
        private int Stock;

        public int getStock() { return Stock; }
    }
}
