package com.torneza.android.secondhouse.view;

import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;

import retrofit2.Response;

/**
 * Handles the follow or unfollow result. The context must be a BaseActivity.
 */
class NoDataRecommendView$3 extends LinkCallbackAdapter<BaseResultInfo> {
    final NoDataRecommendView this$0;
    final String val$communityId;

    NoDataRecommendView$3(NoDataRecommendView this$0, String communityId) {
        this.this$0 = this$0;
        this.val$communityId = communityId;
    }

    @Override
    public void onResponse(BaseResultInfo result, Response<?> response, Throwable error) {
        ((BaseActivity)this.this$0.getContext()).mProgressBar.dismiss();
        // The progress bar is dismissed for every outcome. A null result shows a fixed toast and
        // leaves followed unchanged.
        if(result != null) {
            // Only errno 0 flips the state. The event then reports the community id and the new
            // state as 1 or 0.
            if(result.errno == 0) {
                NoDataRecommendView outer = this.this$0;
                outer.followed = !outer.followed;
                this.this$0.updateFollowButton();
                DigUploadHelper.uploadTwoArgEventF(this.val$communityId, String.valueOf(this.this$0.followed?1:0));
            } else {
                ToastUtil.showErrorInfo(result);
            }
        } else {
            ToastUtil.showToast(2131298015);
        }
    }
}
