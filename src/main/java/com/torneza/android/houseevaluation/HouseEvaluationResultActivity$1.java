/*
 * Network callback for an evaluation feedback request. It first hides the activity's progress
 * dialog, then either marks feedback as submitted or shows a toast. The feedbackType given at
 * construction is passed unchanged to the activity's updateFeedbackState.
 */
package com.torneza.android.houseevaluation;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.util.ToastUtil;

import retrofit2.Response;

class HouseEvaluationResultActivity$1 extends LinkCallbackAdapter {
    final HouseEvaluationResultActivity activity;
    final int feedbackType;

    HouseEvaluationResultActivity$1(HouseEvaluationResultActivity activity, int feedbackType) {
        this.activity = activity;
        this.feedbackType = feedbackType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Object o, Response response, Throwable e) {
        // The untyped body is cast to BaseResultDataInfo; a non-null body of another type would
        // throw ClassCastException here.
        handleFeedbackResponse((BaseResultDataInfo) o, response, e);
    }

    public void handleFeedbackResponse(BaseResultDataInfo<BaseResultDataInfo> info, Response<?> response, Throwable error) {
        // The dialog is dismissed before the branches, so it closes on every outcome.
        this.activity.mProgressBar.dismiss();
        if (info != null) {
            // errno 0 counts as success; any other value shows the server's own error text
            // instead.
            if (info.errno == 0) {
                this.activity.updateFeedbackState(this.feedbackType);
                return;
            }
            ToastUtil.showToast(info.error);
            return;
        }
        // A null body shows the fixed failure string resource.
        ToastUtil.showToast(R.string.Feedback_submitw_fail);
    }
}
