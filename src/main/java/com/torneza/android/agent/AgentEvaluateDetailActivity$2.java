/*
 * Retry listener for the loading helper's error view; each click starts the detail request again
 * through loadData.
 */
package com.torneza.android.agent;

import android.view.View;

class AgentEvaluateDetailActivity$2 implements View.OnClickListener {
    final AgentEvaluateDetailActivity activity;

    AgentEvaluateDetailActivity$2(AgentEvaluateDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.loadData();
    }
}
