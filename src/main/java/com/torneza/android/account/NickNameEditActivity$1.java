/*
 * Handles the server reply to a nickname change. On success it stores the name locally and closes
 * the screen. Otherwise it shows the server's error info, or a generic failure toast when no reply
 * body arrived.
 */
package com.torneza.android.account;

import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.util.ToastUtil;

import retrofit2.Response;

class NickNameEditActivity$1  extends LinkCallbackAdapter {
    final NickNameEditActivity activity;
    final String nickName;

    /**
     * The edit field is read here, when the callback is built, so the name stored later is the
     * text that went out with the request.
     */
    NickNameEditActivity$1( NickNameEditActivity activity) {
        this.activity = activity;
        this.nickName = activity.mNickEdit.getText().toString();
    }

    @Override
    public void onResponse(Object result, Response response, Throwable throwable) {
        // The cast expects a BaseResultInfo. A null result still passes through and ends in the
        // generic failure branch.
        handleModifyResult((BaseResultInfo) result, response, throwable);
    }

    public void handleModifyResult(BaseResultInfo baseResultInfo, Response<?> response, Throwable throwable) {
        // errno 0 means success. Any other value is reported through the server's own error info,
        // and only a null body gives the fixed toast below.
        if(baseResultInfo != null) {
            if(baseResultInfo.errno == 0) {
                // The text is read when the request is made, so edits made while the request was
                // pending are not stored.
                activity.sharedPreferencesFactory.setNickName(nickName);
                activity.finish();
            } else {
                ToastUtil.showErrorInfo(baseResultInfo);
            }
        } else {
            ToastUtil.showToast("设置昵称失败");
        }

    }
}
