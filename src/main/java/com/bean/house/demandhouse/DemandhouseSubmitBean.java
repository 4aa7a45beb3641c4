package com.bean.house.demandhouse;

/**
 * What the demand-house wizard submits.
 */
public class DemandhouseSubmitBean {

    private String notes;

    public String getNotes() {
        return notes;
    }
}
