/*
 * Item click listener set on the strategy grid; it passes only the tapped position on to
 * CommunityStrategyCard.onItemClicked and drops the parent, view and row id.
 */
package com.torneza.android.community.view.card;

class CommunityStrategyCard$$ViewBinder$1 implements android.widget.AdapterView.OnItemClickListener {
    final CommunityStrategyCard$$ViewBinder binder;
    final CommunityStrategyCard target;

    CommunityStrategyCard$$ViewBinder$1(CommunityStrategyCard$$ViewBinder binder, CommunityStrategyCard communityStrategyCard) {
        this.binder = binder;
        this.target = communityStrategyCard;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        this.target.onItemClicked(position);
    }
}
