/*
 * Scrolls the recommended list when a row's cancel image is tapped so the row sits in a visible
 * spot.
 */
package com.torneza.android.newim.activity;

import com.torneza.android.newim.view.adapter.SelectedMessageAdapter;

class SelectedMessageListActivity$4 implements SelectedMessageAdapter.OnCancelImageClickedListener {
    final SelectedMessageListActivity activity;

    SelectedMessageListActivity$4(final SelectedMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelImageClicked(SelectedMessageAdapter.ViewHolder holder) {
        if (holder != null && holder.mRlSelectedItemTop != null) {
            // A negative top means the row is partly above the list. Scrolling by that negative
            // amount brings its top edge back to the top of the list.
            int translationY = holder.mRlSelectedItemTop.getTop();// 到顶部的距离
            if (translationY < 0) {// 向上滚动了一部分
                activity.mRvSelectedView.smoothScrollBy(0, translationY);
            } else {
                int displayHeight = activity.mRvSelectedView.getHeight();
                // Otherwise the row is moved up to 200 pixels above the vertical middle. For
                // example, a 1000-pixel list gives a margin of 300, so a row at 500 scrolls by
                // 200, and a row at 250 does not move.
                final int margin = displayHeight / 2 - 200;
                if (translationY - margin > 0) {
                    activity.mRvSelectedView.smoothScrollBy(0, translationY - margin);
                }
            }
        }
    }
}
