package com.torneza.android.calculator.model;

public class CalcResultBean implements java.io.Serializable {
    public int loanTotalValue;
    public int loanInterest;
    public double totalPayMent;
    public int loanMonths;
    public int averageMonthlyRepayment;
    public int loanCapitalDownMonthValue;
    public com.torneza.android.calculator.LoanCalculatorActivity.RepayPattern repayPattern;

}
