/*
 * Models the order-list reply as Data holding a list of OrdersBean, each pairing one OrderGroup
 * header with the OrderItems paid together with it. The group carries its number, total and date;
 * each item carries its own order number, seller, state, total and product list. Both levels have
 * their own Total_Price, and nothing here relates them.
 */
package com.example.nyapp.classes;

import java.util.List;

/** 我的订单：每组订单一同支付，组内每单有自己的状态 */
public class MyOrderBean {
    private boolean Result;
    private String Message;
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<OrdersBean> Orders;

        public List<OrdersBean> getOrders() {
            return Orders;
        }

        /**
         * One payment group: read getOrderGroup for the header and getOrderItems for the separate
         * orders inside it.
         */
        public static class OrdersBean {
            private OrderGroupBean OrderGroup;
            private List<OrderItemsBean> OrderItems;

            public OrderGroupBean getOrderGroup() {
                return OrderGroup;
            }

            public List<OrderItemsBean> getOrderItems() {
                return OrderItems;
            }

            public static class OrderGroupBean {
                private int Id;
                private String Group_No;
                /**
                 * The group's own amount, read as sent; it is not computed from the items.
                 */
                private double Total_Price;
                private String Add_Date;

                public int getId() {
                    return Id;
                }

                public String getGroup_No() {
                    return Group_No;
                }

                public double getTotal_Price() {
                    return Total_Price;
                }

                public String getAdd_Date() {
                    return Add_Date;
                }
            }

            public static class OrderItemsBean {
                private int Id;
                private String Order_No;
                private String Manuf_Name;
                /**
                 * State is free text, so any branching on it compares strings.
                 */
                private String State;
                private double Total_Price;
                /**
                 * Reuses the product type of the order-detail reply, so changing that type changes
                 * these lists too.
                 */
                private List<MyOrderDetailBean.DataBean.ProductsBean> Products;

                public int getId() {
                    return Id;
                }

                public String getOrder_No() {
                    return Order_No;
                }

                public String getManuf_Name() {
                    return Manuf_Name;
                }

                public String getState() {
                    return State;
                }

                public double getTotal_Price() {
                    return Total_Price;
                }

                public List<MyOrderDetailBean.DataBean.ProductsBean> getProducts() {
                    return Products;
                }
            }
        }
    }
}
