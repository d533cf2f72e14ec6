// A stand-in for the SwipeToLoadLayout library's layout, written from its callers: it holds the
// children swipe_refresh_header (above), swipe_target and swipe_load_more_footer (below). Pulling
// the target down from its top refreshes, pulling it up at its end loads more; setRefreshing(true)
// and setLoadingMore(true) do the same from code.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {
    private View mHeader, mTarget, mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing, mLoadingMore;
    /** How far the target is moved: down (positive) to show the header, up to show the footer. */
    private int mOffset;
    private float mDownY;
    /** The pull under way: 1 down (refresh), -1 up (load more), 0 none. */
    private int mPull;
    private final int mTouchSlop;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeader = findViewById(R.id.swipe_refresh_header);
        mTarget = findViewById(R.id.swipe_target);
        mFooter = findViewById(R.id.swipe_load_more_footer);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    /**
     * This stub moves the target at once and calls onRefresh immediately; SwipeToLoadLayout
     * scrolls the header into place with an animation first.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing == mRefreshing) return;
        mRefreshing = refreshing;
        moveTo(0);
        if (refreshing) {
            if (mHeader instanceof RefreshHeaderView) ((RefreshHeaderView) mHeader).onRefreshing();
            if (mRefreshListener != null) mRefreshListener.onRefresh();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore == mLoadingMore) return;
        mLoadingMore = loadingMore;
        moveTo(0);
        if (loadingMore && mLoadMoreListener != null) mLoadMoreListener.onLoadMore();
    }

    private int height(View view) {
        return view == null ? 0 : view.getMeasuredHeight();
    }

    /** The pull that starts a refresh or a load. */
    private int threshold(View view) {
        return Math.max(height(view), (int) (48 * getResources().getDisplayMetrics().density));
    }

    private void moveTo(int offset) {
        mOffset = offset;
        requestLayout();
    }

    /** A drag down from the target's top, or up at its end, once it passes the touch slop. */
    private int pullOf(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (mTarget == null || mRefreshing || mLoadingMore) return 0;
        if (dy > mTouchSlop && mRefreshListener != null && !mTarget.canScrollVertically(-1)) return 1;
        if (dy < -mTouchSlop && mLoadMoreListener != null && !mTarget.canScrollVertically(1)) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mPull == 0) {
            mPull = pullOf(ev);
        }
        return mPull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPull == 0) mPull = pullOf(ev);
                if (mPull != 0) {
                    float dy = (ev.getY() - mDownY) / 2;
                    moveTo(dy * mPull > 0 ? (int) dy : 0);
                    if (mHeader instanceof RefreshHeaderView) {
                        ((RefreshHeaderView) mHeader).onPull(mOffset >= threshold(mHeader));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mPull == 1 && mOffset >= threshold(mHeader)) {
                    setRefreshing(true);
                } else if (mPull == -1 && -mOffset >= threshold(mFooter)) {
                    setLoadingMore(true);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                mPull = 0;
                // The target snaps back here with no animation, whereas the library scrolls it
                // back.
                moveTo(0);
                return true;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(width, child == mTarget ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = mRefreshing ? height(mHeader) : mLoadingMore ? -height(mFooter) : mOffset;
        int left = getPaddingLeft(), top = getPaddingTop() + offset, bottom = b - t - getPaddingBottom() + offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (child == mHeader) {
                child.layout(left, top - h, left + w, top);
            } else if (child == mFooter) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top, left + w, bottom);
            }
        }
    }
}
