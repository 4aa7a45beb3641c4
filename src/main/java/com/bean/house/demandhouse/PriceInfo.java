/*
 * Price range of a demand, set only by the constructor and then read through getters.
 */
package com.bean.house.demandhouse;

/**
 * A price range of a demand.
 */
public class PriceInfo {

    private int min;
    private int max;
    /**
     * An int kept beside the range; the constructor stores min and max as given without ordering
     * them.
     */
    private int havingKnow;

    public PriceInfo(int min, int max, int havingKnow) {
        this.min = min;
        this.max = max;
        this.havingKnow = havingKnow;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getHavingKnow() {
        return havingKnow;
    }
}
