/*
 * Carries one cart entry to submit; its three values are set only by the constructor.
 */
package com.example.nyapp.classes;

/** 提交到购物车的一项：商品、数量、是否勾选结算 */
public class Cart {
    private int Pro_Id;
    private int Count;
    private boolean Is_Submit;

    public Cart(int pro_Id, int count, boolean is_Submit) {
        Pro_Id = pro_Id;
        Count = count;
        Is_Submit = is_Submit;
    }
}
