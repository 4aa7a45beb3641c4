/*
 * Fills NewHouseWebView's two view fields from the layout in bind and sets them back to null in
 * unbind.
 */
package com.cydetec.sh.android.activity;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of NewHouseWebView (ButterKnife.bind).
 */
public class NewHouseWebView$$ViewBinder<T extends NewHouseWebView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
        view = finder.findRequiredView(source, R.id.lyt_shanghai, "field 'lytShanghai'");
        target.lytShanghai = finder.castView(view, R.id.lyt_shanghai, "field 'lytShanghai'");
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
        target.lytShanghai = null;
    }
}
