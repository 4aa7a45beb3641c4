package com.torneza.android.agent.model;

public class RatingAgentModel implements java.io.Serializable {
    public RatingAgentModel() {
    }
    public RatingAgentModel(com.torneza.android.agent.AgentFeedbackDataHelper p0) {
    }
}
