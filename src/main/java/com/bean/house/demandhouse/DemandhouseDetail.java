package com.bean.house.demandhouse;

import java.util.List;

/**
 * The forms of the demand-house wizard.
 */
public class DemandhouseDetail {

    private List<FormBean> forms;

    public List<FormBean> getForms() {
        return forms;
    }
}
