/*
 * Fills the two text fields of a CurrentDealInfoAdapter row holder from its row view, and clears
 * them again on unbind.
 */
package com.torneza.android.tradedhouse.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torneza.android.R;

public class CurrentDealInfoAdapter$ViewHolder$$ViewBinder<T extends CurrentDealInfoAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is missing from the row layout, and the quoted field
        // name appears in that error message.
        target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mTvValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
    }

    @Override
    public void unbind(T target) {
        target.mTvName = null;
        target.mTvValue = null;
    }
}
