package com.torneza.android.secondhouse.view;

import android.view.View;

/**
 * Holds the community id captured when the listener was attached.
 */
class NoDataRecommendView$1 implements View.OnClickListener {
    final NoDataRecommendView this$0;
    final String val$communityId;

    NoDataRecommendView$1(NoDataRecommendView this$0, String communityId) {
        this.this$0 = this$0;
        this.val$communityId = communityId;
    }

    @Override
    public void onClick(View view) {
        this.this$0.toggleFollow(this.val$communityId);
    }
}
