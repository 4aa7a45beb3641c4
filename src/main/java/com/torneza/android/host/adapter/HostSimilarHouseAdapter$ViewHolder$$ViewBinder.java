/*
 * Connects a similar-house view holder to its row views by id. bind looks up each of the six views
 * through the finder and assigns it to the matching holder field, and unbind clears those same
 * fields. bind has to run before the holder fills any data, because every field starts out unset.
 */
package com.torneza.android.host.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.android.R;

public class HostSimilarHouseAdapter$ViewHolder$$ViewBinder<T extends HostSimilarHouseAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted field name is the description findRequiredView uses when the id is not found.
        // castView then casts the found view to the field's type.
        target.mPic = finder.castView((View) finder.findRequiredView(source, R.id.pic, "field 'mPic'"), R.id.pic, "field 'mPic'");
        target.mtype = finder.castView((View) finder.findRequiredView(source, R.id.type, "field 'mtype'"), R.id.type, "field 'mtype'");
        target.mDesc = finder.castView((View) finder.findRequiredView(source, R.id.desc, "field 'mDesc'"), R.id.desc, "field 'mDesc'");
        target.mCommunity = finder.castView((View) finder.findRequiredView(source, R.id.community, "field 'mCommunity'"), R.id.community, "field 'mCommunity'");
        target.mTotal = finder.castView((View) finder.findRequiredView(source, R.id.total, "field 'mTotal'"), R.id.total, "field 'mTotal'");
        target.mUnit = finder.castView((View) finder.findRequiredView(source, R.id.unit, "field 'mUnit'"), R.id.unit, "field 'mUnit'");
    }

    @Override
    public void unbind(T target) {
        // Setting each field to null drops the holder's references to the row views once the row
        // is unbound.
        target.mPic = null;
        target.mtype = null;
        target.mDesc = null;
        target.mCommunity = null;
        target.mTotal = null;
        target.mUnit = null;
    }
}
