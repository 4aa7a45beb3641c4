package com.torneza.android.calculator.model;

public class LoanRateInfoList implements java.io.Serializable {
    public java.util.List<com.torneza.android.calculator.model.LoanRateInfo> commercial;
    public java.util.List<com.torneza.android.calculator.model.LoanRateInfo> fund;

}
