/*
 * Handles the reply to the evaluation detail request: the loading indicator is hidden first, then
 * the data is bound when both the reply and its data are present, and the error view is shown
 * otherwise, such as when the reply is null.
 */
package com.torneza.android.agent;

import com.torneza.bean.AgentEvaluateBaen;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class AgentEvaluateDetailActivity$1 extends LinkCallbackAdapter<BaseResultDataInfo<AgentEvaluateBaen>> {
    final AgentEvaluateDetailActivity activity;

    AgentEvaluateDetailActivity$1(AgentEvaluateDetailActivity activity) {
        super();
        this.activity = activity;
    }

    public void onResponse(BaseResultDataInfo<AgentEvaluateBaen> responseInfo, Response<?> response, Throwable throwable) {
        activity.loadingHelper.hideLoading();
        if (responseInfo != null && responseInfo.getData() != null) {
            activity.bindData(responseInfo.getData());
        } else {
            activity.loadingHelper.showError();
        }
    }
}
