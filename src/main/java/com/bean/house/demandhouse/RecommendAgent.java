package com.bean.house.demandhouse;

/**
 * An agent recommended for a demand.
 */
public class RecommendAgent {
}
