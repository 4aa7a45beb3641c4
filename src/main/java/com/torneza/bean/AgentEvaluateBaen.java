/*
 * Holds one evaluation of an agent. The top level has the name, feedback text and total score, and
 * two nested serializable types hold the agent's profile strings and the feedback's tag and reward
 * lists. Every field is public and each getter returns its field unchanged, so readers may use
 * either. Nested objects and lists stay null when absent.
 */
package com.torneza.bean;

import java.io.Serializable;

public class AgentEvaluateBaen implements Serializable {
    private static final long serialVersionUID = 1L;
    public AgentEntity agent;
    public String agent_name;
    public String feedback_content;
    public FeedbackEvent feedback_event;
    /**
     * An int, so it reads 0 when unset, and that can't be told apart from a real score of zero.
     */
    public int feedback_total_score;

    public AgentEntity getAgent() {
        return agent;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public String getFeedback_content() {
        return feedback_content;
    }

    public FeedbackEvent getFeedback_event() {
        return feedback_event;
    }

    public int getFeedback_total_score() {
        return feedback_total_score;
    }

    /**
     * Profile strings of the agent. Figures such as feedback_count and job_year are strings, not
     * numbers, so a reader must parse them before doing arithmetic.
     */
    public static class AgentEntity implements Serializable {
        private static final long serialVersionUID = 1L;
        public String agent_level;
        public String feedback_count;
        public String job_year;
        public String photo_url;
        public String score_desc;
        public String shop_name;

        public String getAgent_level() {
            return agent_level;
        }

        public String getFeedback_count() {
            return feedback_count;
        }

        public String getJob_year() {
            return job_year;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public String getScore_desc() {
            return score_desc;
        }

        public String getShop_name() {
            return shop_name;
        }
    }

    /**
     * Two string lists. The getters return the stored list objects themselves, so changes made
     * through them show in this bean.
     */
    public static class FeedbackEvent implements Serializable {
        private static final long serialVersionUID = 1L;
        public java.util.List<String> tag;
        public java.util.List<String> reward;

        public java.util.List<String> getTag() {
            return tag;
        }

        public java.util.List<String> getReward() {
            return reward;
        }
    }
}
