/*
 * Result whose data holds a single int putAway state for a house.
 */
package com.cydetec.sh.android.bean;

public class ImHouseStateResult {
    public class HouseStateData {
        public int putAway;
    }
    public HouseStateData data;
}
