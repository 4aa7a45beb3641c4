/*
 * Binds the single title text view of one tab row holder, and clears it on unbind.
 */
package com.torneza.android.community.view.card;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SurroundingFacilityCard$TabTextAdapter$ViewHolder$$ViewBinder<T extends SurroundingFacilityCard.TabTextAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public SurroundingFacilityCard$TabTextAdapter$ViewHolder$$ViewBinder() {
    }

    /**
     * Missing or wrongly typed views fail here with the quoted field name.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvTitleTab = (TextView)finder.castView((View)finder.findRequiredView(source, 2131756807, "field \'mTvTitleTab\'"), 2131756807, "field \'mTvTitleTab\'");
    }

    public void unbind(T target) {
        target.mTvTitleTab = null;
    }
}
