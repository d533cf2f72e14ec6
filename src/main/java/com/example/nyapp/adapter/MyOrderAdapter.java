/*
 * Renders one order group per row. For each order in the group, convert inflates a block showing
 * manufacturer, state and total, with nested product rows and an action chosen by state. Tapping a
 * block opens OrderDetailActivity. Action taps go to MyOrderActivity.showDialog, and the group's
 * all-pay button is reported through the adapter's child-click mechanism. Every order block is
 * rebuilt on each bind.
 */
package com.example.nyapp.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.activity.order.MyOrderActivity;
import com.example.nyapp.activity.order.OrderDetailActivity;
import com.example.nyapp.classes.MyOrderBean;
import com.example.nyapp.classes.MyOrderDetailBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;

/**
 * 我的订单：每行一组订单，组内每单一块（商品、状态、按状态的操作，点开看详情）；组内有待付的单时可全部支付。
 */
public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean.DataBean.OrdersBean, BaseViewHolder> {

    /**
     * Serves as the context for inflation and image loading, and as the receiver of action and
     * detail clicks. The user argument to the constructor is not kept.
     */
    private final MyOrderActivity mActivity;

    public MyOrderAdapter(MyOrderActivity activity, User user, List<MyOrderBean.DataBean.OrdersBean> data) {
        super(R.layout.rcy_my_order_item, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.DataBean.OrdersBean item) {
        MyOrderBean.DataBean.OrdersBean.OrderGroupBean group = item.getOrderGroup();
        // OR-ed over every order in the group, so one unpaid order is enough. For example, states
        // 已发货 and 待支付 give true.
        boolean canPay = false;
        LinearLayout llOrderItems = helper.getView(R.id.ll_orderItems);
        // Holders are recycled, so blocks from a previously bound group must go first; otherwise
        // blocks would pile up.
        llOrderItems.removeAllViews();
        for (MyOrderBean.DataBean.OrdersBean.OrderItemsBean order : item.getOrderItems()) {
            String state = order.getState();
            boolean unpaid = "待支付".equals(state) || "待改运费".equals(state);
            canPay |= unpaid;
            View orderView = LayoutInflater.from(mActivity).inflate(R.layout.rcy_my_order_child, llOrderItems, false);
            ((TextView) orderView.findViewById(R.id.tv_manufName)).setText(order.getManuf_Name());
            ((TextView) orderView.findViewById(R.id.tv_state)).setText(state);
            ((TextView) orderView.findViewById(R.id.tv_orderMoney)).setText("¥" + DoubleUtils.format2decimals(order.getTotal_Price()));
            LinearLayout llProducts = orderView.findViewById(R.id.ll_products);
            // No clearing is needed here because orderView was just inflated.
            for (MyOrderDetailBean.DataBean.ProductsBean product : order.getProducts()) {
                View proItem = LayoutInflater.from(mActivity).inflate(R.layout.rcy_order_item3, llProducts, false);
                // The marker shows only for products whose Item_Type is 3 and is gone for all
                // others.
                proItem.findViewById(R.id.view_special).setVisibility(product.getItem_Type() == 3 ? View.VISIBLE : View.GONE);
                MyGlideUtils.loadImage(mActivity, product.getPicUrl(), proItem.findViewById(R.id.iv_product));
                ((TextView) proItem.findViewById(R.id.tv_Name)).setText(product.getName());
                ((TextView) proItem.findViewById(R.id.tv_price)).setText("¥" + product.getPrice());
                ((TextView) proItem.findViewById(R.id.tv_spec)).setText(product.getSpec());
                ((TextView) proItem.findViewById(R.id.tv_count)).setText("x" + product.getCount());
                llProducts.addView(proItem);
            }
            // 按状态的操作：待支付、待改运费可取消，已发货可确认收货，已完成、已取消可删除
            TextView tvAction = orderView.findViewById(R.id.tv_action);
            // Any state outside the mapped ones gives null, which hides the action view; its
            // listener is still set but cannot be tapped while the view is gone.
            String action = unpaid ? "取消订单" : "已发货".equals(state) ? "确认收货"
                    : "已完成".equals(state) || "已取消".equals(state) ? "删除订单" : null;
            tvAction.setVisibility(action == null ? View.GONE : View.VISIBLE);
            tvAction.setText(action);
            // The prompt is built from the action text, for example "确定要删除订单吗？". The activity also
            // gets the state and order ID to decide which operation to run.
            tvAction.setOnClickListener(v -> mActivity.showDialog("确定要" + action + "吗？", state, order.getId()));
            // Each lambda captures the order of its own loop pass, so every block opens its own
            // detail page.
            orderView.setOnClickListener(v -> mActivity.startActivity(new Intent(mActivity, OrderDetailActivity.class)
                    .putExtra("id", order.getId())));
            llOrderItems.addView(orderView);
        }
        // The all-pay button is visible only when canPay is true. Its clicks reach the adapter's
        // item-child click listener rather than a handler here.
        helper.setText(R.id.tv_groupNo, "订单号：" + group.getGroup_No() + "\n" + group.getAdd_Date())
                .setText(R.id.tv_groupMoney, "合计：¥" + DoubleUtils.format2decimals(group.getTotal_Price()))
                .setGone(R.id.btn_allPay, canPay)
                .addOnClickListener(R.id.btn_allPay);
    }
}
