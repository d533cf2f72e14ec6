// A stand-in for BaseRecyclerViewAdapterHelper 2.x's listener.OnItemChildClickListener, written
// from its callers: added with RecyclerView.addOnItemTouchListener, it is told of clicks on the
// child views a row registered with BaseViewHolder.addOnClickListener (BaseQuickAdapter hands
// them on); it never takes touches from the rows.
package com.chad.library.adapter.base.listener;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemChildClickListener implements RecyclerView.OnItemTouchListener {
    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
