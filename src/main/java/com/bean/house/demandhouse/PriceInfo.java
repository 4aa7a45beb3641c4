package com.bean.house.demandhouse;

/**
 * A price range of a demand.
 */
public class PriceInfo {
}
