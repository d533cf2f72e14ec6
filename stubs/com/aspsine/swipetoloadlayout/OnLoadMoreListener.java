// A stand-in for the SwipeToLoadLayout library's OnLoadMoreListener, written from its callers.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
