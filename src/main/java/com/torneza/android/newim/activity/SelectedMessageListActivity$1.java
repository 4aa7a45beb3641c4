/*
 * Handles the response to the recommended-list request started in loadMessageList. The progress
 * dialog is always dismissed first. The list is then shown only for a successful reply that
 * carries data; every other outcome falls back to the empty view.
 */
package com.torneza.android.newim.activity;

import com.torneza.android.newim.model.SelectedMessageBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class SelectedMessageListActivity$1 extends LinkCallbackAdapter<BaseResultDataInfo<SelectedMessageBean>> {
    final SelectedMessageListActivity activity;

    SelectedMessageListActivity$1(final SelectedMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResultDataInfo<SelectedMessageBean> result, Response<?> response, Throwable cause) {
        handleMessageListResponse(result, response, cause);
    }

    public void handleMessageListResponse(BaseResultDataInfo<SelectedMessageBean> response, Response<?> rawResponse, final Throwable cause) {
        activity.dismissProgress();
        // Success needs all three conditions: a non-null result, errno equal to 0, and non-null
        // data. A failed call with a null result, or a nonzero errno, reaches showEmptyView below.
        if (response != null && response.errno == 0 && response.data != null) {
            final SelectedMessageBean data = response.data;
            activity.showMessageList(data);
            return;
        }

        activity.showEmptyView();
    }
}
