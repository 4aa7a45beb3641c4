package com.torneza.android.calculator.model;

public class LoanRateInfo implements java.io.Serializable {
    public double rate;

}
