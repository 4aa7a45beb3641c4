/*
 * Binds the order detail screen's R.id.titleBar view into the activity's mTitleBar field, and
 * clears that field again on unbind.
 */
package com.torneza.android.houseshowing;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.view.MyTitleBar;

public class HouseShowingOrderDetailActivity$$ViewBinder<T extends HouseShowingOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the layout lacks titleBar, so a successful bind never
        // leaves the field null.
        target.mTitleBar = (MyTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
    }
}
