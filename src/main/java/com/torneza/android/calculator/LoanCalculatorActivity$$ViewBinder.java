/*
 * Connects LoanCalculatorActivity to its layout. bind looks up each view by id inside source,
 * stores it in the matching field of the target and attaches click listeners that forward to the
 * target's handler methods. unbind clears the fields again. One local variable, view, is reused
 * for every lookup, so each listener must be attached right after its own lookup and before the
 * next lookup overwrites view. The ids loan_period, fund_load_rate, business_load_rate and
 * result_tv carry only a handler and get a listener but no field.
 */
package com.torneza.android.calculator;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * 贷款计算器
 */
public class LoanCalculatorActivity$$ViewBinder<T extends LoanCalculatorActivity> implements ViewBinder<T> {
    /**
     * Every lookup is required, so this must run after the activity's content view is set. A
     * missing id makes findRequiredView fail, and the quoted text in each call names the field or
     * method that needed the view in that failure message.
     */
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        // castView converts the found View to the declared type of the target field. A layout
        // element of a different type therefore fails here at bind time instead of later, at first
        // use.
        target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
        view = (View) finder.findRequiredView(source, R.id.ad_view, "field 'mAdvertView'");
        target.mAdvertView = finder.castView(view, R.id.ad_view, "field 'mAdvertView'");
        view = (View) finder.findRequiredView(source, R.id.calculate_type, "field 'mCalculateTypeLayout' and method 'calculateTypeOnClick'");
        target.mCalculateTypeLayout = finder.castView(view, R.id.calculate_type, "field 'mCalculateTypeLayout'");
        // DebouncingOnClickListener swallows a quick repeat click, so a fast double tap reaches
        // calculateTypeOnClick once and opens the popup only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the final bind parameter captured by this anonymous class, so the
                // listener holds the activity for as long as the view holds the listener.
                target.calculateTypeOnClick();
            }
        });
        // house_total_price gets only a field; taps on it are not routed to any handler here.
        view = (View) finder.findRequiredView(source, R.id.house_total_price, "field 'mHouseTotalPriceLayout'");
        target.mHouseTotalPriceLayout = finder.castView(view, R.id.house_total_price, "field 'mHouseTotalPriceLayout'");
        view = (View) finder.findRequiredView(source, R.id.loan_scale, "field 'mLoanScaleLayout' and method 'loanScaleOnClick'");
        target.mLoanScaleLayout = finder.castView(view, R.id.loan_scale, "field 'mLoanScaleLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loanScaleOnClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.total_loan, "field 'mTotalLoanLayout'");
        target.mTotalLoanLayout = finder.castView(view, R.id.total_loan, "field 'mTotalLoanLayout'");
        view = (View) finder.findRequiredView(source, R.id.combination_loan, "field 'mCombinationLayout'");
        target.mCombinationLayout = finder.castView(view, R.id.combination_loan, "field 'mCombinationLayout'");
        view = (View) finder.findRequiredView(source, R.id.loan_rate, "field 'mLoanRateLayout' and method 'loanRateOnClick'");
        target.mLoanRateLayout = finder.castView(view, R.id.loan_rate, "field 'mLoanRateLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loanRateOnClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.calculate_type_tv, "field 'mCalculateTypeTextView'");
        target.mCalculateTypeTextView = finder.castView(view, R.id.calculate_type_tv, "field 'mCalculateTypeTextView'");
        view = (View) finder.findRequiredView(source, R.id.house_price_total_et, "field 'mHousePriceTotalEditText'");
        target.mHousePriceTotalEditText = finder.castView(view, R.id.house_price_total_et, "field 'mHousePriceTotalEditText'");
        view = (View) finder.findRequiredView(source, R.id.loan_scale_tv, "field 'mLoanScaleTextView'");
        target.mLoanScaleTextView = finder.castView(view, R.id.loan_scale_tv, "field 'mLoanScaleTextView'");
        view = (View) finder.findRequiredView(source, R.id.loan_total_et, "field 'mLoanTotalEditText'");
        target.mLoanTotalEditText = finder.castView(view, R.id.loan_total_et, "field 'mLoanTotalEditText'");
        view = (View) finder.findRequiredView(source, R.id.housing_fund_et, "field 'mHousingFundTotalEditText'");
        target.mHousingFundTotalEditText = finder.castView(view, R.id.housing_fund_et, "field 'mHousingFundTotalEditText'");
        view = (View) finder.findRequiredView(source, R.id.fund_load_rate_tv, "field 'mFundLoanRateTextView'");
        target.mFundLoanRateTextView = finder.castView(view, R.id.fund_load_rate_tv, "field 'mFundLoanRateTextView'");
        view = (View) finder.findRequiredView(source, R.id.business_loan_et, "field 'mBusinessLoanTotalEditText'");
        target.mBusinessLoanTotalEditText = finder.castView(view, R.id.business_loan_et, "field 'mBusinessLoanTotalEditText'");
        view = (View) finder.findRequiredView(source, R.id.business_load_rate_tv, "field 'mBusinessLoanRateTextView'");
        target.mBusinessLoanRateTextView = finder.castView(view, R.id.business_load_rate_tv, "field 'mBusinessLoanRateTextView'");
        view = (View) finder.findRequiredView(source, R.id.loan_period_tv, "field 'mLoanPeriodTextView'");
        target.mLoanPeriodTextView = finder.castView(view, R.id.loan_period_tv, "field 'mLoanPeriodTextView'");
        view = (View) finder.findRequiredView(source, R.id.standard_load_rate_tv, "field 'mStandardLoanRateTextView'");
        target.mStandardLoanRateTextView = finder.castView(view, R.id.standard_load_rate_tv, "field 'mStandardLoanRateTextView'");
        view = (View) finder.findRequiredView(source, R.id.divider_scale, "field 'mScaleDivider'");
        target.mScaleDivider = finder.castView(view, R.id.divider_scale, "field 'mScaleDivider'");
        view = (View) finder.findRequiredView(source, R.id.divider_price, "field 'mHousePriceDivider'");
        target.mHousePriceDivider = finder.castView(view, R.id.divider_price, "field 'mHousePriceDivider'");
        view = (View) finder.findRequiredView(source, R.id.my_title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.my_title_bar, "field 'mTitleBar'");
        // loan_period has a handler but no field; the activity reaches the period label through
        // loan_period_tv, which is bound above.
        view = (View) finder.findRequiredView(source, R.id.loan_period, "method 'loanYearsOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loanYearsOnClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fund_load_rate, "method 'fundRateOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fundRateOnClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.business_load_rate, "method 'businessRateOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.businessRateOnClick();
            }
        });
        // result_tv triggers the calculation. The field and handler accesses in bind only compile
        // because the activity's members are package-private and this class sits in the same
        // package.
        view = (View) finder.findRequiredView(source, R.id.result_tv, "method 'submitOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitOnClick();
            }
        });
    }

    /**
     * Clears the same 21 fields that bind filled. Only the field references are cleared; the click
     * listeners attached in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.mRootView = null;
        target.mAdvertView = null;
        target.mCalculateTypeLayout = null;
        target.mHouseTotalPriceLayout = null;
        target.mLoanScaleLayout = null;
        target.mTotalLoanLayout = null;
        target.mCombinationLayout = null;
        target.mLoanRateLayout = null;
        target.mCalculateTypeTextView = null;
        target.mHousePriceTotalEditText = null;
        target.mLoanScaleTextView = null;
        target.mLoanTotalEditText = null;
        target.mHousingFundTotalEditText = null;
        target.mFundLoanRateTextView = null;
        target.mBusinessLoanTotalEditText = null;
        target.mBusinessLoanRateTextView = null;
        target.mLoanPeriodTextView = null;
        target.mStandardLoanRateTextView = null;
        target.mScaleDivider = null;
        target.mHousePriceDivider = null;
        target.mTitleBar = null;
    }
}
