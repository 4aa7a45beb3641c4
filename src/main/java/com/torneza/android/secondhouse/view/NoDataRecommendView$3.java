/*
 * Callback for the follow or unfollow request. It always dismisses the activity's progress bar
 * first. On errno 0 it flips the followed flag, refreshes the button and logs the community id
 * with the new state as 1 or 0.
 */
package com.torneza.android.secondhouse.view;

import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;

import retrofit2.Response;

class NoDataRecommendView$3 extends LinkCallbackAdapter<BaseResultInfo> {
    final NoDataRecommendView noDataRecommendView;
    final String communityId;

    NoDataRecommendView$3(NoDataRecommendView noDataRecommendView, String communityId) {
        this.noDataRecommendView = noDataRecommendView;
        this.communityId = communityId;
    }

    @Override
    public void onResponse(BaseResultInfo result, Response<?> response, Throwable error) {
        ((BaseActivity)this.noDataRecommendView.getContext()).mProgressBar.dismiss();
        // A null result shows a fixed toast, and a non-zero errno shows the server's error through
        // ToastUtil.
        if(result != null) {
            if(result.errno == 0) {
                NoDataRecommendView outer = this.noDataRecommendView;
                // The flag is flipped locally rather than read from the response, matching the
                // endpoint toggleFollow picked from the old value.
                outer.followed = !outer.followed;
                this.noDataRecommendView.updateFollowButton();
                DigUploadHelper.uploadTwoArgEventF(this.communityId, String.valueOf(this.noDataRecommendView.followed?1:0));
            } else {
                ToastUtil.showErrorInfo(result);
            }
        } else {
            ToastUtil.showToast(2131298015);
        }
    }
}
