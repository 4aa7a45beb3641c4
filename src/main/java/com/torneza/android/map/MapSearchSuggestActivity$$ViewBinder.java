/*
 * Binds MapSearchSuggestActivity's search view, main scroll view and fragment container to their
 * fields by view id, with findRequiredView throwing if a view is absent; unbind sets all three
 * fields back to null.
 */
package com.torneza.android.map;

import android.view.View;

import butterknife.ButterKnife;

public class MapSearchSuggestActivity$$ViewBinder<T extends MapSearchSuggestActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131755544, "field 'mSearchView'");
        target.mSearchView = finder.castView(view, 2131755544, "field 'mSearchView'");
        view = finder.findRequiredView(source, 2131755543, "field 'mSvMain'");
        target.mSvMain = finder.castView(view, 2131755543, "field 'mSvMain'");
        view = finder.findRequiredView(source, 2131755545, "field 'mFlFragmentNewhouseSearch'");
        target.mFlFragmentNewhouseSearch = finder.castView(view, 2131755545, "field 'mFlFragmentNewhouseSearch'");
    }

    @Override
    public void unbind(T target) {
        // Clears the references so the activity no longer holds the views.
        target.mSearchView = null;
        target.mSvMain = null;
        target.mFlFragmentNewhouseSearch = null;
    }
}
