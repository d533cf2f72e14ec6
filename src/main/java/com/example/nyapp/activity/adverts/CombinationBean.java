/*
 * Holds the combo package list response as parsed from JSON in CombinationPresenter: a Result
 * flag, then Data with the package list. Each package carries a name, summed prices as strings,
 * and its products' picture URLs and ids. Field names keep the capitalization of the JSON keys the
 * parse matches them by, so renaming a field loses its value.
 */
package com.example.nyapp.activity.adverts;

import java.util.List;

public class CombinationBean {
    /**
     * The activity checks this flag before reading Data; when it is false the list stays empty.
     */
    public boolean Result;

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

    public ComboPackageListBean getData() {
        return Data;
    }

    public void setData(ComboPackageListBean Data) {
        this.Data = Data;
    }

    public ComboPackageListBean Data;

    public static class ComboPackageListBean {
        /**
         * Left null when the response omits the key.
         */
        public List<CombinationProductArrBean> ComboPackageList;

        public List<CombinationProductArrBean> getComboPackageList() {
            return ComboPackageList;
        }

        public void setComboPackageList(List<CombinationProductArrBean> comboPackageList) {
            ComboPackageList = comboPackageList;
        }

        public static class CombinationProductArrBean {
            /**
             * Prices stay strings and are shown as sent, with no arithmetic done on them.
             */
            private String SumOriginalPrice;
            private String SumDiscount;
            private String ComboPackage_Name;
            private String SumDiscountPrice;

            public List<ProductListBean> getComboPackageProList() {
                return ComboPackageProList;
            }

            public void setComboPackageProList(List<ProductListBean> comboPackageProList) {
                ComboPackageProList = comboPackageProList;
            }

            public String getSumOriginalPrice() {
                return SumOriginalPrice;
            }

            public void setSumOriginalPrice(String SumOriginalPrice) {
                this.SumOriginalPrice = SumOriginalPrice;
            }

            public String getSumDiscount() {
                return SumDiscount;
            }

            public void setSumDiscount(String SumDiscount) {
                this.SumDiscount = SumDiscount;
            }

            public String getComboPackage_Name() {
                return ComboPackage_Name;
            }

            public void setComboPackage_Name(String ComboPackage_Name) {
                this.ComboPackage_Name = ComboPackage_Name;
            }

            public String getSumDiscountPrice() {
                return SumDiscountPrice;
            }

            public void setSumDiscountPrice(String SumDiscountPrice) {
                this.SumDiscountPrice = SumDiscountPrice;
            }

            /**
             * The adapter reads at most the first two entries for pictures and the first entry's
             * Pro_Id for its buy button.
             */
            public List<ProductListBean> ComboPackageProList;

            public static class ProductListBean {
                private String Pic_Url;
                /**
                 * An int, so a product missing this key parses as 0.
                 */
                private int Pro_Id;

                public String getPic_Url() {
                    return Pic_Url;
                }

                public void setPic_Url(String Pic_Url) {
                    this.Pic_Url = Pic_Url;
                }

                public int getPro_Id() {
                    return Pro_Id;
                }

                public void setPro_Id(int Pro_Id) {
                    this.Pro_Id = Pro_Id;
                }
            }
        }
    }
}
