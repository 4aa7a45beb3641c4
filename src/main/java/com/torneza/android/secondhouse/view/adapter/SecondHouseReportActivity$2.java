/*
 * Network callback for a report submission that first dismisses the activity's progress dialog,
 * then acts on the result's errno. Zero shows a success toast, sets RESULT_OK and closes the
 * activity. Three known error codes each show their own message, and any other code goes to
 * ToastUtil.showErrorInfo. A null result shows a generic failure message.
 */
package com.torneza.android.secondhouse.view.adapter;

import android.app.Activity;

import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.ToastUtil;

import retrofit2.Response;

class SecondHouseReportActivity$2 extends LinkCallbackAdapter {
    final SecondHouseReportActivity activity;

    SecondHouseReportActivity$2(SecondHouseReportActivity secondhousereportactivity) {
        super();
        activity = secondhousereportactivity;
    }

    @Override
    public void onResponse(Object result, Response response, Throwable t) {
        // Casts the untyped result; a result of any other type would throw ClassCastException
        // here.
        handleResponse((BaseResultInfo) result, response, t);
    }

    public void handleResponse(BaseResultInfo resultInfo, Response<?> response, Throwable t) {
        // Done first so the dialog is gone on every path, including a null result.
        if (activity.mProgressBar.isShowing()) {
            activity.mProgressBar.dismiss();
        }
        if (resultInfo != null) {
            switch (resultInfo.errno) {
                //举报成功
                case 0:
                    ToastUtil.showToastCenter(UIUtils.getString(2131296307));
                    // Tells the caller the report went through.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    return;
                case 20060:
                    ToastUtil.showToastCenter("字数已超过200字上限");
                    return;
                case 20061:
                    ToastUtil.showToastCenter(UIUtils.getString(2131297788));
                    return;
                case 20062:
                    ToastUtil.showToastCenter(UIUtils.getString(2131296903));
                    return;
                default:
                    ToastUtil.showErrorInfo(resultInfo);
                    return;
            }
        }
        // Reached only when resultInfo is null, since every switch case returns.
        ToastUtil.showToastCenter(UIUtils.getString(2131297497));
    }
}
