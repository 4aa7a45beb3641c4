/*
 * Result of a demand-house submission: free-text notes and the recommended agents; both getters
 * return null when unfilled.
 */
package com.bean.house.demandhouse;

import java.util.List;

/**
 * What the demand-house wizard submits.
 */
public class DemandhouseSubmitBean {

    private String notes;
    private List<RecommendAgent> agents;

    public String getNotes() {
        return notes;
    }

    public List<RecommendAgent> getAgents() {
        return agents;
    }
}
