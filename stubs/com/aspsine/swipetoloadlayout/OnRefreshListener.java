// A stand-in for the SwipeToLoadLayout library's OnRefreshListener, written from its callers.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
