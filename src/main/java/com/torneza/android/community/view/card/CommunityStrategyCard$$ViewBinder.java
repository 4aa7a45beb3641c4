/*
 * Binds the four views of a CommunityStrategyCard through ButterKnife's Finder: title, content
 * text, strategy grid and bottom text. It also wires the grid's item clicks to the card's
 * onItemClicked. unbind nulls all four fields.
 */
package com.torneza.android.community.view.card;

import com.torneza.android.R;

public class CommunityStrategyCard$$ViewBinder<T extends com.torneza.android.community.view.card.CommunityStrategyCard> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.mTvTitle = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvContent = (com.torneza.view.MyTextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
        // The grid is looked up once and used twice. It is cast into mGvStrategy, and the same
        // view, cast to AdapterView, receives the item click listener.
        android.view.View view = (android.view.View) finder.findRequiredView(source, R.id.gv_strategy, "field 'mGvStrategy' and method 'onItemClicked'");
        target.mGvStrategy = (com.torneza.view.MyGridView) finder.castView(view, R.id.gv_strategy, "field 'mGvStrategy'");
        ((android.widget.AdapterView<?>) view).setOnItemClickListener(new com.torneza.android.community.view.card.CommunityStrategyCard$$ViewBinder$1(this, target));
        target.mTvCardBottom = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_card_bottom, "field 'mTvCardBottom'"), R.id.tv_card_bottom, "field 'mTvCardBottom'");
    }

    /**
     * Only the fields are cleared here; the grid view keeps the item click listener set during
     * bind.
     */
    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mGvStrategy = null;
        target.mTvCardBottom = null;
    }
}
