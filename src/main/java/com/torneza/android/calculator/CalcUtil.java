/*
 * Computes mortgage repayment figures for a business loan, a housing-fund loan or a combination of
 * both, under either equal-installment or equal-principal repayment, and looks up a year rate from
 * a term-keyed rate table. calculate picks the principal and year rate for the purchase type and
 * hands each loan part to calcEqualInstallment or calcEqualCapital. For a combination it adds the
 * two parts' figures into a new CalcResultBean. All methods are static and keep no state between
 * calls.
 */
package com.torneza.android.calculator;

import com.torneza.android.calculator.LoanCalculatorActivity.PurchaseType;
import com.torneza.android.calculator.LoanCalculatorActivity.RepayPattern;
import com.torneza.android.calculator.model.CalcResultBean;
import com.torneza.android.calculator.model.LoanRateBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CalcUtil {

    private static final double rateBase = 0.04;
    private static final double rateLowest = 0.035;
    private static final double rateMidLow = 0.0535;
    private static final double rateMidHigh = 0.0575;
    private static final double rateHigh = 0.059;

    public static CalcResultBean calculate(PurchaseType purchaseType, RepayPattern repayPattern, double housingFundAmount, double businessAmount, int years, LoanRateBean loanRateBean) {
        CalcResultBean resultBean = null;
        // Both rates are annual fractions, such as 0.06, and the helpers divide them by 12 to get
        // a monthly rate.
        double businessRate = loanRateBean.businessYearRate;
        double hFundRate = loanRateBean.housingFundYearRate;

        // 对于所有计算都需要知道的变量
        double originalTotalPrice;// 总价
        int loanYears;            // 贷款年限

        // 获取各自的贷款利率

        double loanRate = 1;
        if (purchaseType == PurchaseType.business_loan) {
            loanRate = businessRate;
        } else if (purchaseType == PurchaseType.housing_fund) {
            loanRate = hFundRate;
        }

        // For a single-part loan only the amount matching the purchase type is used and the other
        // amount is ignored; a repayPattern matching neither branch leaves resultBean null.
        if (purchaseType == PurchaseType.business_loan || purchaseType == PurchaseType.housing_fund) {
            loanYears = years;
            originalTotalPrice = purchaseType == PurchaseType.business_loan ? businessAmount : housingFundAmount;

            if (repayPattern == RepayPattern.calc_interest) {
                resultBean = calcEqualInstallment(originalTotalPrice, loanYears, loanRate);
            } else if (repayPattern == RepayPattern.calc_capital) {
                resultBean = calcEqualCapital(originalTotalPrice, loanYears, loanRate);
            }
        } else if (purchaseType == PurchaseType.combination_loan) {
            // A combination loan is computed as two independent loans over the same term, each at
            // its own rate, and their figures are added.
            resultBean = new CalcResultBean();

            CalcResultBean businessBean = null;
            CalcResultBean hFundBean = null;

            if (repayPattern == RepayPattern.calc_interest) {
                businessBean = calcEqualInstallment(businessAmount, years, businessRate);
                hFundBean = calcEqualInstallment(housingFundAmount, years, hFundRate);
            } else if (repayPattern == RepayPattern.calc_capital) {
                businessBean = calcEqualCapital(businessAmount, years, businessRate);
                hFundBean = calcEqualCapital(housingFundAmount, years, hFundRate);
            }

            /* ---------封装数据---------- */
            resultBean.averageMonthlyRepayment = businessBean.averageMonthlyRepayment + hFundBean.averageMonthlyRepayment;
            // Totals are plain sums; under equal principal the summed averageMonthlyRepayment is
            // the combined first-month payment, since each part stores its month[0].
            resultBean.loanInterest = businessBean.loanInterest + hFundBean.loanInterest;
            resultBean.loanMonths = years * 12;
            resultBean.totalPayMent = businessBean.totalPayMent + hFundBean.totalPayMent;
            resultBean.repayPattern = repayPattern;
            resultBean.loanTotalValue = housingFundAmount + businessAmount;

            //等额本金才有这个值的存在意义
            if (RepayPattern.calc_capital == repayPattern) {
                // Combined monthly drop in payment is each part's monthly principal times its
                // monthly rate, e.g. a part of 120000 over 12 months at 0.06 adds 10000 * 0.005 =
                // 50 per month.
                resultBean.loanCapitalDownMonthValue = housingFundAmount / resultBean.loanMonths * hFundRate / 12 + businessRate * (businessAmount / resultBean.loanMonths) / 12;
            } else {
                resultBean.loanCapitalDownMonthValue = 0;
            }
        }

        return resultBean;
    }

    /**
     * 计算等额本金
     */
    private static CalcResultBean calcEqualCapital(double principal, int loanYears, double loanRate) {
        CalcResultBean loanBean = new CalcResultBean();

        int n = loanYears * 12; // 总月数
        // Equal principal: each month repays principal / n plus interest on the balance still owed
        // before that month.
        double p = principal / n; // 月还本
        double month[] = new double[n];
        double totalRepay = 0;

        // 等额本金计算------------------------------------------------Begin
        for (int i = 0; i < n; i++) {
            // The balance before month i is principal - i * p; with 120000, 1 year and 0.06,
            // month[0] = 10000 + 120000 * 0.005 = 10600, month[1] = 10550, down to 10050 for the
            // last month.
            month[i] = p + (principal - i * p) * (loanRate / 12);
            totalRepay = totalRepay + month[i]; // 本息合计
        }
        // 等额本金计算------------------------------------------------End

        // 等额本金数据统一封装
        loanBean.loanMonths = n;
        // Interest is what was paid beyond the principal; in the example the balances sum to
        // 780000, so the interest is 780000 * 0.005 = 3900 and totalRepay is 123900.
        loanBean.loanInterest = totalRepay - principal;
        loanBean.totalPayMent = totalRepay;
        // The first month is the largest payment, so this field holds the starting payment, not a
        // mean.
        loanBean.averageMonthlyRepayment = month[0];
        loanBean.repayPattern = RepayPattern.calc_capital;
        loanBean.loanTotalValue = principal;

        //等额本金模式专用
        loanBean.loanCapitalDownMonthValue = principal / loanBean.loanMonths * loanRate / 12;

        return loanBean;
    }

    /**
     * 计算等额本息
     */
    private static CalcResultBean calcEqualInstallment(double principal, int loanYears, double loanRate) {
        CalcResultBean loanBean = new CalcResultBean();

        int n = loanYears * 12; // 总月数
        double i = loanRate / 12;// 月利率
        double month;            // 每月应还款额
        double totalRepay;        // 所有月应还款额

        // tmp is (1 + i)^n, and i * P * tmp / (tmp - 1) gives a fixed payment that clears the
        // balance after n months; 120000 over 12 months at 0.06 gives about 10328 a month, about
        // 3936 interest in total.
        double tmp = Math.pow(1 + i, n);

        // 等额本息计算------------------------------------------------Begin
        month = i * principal * tmp / (tmp - 1);
        // 等额本息计算------------------------------------------------end

        totalRepay = n * month;
        // 等额本息数据统一封装
        loanBean.loanMonths = n;
        loanBean.loanInterest = totalRepay - principal;
        loanBean.totalPayMent = totalRepay;
        loanBean.averageMonthlyRepayment = month;
        loanBean.repayPattern = RepayPattern.calc_interest;
        loanBean.loanTotalValue = principal;

        //等额本金模式专用
        loanBean.loanCapitalDownMonthValue = 0;

        return loanBean;
    }

    /**
     * The year rate of a rate table for the loan term: the table maps the longest term (in
     * years) each rate applies to onto that rate.
     */
    public static double getYearRate(Map<Integer, Double> rateMap, int years) {
        // A null table yields a rate of 0, the same result as a term longer than every key.
        return rateMap == null ? 0 : lookupRate(rateMap, years);
    }

    /**
     * 基于贷款年限查找利率
     *
     * @param years:贷款年限
     * @return：利率，未找到时为0
     */
    public static double lookupRate(Map<Integer, Double> rateMap, int years) {
        // Key排序，从小到大
        for (int key : sortedKeys(rateMap)) {
            // Keys ascend, so the first key at least as large as years is the tightest bracket:
            // with keys 1, 5 and 30, a 3-year term takes the rate stored under 5, and a 40-year
            // term falls through to 0.
            if (years <= key) {
                return rateMap.get(key);
            }
        }
        return 0;
    }

    /**
     * Copies the key set into a list so it can be sorted; an empty map gives an empty list, and
     * lookupRate then returns 0.
     */
    private static List<Integer> sortedKeys(Map<Integer, Double> rateMap) {
        List<Integer> keys = new ArrayList<>();

        for (Integer i : rateMap.keySet()) {
            keys.add(i);
        }
        Collections.sort(keys);
        return keys;
    }
}
