/*
 * Handles the server's reply to a delete-with-reason request sent by
 * SelectedMessageListActivity$2. It reaches the activity through that listener's activity field.
 * It closes the adapter's popup and shows a toast in one of two ways, depending on whether the
 * server accepted the request.
 */
package com.torneza.android.newim.activity;

import com.torneza.android.R;
import com.torneza.bean.ApiResponse.SelectedDeleteResponse;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.ToastUtil;

import retrofit2.Response;

class SelectedMessageListActivity$2$1 extends LinkCallbackAdapter<SelectedDeleteResponse> {
    final SelectedMessageListActivity$2 removeListener;

    SelectedMessageListActivity$2$1(final SelectedMessageListActivity$2 removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    public void onResponse(SelectedDeleteResponse result, Response<?> response, Throwable cause) {
        handleDeleteResponse(result, response, cause);
    }

    public void handleDeleteResponse(SelectedDeleteResponse response, Response<?> rawResponse, final Throwable cause) {
        removeListener.activity.dismissProgress();
        // Only errno 0 counts as success. On success, dismissPopupForRemoval is used instead of
        // dismissPopup, and the "already submitted" message is shown. A null response, such as a
        // failed call, goes to the network error branch.
        if (response != null && response.errno == 0) {
            removeListener.activity.adapter.dismissPopupForRemoval();
            ToastUtil.showToast(UIUtils.getString(R.string.already_submited));
        } else {
            removeListener.activity.adapter.dismissPopup();
            ToastUtil.showToast(UIUtils.getString(R.string.network_error));
        }
    }
}
