/*
 * Connects LoanResultInfoAcivity's view fields to the views of its content layout and later
 * releases them. bind looks up each view by its integer id through the Finder, casts it to the
 * field's declared type and stores it on the target. unbind sets every one of those ten fields
 * back to null. ButterKnife.bind and ButterKnife.unbind in the activity drive these two calls, so
 * bind must run after the layout has been set.
 */
package com.torneza.android.calculator;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class LoanResultInfoAcivity$$ViewBinder<T extends LoanResultInfoAcivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and it uses the quoted field name
    // in that error. A layout missing any of these views therefore fails at bind time instead of
    // leaving a null field.
    view = finder.findRequiredView(source, 2131755531, "field 'mSecondHouseLoanReferPieChart'");
    target.mSecondHouseLoanReferPieChart = finder.castView(view, 2131755531, "field 'mSecondHouseLoanReferPieChart'");
    view = finder.findRequiredView(source, 2131755532, "field 'mTotalLoanPieChartText'");
    target.mTotalLoanPieChartText = finder.castView(view, 2131755532, "field 'mTotalLoanPieChartText'");
    view = finder.findRequiredView(source, 2131755533, "field 'mTotalInterestPieChartText'");
    target.mTotalInterestPieChartText = finder.castView(view, 2131755533, "field 'mTotalInterestPieChartText'");
    view = finder.findRequiredView(source, 2131755535, "field 'mTotalLoanTextView'");
    target.mTotalLoanTextView = finder.castView(view, 2131755535, "field 'mTotalLoanTextView'");
    view = finder.findRequiredView(source, 2131755536, "field 'mTotalRepaymentTextView'");
    target.mTotalRepaymentTextView = finder.castView(view, 2131755536, "field 'mTotalRepaymentTextView'");
    view = finder.findRequiredView(source, 2131755538, "field 'mInterestTextView'");
    target.mInterestTextView = finder.castView(view, 2131755538, "field 'mInterestTextView'");
    view = finder.findRequiredView(source, 2131755539, "field 'mMonthTextView'");
    target.mMonthTextView = finder.castView(view, 2131755539, "field 'mMonthTextView'");
    view = finder.findRequiredView(source, 2131755541, "field 'mAverageRepaymentTextView'");
    target.mAverageRepaymentTextView = finder.castView(view, 2131755541, "field 'mAverageRepaymentTextView'");
    view = finder.findRequiredView(source, 2131755542, "field 'mAverageDownValueTextView'");
    target.mAverageDownValueTextView = finder.castView(view, 2131755542, "field 'mAverageDownValueTextView'");
    view = finder.findRequiredView(source, 2131755209, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, 2131755209, "field 'mTitleBar'");
  }

  /**
   * Dropping the references lets the views be released once the activity is destroyed; every
   * listed field is null after this call.
   */
  @Override public void unbind(T target) {
    target.mSecondHouseLoanReferPieChart = null;
    target.mTotalLoanPieChartText = null;
    target.mTotalInterestPieChartText = null;
    target.mTotalLoanTextView = null;
    target.mTotalRepaymentTextView = null;
    target.mInterestTextView = null;
    target.mMonthTextView = null;
    target.mAverageRepaymentTextView = null;
    target.mAverageDownValueTextView = null;
    target.mTitleBar = null;
  }
}
