// A stand-in for the HeaderViewAdapter library's HeaderRecyclerView, written from its callers:
// a RecyclerView whose header views show above the adapter's rows and footer views below them,
// each a whole row of a grid; they stay across setAdapter.
package com.donkingliang.headerviewadapter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HeaderRecyclerView extends RecyclerView {
    private static final int HEADER = -1_000_000, FOOTER = -2_000_000;
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();
    private Adapter mInner;
    private Wrapper mWrapper;

    public HeaderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        mHeaders.add(view);
        if (mWrapper != null) mWrapper.notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        mFooters.add(view);
        if (mWrapper != null) mWrapper.notifyDataSetChanged();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mInner = adapter;
        mWrapper = adapter == null ? null : new Wrapper(adapter);
        super.setAdapter(mWrapper);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int row = position - mHeaders.size();
                    boolean own = mInner != null && row >= 0 && row < mInner.getItemCount();
                    return own ? 1 : grid.getSpanCount();
                }
            });
        }
        super.setLayoutManager(layout);
    }

    /** Headers, then the wrapped adapter's rows, then footers. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private class Wrapper extends Adapter<ViewHolder> {
        private final Adapter mAdapter;

        Wrapper(Adapter adapter) {
            mAdapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mHeaders.size() + mAdapter.getItemCount() + mFooters.size();
        }

        @Override
        public int getItemViewType(int position) {
            int row = position - mHeaders.size();
            if (row < 0) return HEADER + position;
            if (row >= mAdapter.getItemCount()) return FOOTER + row - mAdapter.getItemCount();
            return mAdapter.getItemViewType(row);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType >= HEADER + mHeaders.size() || viewType < FOOTER) {
                return mAdapter.onCreateViewHolder(parent, viewType);
            }
            // a box for the header or footer view, which is moved into the box that shows it
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(box) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int row = position - mHeaders.size();
            if (row >= 0 && row < mAdapter.getItemCount()) {
                mAdapter.onBindViewHolder(holder, row);
                return;
            }
            View view = row < 0 ? mHeaders.get(position) : mFooters.get(row - mAdapter.getItemCount());
            ViewGroup box = (ViewGroup) holder.itemView;
            if (view.getParent() != box) {
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                box.removeAllViews();
                box.addView(view);
            }
        }
    }
}
