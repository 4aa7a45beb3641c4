package com.module.house.housestyle;

/**
 * Sizes of the floor-plan screens, in design pixels (scaled to the screen by ViewUtil).
 */
public class HouseStyleUtil {

    /** Height of a room picture. */
    public static final int picHeight = 240;
}
