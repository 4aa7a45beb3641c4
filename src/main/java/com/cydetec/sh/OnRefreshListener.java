package com.cydetec.sh;

/** A pulled list's two requests: load it again from the top, or load its next page. */
public interface OnRefreshListener {
    void onRefresh();

    void onLoadMore();
}
