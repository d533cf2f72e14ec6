/*
 * Holds earnings data: top-level message, result and login flags wrap a DataBean with a list of
 * order items, a statistics block, a purchasing state and a mobile-binding flag. Each item in turn
 * lists its products, so values nest as EarningsBean, DataBean, ItemsBean and ProductsBean, with
 * StatisticsBean beside the items. Every accessor reads or writes its field directly, and nothing
 * is computed, validated or copied. Every amount is held as a String, so parsing and arithmetic
 * are left to callers.
 */
package com.example.nyapp.classes;

import java.util.List;

public class EarningsBean {
    private String Message;
    private boolean Result;
    private DataBean Data;
    /**
     * Its accessors keep the field name whole, giving isIsLogin and setIsLogin, and it defaults to
     * false until set.
     */
    private boolean IsLogin;

    public String getMessage() {
        return Message;
    }

    public boolean isResult() {
        return Result;
    }

    public DataBean getData() {
        return Data;
    }

    public boolean isIsLogin() {
        return IsLogin;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setIsLogin(boolean IsLogin) {
        this.IsLogin = IsLogin;
    }

    /**
     * PurchasingState and IsBindMobile are declared here, but their accessors sit after the nested
     * classes; the placement has no effect on behaviour.
     */
    public static class DataBean {
        /**
         * The same list reference goes in and comes out, and it is null until setItems runs, so an
         * unset value (null) differs from an empty list.
         */
        private List<ItemsBean> Items;
        private StatisticsBean Statistics;

        private String PurchasingState;
        private boolean IsBindMobile;

        public List<ItemsBean> getItems() {
            return Items;
        }

        public StatisticsBean getStatistics() {
            return Statistics;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        public void setStatistics(StatisticsBean Statistics) {
            this.Statistics = Statistics;
        }

        /**
         * One order entry; Money and ProMoney are separate strings, and nothing here checks that
         * they match each other or the products' Money values.
         */
        public static class ItemsBean {
            private String State;
            private String Money;
            private String OrderNo;
            private String ProMoney;
            /**
             * getProducts returns the stored list itself, so edits made by callers change this
             * item.
             */
            private List<ProductsBean> Products;

            public String getState() {
                return State;
            }

            public String getMoney() {
                return Money;
            }

            public String getOrderNo() {
                return OrderNo;
            }

            public String getProMoney() {
                return ProMoney;
            }

            public List<ProductsBean> getProducts() {
                return Products;
            }

            public void setState(String State) {
                this.State = State;
            }

            public void setMoney(String Money) {
                this.Money = Money;
            }

            public void setOrderNo(String OrderNo) {
                this.OrderNo = OrderNo;
            }

            public void setProMoney(String ProMoney) {
                this.ProMoney = ProMoney;
            }

            public void setProducts(List<ProductsBean> Products) {
                this.Products = Products;
            }

            /**
             * One product line; Price, Count, Scale, Money and LucreMoney are all strings, so, for
             * example, Count "2" with Price "10.00" is never multiplied into Money here, and each
             * value is only what was last set.
             */
            public static class ProductsBean {
                private String Name;
                private String Spec;
                private String Price;
                private String ImageUrl;
                private String Scale;
                private String Money;
                private String Count;
                private String LucreMoney;

                public String getName() {
                    return Name;
                }

                public String getSpec() {
                    return Spec;
                }

                public String getPrice() {
                    return Price;
                }

                public String getImageUrl() {
                    return ImageUrl;
                }

                public String getScale() {
                    return Scale;
                }

                public String getMoney() {
                    return Money;
                }

                public String getCount() {
                    return Count;
                }

                public String getLucreMoney() {
                    return LucreMoney;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public void setSpec(String Spec) {
                    this.Spec = Spec;
                }

                public void setPrice(String Price) {
                    this.Price = Price;
                }

                public void setImageUrl(String ImageUrl) {
                    this.ImageUrl = ImageUrl;
                }

                public void setScale(String Scale) {
                    this.Scale = Scale;
                }

                public void setMoney(String Money) {
                    this.Money = Money;
                }

                public void setCount(String Count) {
                    this.Count = Count;
                }

                public void setLucreMoney(String LucreMoney) {
                    this.LucreMoney = LucreMoney;
                }
            }
        }

        /**
         * These accessors belong to DataBean, not to ItemsBean, even though they appear after that
         * class's closing brace.
         */
        public String getPurchasingState() {
            return PurchasingState;
        }

        public void setPurchasingState(String purchasingState) {
            PurchasingState = purchasingState;
        }


        /**
         * Returns false until setIsBindMobile(true) is called, since boolean fields default to
         * false.
         */
        public boolean isIsBindMobile() {
            return IsBindMobile;
        }

        public void setIsBindMobile(boolean IsBindMobile) {
            this.IsBindMobile = IsBindMobile;
        }



        /**
         * Summary totals held beside the items; unlike the rest of this file its fields are
         * lowercase, and no total is derived from Items, so allRevenue, for example, is whatever
         * was last set rather than a sum.
         */
        public static class StatisticsBean {
            private String todayRevenue;
            private String cashedEnter;
            private String canCashout;
            private String cashedOut;
            private String cashingOut;
            private String freeze;

            /**
             * These two fields are declared apart from the other six, with their accessors first;
             * the order has no effect on behaviour.
             */
            private String allMoney;
            private String allRevenue;

            public String getAllMoney() {
                return allMoney;
            }

            public void setAllMoney(String allMoney) {
                this.allMoney = allMoney;
            }

            public String getAllRevenue() {
                return allRevenue;
            }

            public void setAllRevenue(String allRevenue) {
                this.allRevenue = allRevenue;
            }

            public String getTodayRevenue() {
                return todayRevenue;
            }

            public String getCashedEnter() {
                return cashedEnter;
            }

            public String getCanCashout() {
                return canCashout;
            }

            public String getCashedOut() {
                return cashedOut;
            }

            public String getCashingOut() {
                return cashingOut;
            }

            public String getFreeze() {
                return freeze;
            }

            public void setTodayRevenue(String todayRevenue) {
                this.todayRevenue = todayRevenue;
            }

            public void setCashedEnter(String cashedEnter) {
                this.cashedEnter = cashedEnter;
            }

            public void setCanCashout(String canCashout) {
                this.canCashout = canCashout;
            }

            public void setCashedOut(String cashedOut) {
                this.cashedOut = cashedOut;
            }

            public void setCashingOut(String cashingOut) {
                this.cashingOut = cashingOut;
            }

            public void setFreeze(String freeze) {
                this.freeze = freeze;
            }
        }
    }
}
