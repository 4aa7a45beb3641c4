/*
 * Follow-button click handler. It keeps the community id captured when recommendations were shown
 * and passes it to toggleFollow, which picks follow or unfollow.
 */
package com.torneza.android.secondhouse.view;

import android.view.View;

class NoDataRecommendView$1 implements View.OnClickListener {
    final NoDataRecommendView noDataRecommendView;
    final String communityId;

    NoDataRecommendView$1(NoDataRecommendView noDataRecommendView, String communityId) {
        this.noDataRecommendView = noDataRecommendView;
        this.communityId = communityId;
    }

    @Override
    public void onClick(View view) {
        this.noDataRecommendView.toggleFollow(this.communityId);
    }
}
