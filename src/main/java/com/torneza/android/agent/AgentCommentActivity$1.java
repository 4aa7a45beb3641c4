/*
 * Callback for one page of agent comments: it lets LinkCallbackAdapter run its own response
 * handling first, then passes the result to the activity's handleResult.
 */
package com.torneza.android.agent;

import com.torneza.bean.AgentCommentList;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class AgentCommentActivity$1 extends LinkCallbackAdapter<BaseResultDataInfo<AgentCommentList>> {
    final AgentCommentActivity activity;

    AgentCommentActivity$1(AgentCommentActivity activity) {
        super();
        this.activity = activity;
    }

    public void onResponse(BaseResultDataInfo<AgentCommentList> responseInfo, Response<?> response, Throwable throwable) {
        super.onResponse(responseInfo, response, throwable);
        // Called even when the result is null, so the list is reset on every reply.
        activity.handleResult(responseInfo);
    }
}
