/*
 * Opens the loan calculator through its route and works its total field and result button. A valid
 * total starts a result screen whose "intentData" bundle holds two CalcResultBean objects, keyed
 * "1" and "2", one for each repayment method; the first test checks their figures and then opens
 * that screen. The other tests cover an empty total that is refused, and the combined loan's fund
 * and business parts adjusting to each other.
 */
package com.torneza.android.calculator;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.torneza.android.R;
import com.torneza.android.calculator.model.CalcResultBean;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The loan calculator from its route: a business loan worked out both ways, and an empty total refused. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class LoanCalculatorJobsTest {

    @Test
    public void businessLoanOfOneMillionOverThirtyYearsShowsItsMonthlyPayments() throws Exception {
        LoanCalculatorActivity calc = HostScreens.open("cydetec://jisuanqi/main", LoanCalculatorActivity.class, 300);
        ((EditText) calc.findViewById(R.id.loan_total_et)).setText("100");
        calc.findViewById(R.id.result_tv).performClick();

        // getNextStartedActivity takes the intent off Robolectric's queue, so it can be read only
        // once.
        Intent next = shadowOf(calc).getNextStartedActivity();
        Bundle beans = next.getBundleExtra("intentData");
        CalcResultBean interest = (CalcResultBean) beans.getSerializable("1");
        CalcResultBean capital = (CalcResultBean) beans.getSerializable("2");
        // 1,000,000 at 4.9% a year over 360 months: equal payments of 5307.27; equal capital
        // starts at 2777.78 capital + 4083.33 interest.
        assertEquals(360, interest.loanMonths);
        assertEquals(5307.27, interest.averageMonthlyRepayment, 0.01);
        assertEquals(6861.11, capital.averageMonthlyRepayment, 0.01);
        // Equal capital repays principal faster, so it pays less total interest than equal
        // payments.
        assertTrue(capital.loanInterest < interest.loanInterest);

        LoanResultInfoAcivity result = HostScreens.next(next, LoanResultInfoAcivity.class, 300);
        String texts = StartDriver.visibleTexts(result).toString();
        // Either payment figure passes, so the test does not depend on which method the result
        // screen shows first.
        assertTrue(texts, texts.contains("6861") || texts.contains("5307"));
    }

    @Test
    public void anEmptyLoanTotalIsRefusedWithTheCodesMessage() throws Exception {
        LoanCalculatorActivity calc = HostScreens.open("cydetec://jisuanqi/main", LoanCalculatorActivity.class, 300);
        ((EditText) calc.findViewById(R.id.loan_total_et)).setText("");
        calc.findViewById(R.id.result_tv).performClick();
        // the button's debounce is lifted by a posted task
        StartDriver.run(100);
        // A null next intent shows that no result screen was started for the empty total.
        assertNull(shadowOf(calc).getNextStartedActivity());
        assertEquals(calc.getString(R.string.loan_total_cant_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSplitOverTheTotalLeavesTheOtherSplitStillFillingIt() throws Exception {
        LoanCalculatorActivity calc = HostScreens.open("cydetec://jisuanqi/main", LoanCalculatorActivity.class, 300);
        // The combined-loan tab is chosen by tapping its label, which reveals the fund and
        // business fields.
        assertTrue(HostScreens.click(calc.getWindow().getDecorView(), "组合贷款"));
        ((EditText) calc.findViewById(R.id.loan_total_et)).setText("100");
        EditText fund = (EditText) calc.findViewById(R.id.housing_fund_et);
        EditText business = (EditText) calc.findViewById(R.id.business_loan_et);
        // a fund part over the total is refused; a business part typed next fills the fund part
        fund.setText("150");
        business.setText("30");
        // 100 total minus the 30 business part leaves 70 for the fund part, replacing the refused
        // 150.
        assertEquals("70", fund.getText().toString());
    }
}
