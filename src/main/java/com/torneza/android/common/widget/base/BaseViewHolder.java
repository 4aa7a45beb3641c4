package com.torneza.android.common.widget.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;

import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * Row holder of a {@link BaseRVAdapter}: inflates its layout, binds its views with ButterKnife and
 * hands each item to its bind hook ({@code onBind}, {@code bindData} or {@code onBindData}, as the
 * subclass names it).
 */
public class BaseViewHolder<T> extends android.support.v7.widget.RecyclerView.ViewHolder {
    private final Context context;

    public BaseViewHolder(Context context, ViewGroup parent, int layoutId) {
        this(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public Context getContext() {
        return context;
    }

    /** Called by the adapter for each row. */
    void bindItem(T data, int position, int itemCount, OnRVItemClickListener itemClickListener,
                  OnRVItemLongClickListener itemLongClickListener) {
        onBind(data, position, itemCount, itemClickListener, itemLongClickListener);
        bindData(data, position, itemCount, itemClickListener, itemLongClickListener);
        onBindData(data, position, itemCount, itemClickListener, itemLongClickListener);
    }

    protected void onBind(T data, int position, int itemCount, OnRVItemClickListener itemClickListener,
                          OnRVItemLongClickListener itemLongClickListener) {
    }

    protected void bindData(T data, int position, int itemCount, OnRVItemClickListener itemClickListener,
                            OnRVItemLongClickListener itemLongClickListener) {
    }

    protected void onBindData(T data, int position, int itemCount, OnRVItemClickListener itemClickListener,
                              OnRVItemLongClickListener itemLongClickListener) {
    }

    protected void displayImage(String url, ImageView imageView) {
        LJImageLoader.getInstance().loadUrl(url, imageView);
    }

    /** Tags a view with its analytics event id and extra values. */
    protected void setViewEvent(View view, String eventId, HashMap<String, String> extras) {
        if (view == null) {
            return;
        }
        view.setTag(eventId);
        view.setContentDescription(extras == null ? eventId : eventId + extras);
    }
}
