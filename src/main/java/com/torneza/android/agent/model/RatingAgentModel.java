package com.torneza.android.agent.model;

import com.torneza.android.agent.AgentFeedbackDataHelper;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What a viewing's rating offers for each star count: the tags to choose from and the rewards the
 * user may give, from the feedback config (AgentFeedbackDataHelper).
 */
public class RatingAgentModel implements Serializable {
    /** Scores up to this one are complaints: the user must say why by choosing a tag. */
    private static final int MAX_COMPLAINT_SCORE = 2;

    private final transient AgentFeedbackDataHelper helper;

    public RatingAgentModel(AgentFeedbackDataHelper agentFeedbackDataHelper) {
        this.helper = agentFeedbackDataHelper;
    }

    /** Tag keys offered for the score; the config's empty entries are left out. */
    public List<String> getTags(int score) {
        List<String> tags = new ArrayList<>(helper.getTags(score));
        tags.removeAll(Collections.singleton(""));
        return tags;
    }

    public String getTagName(String key) {
        return helper.getTag(key);
    }

    /** Reward (gift) keys offered for the score; the config's empty entries are left out. */
    public List<String> getRewards(int score) {
        List<String> rewards = new ArrayList<>(helper.getRewards(score));
        rewards.removeAll(Collections.singleton(""));
        return rewards;
    }

    public Gift getGift(String key) {
        return helper.getGift(key);
    }

    public boolean needsParticipation(int score) {
        return score > 0 && score <= MAX_COMPLAINT_SCORE;
    }
}
