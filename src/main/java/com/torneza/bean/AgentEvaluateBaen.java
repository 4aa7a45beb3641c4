package com.torneza.bean;

import java.io.Serializable;

public class AgentEvaluateBaen implements Serializable {
    private static final long serialVersionUID = 1L;
    public String agent;
    public String agent_name;
    public String feedback_content;
    public String feedback_event;
    public int feedback_total_score;

    public String getAgent() {
        return agent;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public String getFeedback_content() {
        return feedback_content;
    }

    public String getFeedback_event() {
        return feedback_event;
    }

    public int getFeedback_total_score() {
        return feedback_total_score;
    }
}
