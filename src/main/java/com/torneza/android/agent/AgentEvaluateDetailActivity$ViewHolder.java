package com.torneza.android.agent;

public class AgentEvaluateDetailActivity$ViewHolder {
    public android.widget.TextView tvTitle;

}
