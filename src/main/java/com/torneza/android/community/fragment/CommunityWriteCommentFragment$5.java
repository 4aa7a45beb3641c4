/*
 * Handles the reply to a comment submission. It dismisses the progress dialog shown before the
 * request. On error number zero it opens CommunityWriteCommentActivity with the fragment's
 * initData, and on any other number it shows the matching error toast. A null reply does nothing
 * beyond closing the dialog.
 */
package com.torneza.android.community.fragment;

import com.torneza.android.community.activity.CommunityWriteCommentActivity;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.util.ToastUtil;

import retrofit2.Response;

class CommunityWriteCommentFragment$5 extends LinkCallbackAdapter<BaseResultInfo> {
    final CommunityWriteCommentFragment fragment;

    CommunityWriteCommentFragment$5(CommunityWriteCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseResultInfo resp, Response<?> response, Throwable throwable) {
        handleSubmitResponse(resp, response, throwable);
    }

    public void handleSubmitResponse(BaseResultInfo resp, Response<?> response, Throwable throwable) {
        super.onResponse(resp, response, throwable);
        // The dialog is cancelled only while the fragment is still attached, because the reply may
        // arrive after the fragment has been removed.
        if (this.fragment.isAdded()) {
            this.fragment.mProgressDialog.cancel();
        }
        if (resp != null) {
            if (resp.getErrno() == 0) {
                // initData is not null at this point, because submitComment2 creates an empty
                // instance when no init data was loaded.
                CommunityWriteCommentActivity.startWithData(this.fragment.getActivity(), this.fragment.initData);
            } else {
                ToastUtil.showErrorCode(resp.getErrno());
            }
        }
    }
}
