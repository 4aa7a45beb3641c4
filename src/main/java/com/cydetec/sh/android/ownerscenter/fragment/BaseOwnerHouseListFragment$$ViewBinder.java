/*
 * Attaches the owner list fragment's five views to its fields and clears them again: bind finds
 * each id in source through the finder and casts it to the field's type, and unbind sets the same
 * five fields to null.
 */
package com.cydetec.sh.android.ownerscenter.fragment;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of BaseOwnerHouseListFragment (ButterKnife.bind).
 */
public class BaseOwnerHouseListFragment$$ViewBinder<T extends BaseOwnerHouseListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when source has no view with this id, and castView throws when
        // the view's type doesn't fit the field; the quoted text only names the field in that
        // error.
        view = finder.findRequiredView(source, R.id.list_recy, "field 'listRecy'");
        target.listRecy = finder.castView(view, R.id.list_recy, "field 'listRecy'");
        view = finder.findRequiredView(source, R.id.list_swip, "field 'listSwip'");
        target.listSwip = finder.castView(view, R.id.list_swip, "field 'listSwip'");
        view = finder.findRequiredView(source, R.id.list_loading, "field 'list_loading'");
        target.list_loading = finder.castView(view, R.id.list_loading, "field 'list_loading'");
        view = finder.findRequiredView(source, R.id.list_no_net, "field 'list_no_net'");
        target.list_no_net = finder.castView(view, R.id.list_no_net, "field 'list_no_net'");
        view = finder.findRequiredView(source, R.id.list_owner_no_data, "field 'list_owner_no_data'");
        target.list_owner_no_data = finder.castView(view, R.id.list_owner_no_data, "field 'list_owner_no_data'");
    }

    @Override
    public void unbind(T target) {
        // After unbind these fields are null, so the fragment must not touch them until bind runs
        // again.
        target.listRecy = null;
        target.listSwip = null;
        target.list_loading = null;
        target.list_no_net = null;
        target.list_owner_no_data = null;
    }
}
