/*
 * Serializable set of five boxed Double arrays, bed_1 to bed_3, other and total, so individual
 * points may be null.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class HouseChartDataUnit implements Serializable {
    private static final long serialVersionUID = 1L;
    public Double[] bed_1;
    public Double[] bed_2;
    public Double[] bed_3;
    public Double[] other;
    public Double[] total;
}
