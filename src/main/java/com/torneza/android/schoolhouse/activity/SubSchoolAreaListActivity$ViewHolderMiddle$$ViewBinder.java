/*
 * Binds and clears the middle-school row holder's single name text view, found by id in the row
 * view.
 */
package com.torneza.android.schoolhouse.activity;

import android.view.View;

import com.torneza.view.MyTextView;

public class SubSchoolAreaListActivity$ViewHolderMiddle$$ViewBinder<T extends SubSchoolAreaListActivity.ViewHolderMiddle> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * The same id is bound in the primary-school holder, so both row types can share one row
     * layout.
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
