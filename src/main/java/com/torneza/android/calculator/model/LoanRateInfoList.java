/*
 * Two lists of rate options, one commercial and one fund; CalcRatePopupWindow accepts either list
 * even when it is null.
 */
package com.torneza.android.calculator.model;

import java.io.Serializable;
import java.util.List;

public class LoanRateInfoList implements Serializable {
    public List<LoanRateInfo> commercial;
    public List<LoanRateInfo> fund;

}
