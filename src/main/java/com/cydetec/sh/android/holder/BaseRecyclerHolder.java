/*
 * Plain RecyclerView holder that carries one typed data item, set and read by callers, with a
 * refresh hook that does nothing unless overridden.
 */
package com.cydetec.sh.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecyclerHolder<T> extends RecyclerView.ViewHolder {



    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }


    public void refresh(){};

    private T data;


    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
