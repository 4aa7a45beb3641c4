/*
 * Fills a tag row holder's tv_name from the row's tv_tag view on bind and clears it on unbind.
 */
package com.torneza.android.qaIndex;

import android.view.View;

import com.torneza.android.R;

import butterknife.ButterKnife;

/**
 * Binds the tag row holder's name field from the row view.
 */
public class AskCommitActivity$ViewHolder$$ViewBinder<T extends AskCommitActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A required view: a row without tv_tag fails here, and the message names the field
        // tv_name.
        View view = finder.findRequiredView(source, R.id.tv_tag, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_tag, "field 'tv_name'");
    }

    @Override
    public void unbind(T target) {
        target.tv_name = null;
    }
}
