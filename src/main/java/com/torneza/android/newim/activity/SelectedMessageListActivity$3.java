/*
 * Item animator for the recommended list that slides a removed row out to the left instead of
 * fading it. It is installed by initItemAnimator before the adapter is set.
 */
package com.torneza.android.newim.activity;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

class SelectedMessageListActivity$3 extends DefaultItemAnimator {
    final SelectedMessageListActivity activity;

    SelectedMessageListActivity$3(final SelectedMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        if (holder != null && holder.itemView != null) {
            // The row moves left by the full width of its root view, so it leaves the screen
            // completely. Because the animation is started here, the removal is reported finished
            // only in the end action.
            ViewCompat.animate(holder.itemView).translationX(-holder.itemView.getRootView().getWidth()).setDuration(getRemoveDuration()).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // The row goes back to its place before the recycler reuses it.
                    ViewCompat.setTranslationX(holder.itemView, 0);
                    dispatchRemoveFinished(holder);
                }
            }).start();
            // Returning true tells RecyclerView that this animator will report the removal itself
            // through dispatchRemoveFinished. A null holder or item view returns false and is not
            // animated.
            return true;
        }
        return false;
    }
}
