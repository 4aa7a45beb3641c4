package com.torneza.android.agent.model;

import com.torneza.android.agent.AgentFeedbackDataHelper;
import java.io.Serializable;

public class RatingAgentModel implements Serializable {
    public RatingAgentModel() {
    }
    public RatingAgentModel(AgentFeedbackDataHelper agentFeedbackDataHelper) {
    }
}
