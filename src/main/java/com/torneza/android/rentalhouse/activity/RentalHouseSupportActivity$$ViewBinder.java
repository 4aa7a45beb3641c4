/*
 * Fills RentalHouseSupportActivity's title bar and recycler view from the required ids title_bar
 * and rv_recyclerView; a missing or mistyped view fails bind. Unbind nulls both fields.
 */
package com.torneza.android.rentalhouse.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.view.MyTitleBar;

public class RentalHouseSupportActivity$$ViewBinder<T extends RentalHouseSupportActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTbTitleBar = (MyTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTbTitleBar'"), R.id.title_bar, "field 'mTbTitleBar'");
        target.mRvRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_recyclerView, "field 'mRvRecyclerView'"), R.id.rv_recyclerView, "field 'mRvRecyclerView'");
    }

    /**
     * Clears the same two fields bind set.
     */
    @Override
    public void unbind(T target) {
        target.mTbTitleBar = null;
        target.mRvRecyclerView = null;
    }
}
