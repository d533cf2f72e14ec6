/*
 * Reply for the trial product list, nested as Data and then ProductInfoList, with one entry per
 * trial activity. TryOutActivity hands that list to TryOutListAdapter only when Result is true;
 * Message is not read there.
 */
package com.example.nyapp.activity.adverts;

import java.util.List;

/**
 * 试用商品列表
 */
public class TryOutBean {
    private boolean Result;
    private String Message;
    private TryOutResult Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public TryOutResult getData() {
        return Data;
    }

    public static class TryOutResult {
        private List<ProductInfoList> ProductInfoList;

        public List<ProductInfoList> getProductInfoList() {
            return ProductInfoList;
        }

        /**
         * One trial entry: ids, product text and image, trial count, price and button state.
         */
        public static class ProductInfoList {
            /** 试用活动的 id，申请时用 */
            private int Id;
            /**
             * Not the same as Id: Id names the trial activity, ProductId the product.
             */
            private int ProductId;
            private String ProductName;
            private String ProductSpec;
            private String ProductImageUrl;
            private int TrialNumber;
            private String ActivityPrice;
            /** 按钮文字：申请试用、已申请、已结束 */
            private String ButtonTips;
            private boolean DisableButton;

            public int getId() {
                return Id;
            }

            public int getProductId() {
                return ProductId;
            }

            public String getProductName() {
                return ProductName;
            }

            public String getProductSpec() {
                return ProductSpec;
            }

            public String getProductImageUrl() {
                return ProductImageUrl;
            }

            public int getTrialNumber() {
                return TrialNumber;
            }

            public String getActivityPrice() {
                return ActivityPrice;
            }

            public String getButtonTips() {
                return ButtonTips;
            }

            public boolean isDisableButton() {
                return DisableButton;
            }
        }
    }
}
