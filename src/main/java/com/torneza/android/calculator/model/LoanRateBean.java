package com.torneza.android.calculator.model;

public class LoanRateBean implements java.io.Serializable {
    public double housingFundYearRate;
    public double businessYearRate;

    public LoanRateBean() {
    }
    public LoanRateBean(int p0, int p1) {
    }
}
