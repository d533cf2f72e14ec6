/*
 * Wires LotteryPrizeListActivity's views and back click for ButterKnife. The constructor looks up
 * the list and the swipe layout as optional views and rl_next as a required one. It routes clicks
 * on layout_back through a debouncing listener to the activity's onClick. unbind nulls those
 * fields and removes the click listener, and it may run only once per binding.
 */
package com.example.nyapp.activity.lottery;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;

public class LotteryPrizeListActivity_ViewBinding implements Unbinder {
    private LotteryPrizeListActivity target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View view7f0802ec;

    @UiThread
    public LotteryPrizeListActivity_ViewBinding(LotteryPrizeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LotteryPrizeListActivity_ViewBinding(final LotteryPrizeListActivity target, View source) {
        this.target = target;


        // Optional lookups leave the field null, instead of throwing, when the layout lacks the
        // id.
        target.mSwipeTarget = Utils.findOptionalViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findOptionalViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        // Required lookup throws if rl_next is absent from the layout.
        target.mRlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'mRlNext'", RelativeLayout.class);
        View view;


        view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
        view7f0802ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        LotteryPrizeListActivity target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSwipeTarget = null;
        target.mSwipeToLoadLayout = null;
        target.mRlNext = null;

        view7f0802ec.setOnClickListener(null);
        view7f0802ec = null;
    }
}
