/*
 * Binds and clears the primary-school row holder's single name text view, found by id in the row
 * view.
 */
package com.torneza.android.schoolhouse.activity;

import android.view.View;

import com.torneza.view.MyTextView;

public class SubSchoolAreaListActivity$ViewHolderPrimary$$ViewBinder<T extends SubSchoolAreaListActivity.ViewHolderPrimary> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * ButterKnife's findRequiredView throws if the inflated row layout lacks this id, instead of
     * leaving tvName null.
     */
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
        target.tvName = (MyTextView)finder.castView((View)finder.findRequiredView(source, 2131755680, "field 'tvName'"), 2131755680, "field 'tvName'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
    }
}
