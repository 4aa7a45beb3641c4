package com.torneza.android.calculator.model;

import com.torneza.android.calculator.LoanCalculatorActivity;
import java.io.Serializable;

public class CalcResultBean implements Serializable {
    public int loanTotalValue;
    public int loanInterest;
    public double totalPayMent;
    public int loanMonths;
    public int averageMonthlyRepayment;
    public int loanCapitalDownMonthValue;
    public LoanCalculatorActivity.RepayPattern repayPattern;

}
