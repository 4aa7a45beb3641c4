/*
 * Holds two yearly loan rates as public doubles. The two-int constructor ignores both arguments,
 * so each rate stays 0.0.
 */
package com.torneza.android.calculator.model;

import java.io.Serializable;

public class LoanRateBean implements Serializable {
    public double housingFundYearRate;
    public double businessYearRate;

    public LoanRateBean() {
    }
    public LoanRateBean(int value, int value2) {
    }
}
