package com.bean.house.demandhouse;

/**
 * The forms of the demand-house wizard.
 */
public class DemandhouseDetail {
}
