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
            ViewCompat.animate(holder.itemView).translationX(-holder.itemView.getRootView().getWidth()).setDuration(getRemoveDuration()).start();
            return true;
        }
        return false;
    }
}
