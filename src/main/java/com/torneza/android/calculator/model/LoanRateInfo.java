package com.torneza.android.calculator.model;

public class LoanRateInfo implements java.io.Serializable {
    public java.util.Map<java.lang.Integer,java.lang.Double> rate;
    public java.lang.String desc;

}
