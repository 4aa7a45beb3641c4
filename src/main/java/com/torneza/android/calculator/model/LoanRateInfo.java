/*
 * One rate option: a map of doubles keyed by int, and a desc that CalcRatePopupWindow shows as a
 * list row.
 */
package com.torneza.android.calculator.model;

import java.io.Serializable;
import java.util.Map;

public class LoanRateInfo implements Serializable {
    public Map<Integer,Double> rate;
    public String desc;

}
