package com.cydetec.sh.android.holder;

import android.view.View;

/**
 * 错误的Holder
 */
public class ErrRecyclerHolder extends BaseHolder4Recy<Integer> {

    public ErrRecyclerHolder(View itemView) {
        super(itemView);
    }

    /**
     * Returns null because this holder builds no row view of its own, and refresh draws
     * nothing for the Integer data.
     */
    @Override
    public View createItemView() {
        return null;
    }

    @Override
    public void refresh() {

    }
}
