package com.torneza.android.calculator.model;

import com.torneza.android.calculator.LoanCalculatorActivity;
import java.io.Serializable;

/**
 * A loan calculation: amounts in yuan, the number of months and the repayment pattern.
 */
public class CalcResultBean implements Serializable {
    public double loanTotalValue;
    public double loanInterest;
    public double totalPayMent;
    public int loanMonths;
    public double averageMonthlyRepayment;
    public double loanCapitalDownMonthValue;
    public LoanCalculatorActivity.RepayPattern repayPattern;

}
