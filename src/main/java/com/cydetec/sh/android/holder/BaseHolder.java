package com.cydetec.sh.android.holder;

import android.view.View;

/**
 * One row (or page) view and the item it shows: the view is built once by initView(), and each
 * setData() shows the new item through refreshView().
 */
public abstract class BaseHolder<T> {

    public View view;
    private T data;

    public BaseHolder() {
        view = initView();
        if (view != null) view.setTag(this);
    }

    /** Builds the view and looks up its children. */
    public abstract View initView();

    /** Shows getData() in the view. */
    public abstract void refreshView();

    public void setData(T data) {
        this.data = data;
        refreshView();
    }

    public T getData() {
        return data;
    }

    public View getContentView() {
        return view;
    }
}
