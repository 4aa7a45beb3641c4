/*
 * Inflates a layout chosen by the subclass into a parent at construction, hands the inflated root
 * to the subclass for setup, and offers helpers that start activities from the held context.
 * getLayoutId and initViews run inside this constructor, before any subclass constructor body, so
 * those overrides cannot rely on fields the subclass assigns in its own constructor.
 */
package com.torneza.android.common.detail.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 每个区域的view控件
 */
public abstract class BaseCard {
    private Context context;

    private View rootView;

    public BaseCard(Context context, @NonNull ViewGroup parentView) {
        // Defaults to not attaching, so the caller must add getRootView() to a parent itself.
        this(context, parentView, false);
    }

    public BaseCard(Context context, @NonNull ViewGroup parentView, boolean attachToRoot) {
        this.context = context;
        inflateView(context, parentView, attachToRoot);
    }

    private void inflateView(Context context, ViewGroup parentView, boolean attachToRoot) {
        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutId = getLayoutId();
        // When attachToRoot is true, inflate returns the parent rather than the layout's own root,
        // so rootView and the view given to initViews would be parentView.
        rootView = inflater.inflate(layoutId, parentView, attachToRoot);
        initViews(rootView);
    }

    protected abstract void initViews(View view);

    protected abstract int getLayoutId();

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return context;
    }

    public void startActivityWithData(Class<?> cls, Bundle data) {
        Intent intent = new Intent(getContext(), cls);
        // The whole bundle goes under the single extra key "intentData", so the receiving activity
        // must read it back as one Bundle rather than as separate extras.
        intent.putExtra("intentData", data);
        getContext().startActivity(intent);
    }

    protected void startActivity2(Class<?> cls) {
        Intent intent = new Intent(getContext(), cls);
        getContext().startActivity(intent);
    }
}
