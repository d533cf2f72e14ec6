/*
 * Describes one combo package: its name and totals at the top, and a nested entry per product with
 * quantity, descriptive text and price.
 */
package com.example.nyapp.classes;

import java.util.List;

/** 优惠套餐：套餐价、共省多少，以及套餐里的商品 */
public class ComboPackageListBean {
    private String ComboPackage_Name;
    /**
     * Package-level amounts are sent as totals; nothing in this class adds up the per-product
     * prices to check them.
     */
    private double SumDiscountPrice;
    private double SumDiscount;
    private List<ComboPackageProListBean> ComboPackageProList;

    public String getComboPackage_Name() { return ComboPackage_Name; }
    public double getSumDiscountPrice() { return SumDiscountPrice; }
    public double getSumDiscount() { return SumDiscount; }
    public List<ComboPackageProListBean> getComboPackageProList() { return ComboPackageProList; }

    /**
     * One product inside the package; Count is this product's quantity within it.
     */
    public static class ComboPackageProListBean {
        private int Pro_Id;
        private int Count;
        private String Pic_Url;
        private String Pro_Name;
        private String Total_Content;
        private String Common_Name;
        private String Dosageform;
        private String Spec;
        /**
         * A double, so sums over several products can show binary rounding, such as 0.1 + 0.2
         * giving 0.30000000000000004.
         */
        private double Price;

        public int getPro_Id() { return Pro_Id; }
        public int getCount() { return Count; }
        public String getPic_Url() { return Pic_Url; }
        public String getPro_Name() { return Pro_Name; }
        public String getTotal_Content() { return Total_Content; }
        public String getCommon_Name() { return Common_Name; }
        public String getDosageform() { return Dosageform; }
        public String getSpec() { return Spec; }
        public double getPrice() { return Price; }
    }
}
