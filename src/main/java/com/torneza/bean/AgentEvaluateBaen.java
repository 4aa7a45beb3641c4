package com.torneza.bean;

import java.io.Serializable;

public class AgentEvaluateBaen implements Serializable {
    private static final long serialVersionUID = 1L;
    public AgentEntity agent;
    public String agent_name;
    public String feedback_content;
    public String feedback_event;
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

    public String getFeedback_event() {
        return feedback_event;
    }

    public int getFeedback_total_score() {
        return feedback_total_score;
    }

    public static class AgentEntity implements Serializable {
        private static final long serialVersionUID = 1L;
        public String agent_level;
        public String feedback_count;
        public String job_year;
        public String photo_url;
        public String score_desc;
        public String shop_name;

        public void getAgent_level() {
        }

        public void getFeedback_count() {
        }

        public void getJob_year() {
        }

        public void getPhoto_url() {
        }

        public void getScore_desc() {
        }

        public void getShop_name() {
        }
    }
}
