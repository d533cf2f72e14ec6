/*
 * Lists a product's promotions, each a Flag, a display name and a rule text.
 */
package com.example.nyapp.classes;

import java.util.List;

/** 商品的促销：Flag 1 优惠券（使用规则），2 满赠（发放规则） */
public class ProductCouponBean {
    private boolean Result;
    private List<DataBean> Data;

    public boolean isResult() { return Result; }
    public List<DataBean> getData() { return Data; }

    public static class DataBean {
        /**
         * Only the values 1 and 2 are described; the class itself does not restrict Flag.
         */
        private int Flag;
        private String Name;
        private String Rule;

        public int getFlag() { return Flag; }
        public String getName() { return Name; }
        public String getRule() { return Rule; }
    }
}
