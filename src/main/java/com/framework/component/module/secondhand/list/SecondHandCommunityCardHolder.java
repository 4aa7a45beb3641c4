/*
 * Wraps a `SecondhandListCommunityCard` as a list row holder, forwarding bound data to the card
 * and hiding its divider when bound as the last item.
 */
package com.framework.component.module.secondhand.list;

import android.view.View;

import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.cydetec.sh.android.utils.UIUtils;

public class SecondHandCommunityCardHolder extends PullBaseViewHolder{
    private SecondhandListCommunityCard card;

    public SecondHandCommunityCardHolder() {
        // The card is built with the context from `UIUtils.getContext()`, not with a caller's
        // context.
        super(new SecondhandListCommunityCard(UIUtils.getContext()));
        card = (SecondhandListCommunityCard) itemView;
    }
    @Override
    protected void initViews(View view) {

    }

    /**
     * The raw holder type makes the bound data an `Object`, which the card's `bindData` receives
     * unchanged.
     */
    @Override
    public void bindData(Object data) {
        card.bindData(data);
    }

    @Override
    public void onLastItemBound() {
        card.setDividerVisible(false);
    }
}
