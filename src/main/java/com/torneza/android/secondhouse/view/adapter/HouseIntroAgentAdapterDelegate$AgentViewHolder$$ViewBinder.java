/*
 * Fills the five view fields of AgentViewHolder from a view source through ButterKnife's Finder,
 * and sets them back to null on unbind.
 */
package com.torneza.android.secondhouse.view.adapter;

import butterknife.ButterKnife;
import butterknife.ButterKnife.ViewBinder;

public class HouseIntroAgentAdapterDelegate$AgentViewHolder$$ViewBinder<T extends HouseIntroAgentAdapterDelegate.AgentViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is missing and uses the quoted field name in its
        // error; castView converts the view to the field's declared type.
        target.mIvAgentIcon = finder.castView(finder.findRequiredView(source, 2131755206, "field 'mIvAgentIcon'"), 2131755206, "field 'mIvAgentIcon'");
        target.mTvAgentName = finder.castView(finder.findRequiredView(source, 2131755207, "field 'mTvAgentName'"), 2131755207, "field 'mTvAgentName'");
        target.mTvAgentDesc = finder.castView(finder.findRequiredView(source, 2131755697, "field 'mTvAgentDesc'"), 2131755697, "field 'mTvAgentDesc'");
        target.mIvAgentChat = finder.castView(finder.findRequiredView(source, 2131756262, "field 'mIvAgentChat'"), 2131756262, "field 'mIvAgentChat'");
        target.mIvAgentTele = finder.castView(finder.findRequiredView(source, 2131756263, "field 'mIvAgentTele'"), 2131756263, "field 'mIvAgentTele'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding drops the holder's references to the views it bound.
        target.mIvAgentIcon = null;
        target.mTvAgentName = null;
        target.mTvAgentDesc = null;
        target.mIvAgentChat = null;
        target.mIvAgentTele = null;
    }
}
