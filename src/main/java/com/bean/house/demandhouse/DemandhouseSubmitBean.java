package com.bean.house.demandhouse;

/**
 * What the demand-house wizard submits.
 */
public class DemandhouseSubmitBean {
}
