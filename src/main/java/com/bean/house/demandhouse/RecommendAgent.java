/*
 * An agent recommended for a demand: code, name, portrait URL and recommendation text, exposed
 * through getters only.
 */
package com.bean.house.demandhouse;

/**
 * An agent recommended for a demand.
 */
public class RecommendAgent {

    private String agentCode;
    private String agentName;
    private String portraitUrl;
    private String recommends;

    public String getAgentCode() {
        return agentCode;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getRecommends() {
        return recommends;
    }
}
