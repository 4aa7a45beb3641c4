/*
 * Handles a click on one agent view inside a recommendation row. It forwards the agent's index
 * within that row's agent list, not the list row position, together with the agent info and the
 * clicked view. When the adapter has no item listener, the click is ignored.
 */
package com.torneza.adapter;

import android.view.View;

import com.torneza.bean.RecommendedAgentInfo;

class RecommendedAgentListAdapter$AgentOnClickListener implements View.OnClickListener {
    final RecommendedAgentListAdapter adapter;
    private int position;
    private RecommendedAgentInfo agentInfo;

    public RecommendedAgentListAdapter$AgentOnClickListener(RecommendedAgentListAdapter adapter, int position, RecommendedAgentInfo recItem) {
        this.adapter = adapter;
        this.position = position;
        this.agentInfo = recItem;
    }

    public void onClick(View view) {
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(this.position, this.agentInfo, view);
        }

    }
}
