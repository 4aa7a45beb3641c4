/*
 * Receives the result of the rating request sent by the header card and reports it back. Success
 * updates the card's rating tag, and any other outcome shows a toast.
 */
package com.torneza.android.houseevaluation.card;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.util.ToastUtil;

import retrofit2.Response;

/**
 * Callback of the feedback request; feedbackType holds the rating that was sent, 1 or 0.
 */
class EvaluationResultHeaderCard$1 extends LinkCallbackAdapter {
    final EvaluationResultHeaderCard card;
    final int feedbackType;

    EvaluationResultHeaderCard$1(EvaluationResultHeaderCard card, int feedbackType) {
        this.card = card;
        this.feedbackType = feedbackType;
    }

    @Override
    public void onResponse(Object data, Response response, Throwable throwable) {
        // The untyped data from the adapter is cast and handed to handleResponse.
        handleResponse((BaseResultDataInfo) data, response, throwable);
    }

    public void handleResponse(BaseResultDataInfo<BaseResultDataInfo> response, Response<?> rawResponse, Throwable throwable) {
        // The progress shown by submitFeedback is dismissed first, so it closes on every path
        // below.
        this.card.hideProgress();
        if (response != null) {
            // errno 0 means the rating was accepted, and only then is the card marked as rated;
            // otherwise the response's error text is shown.
            if (response.errno == 0) {
                this.card.showFeedbackResult(this.feedbackType);
            } else {
                ToastUtil.showToast(response.error);
            }
        } else {
            ToastUtil.showToast(R.string.failed_to_feedback);
        }
    }
}
