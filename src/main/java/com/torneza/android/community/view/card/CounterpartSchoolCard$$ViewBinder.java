/*
 * Binder that finds the card's title and list views by id inside the source and stores them in the
 * target's fields. unbind clears both fields so the card no longer holds those views.
 */
package com.torneza.android.community.view.card;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.android.R;

public class CounterpartSchoolCard$$ViewBinder<T extends CounterpartSchoolCard> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the layout lacks this id.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.list_layout, "field 'mListLayout'");
        target.mListLayout = finder.castView(view, R.id.list_layout, "field 'mListLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mListLayout = null;
    }
}
