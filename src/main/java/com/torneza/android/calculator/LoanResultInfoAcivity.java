/*
 * Shows a computed loan result as a pie chart of principal against interest, with text lines for
 * the total loan, total repayment, interest, term and monthly payment. Two precomputed
 * CalcResultBean objects arrive in the bundle, and a two-tab switch in the title bar chooses which
 * one showResult renders. onCreate must bind the views before setupTabBar, because setupTabBar
 * installs its tab view into mTitleBar.
 */
package com.torneza.android.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.torneza.android.R;
import com.torneza.android.calculator.model.CalcResultBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.middlewarelibrary.view.TitleBarTabView;
import com.torneza.util.PriceUtil;
import com.torneza.view.SecondHouseLoanReferPieChart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoanResultInfoAcivity extends BaseActivity {

    @Bind(R.id.second_house_loan_refer_pie_chart)
    SecondHouseLoanReferPieChart mSecondHouseLoanReferPieChart;
    @Bind(R.id.total_loan_pie_chart_text)
    TextView mTotalLoanPieChartText;
    @Bind(R.id.total_interest_pie_chart_text)
    TextView mTotalInterestPieChartText;
    @Bind(R.id.total_loan_text_view)
    TextView mTotalLoanTextView;
    @Bind(R.id.total_repayment_text_view)
    TextView mTotalRepaymentTextView;
    @Bind(R.id.interest_text_view)
    TextView mInterestTextView;
    @Bind(R.id.month_text_view)
    TextView mMonthTextView;
    @Bind(R.id.average_repayment_text_view)
    TextView mAverageRepaymentTextView;
    @Bind(R.id.average_down_value_text_view)
    TextView mAverageDownValueTextView;
    @Bind(R.id.myTitleBar)
    MyTitleBar mTitleBar;


    /**
     * Read in initIntentData under key "2" for secondResult and key "1" for firstResult; the first
     * tab shows secondResult and the second tab shows firstResult.
     */
    CalcResultBean secondResult;
    CalcResultBean firstResult;

    private TitleBarTabView tabBar;
    /**
     * Tab positions match the order of tabTitles and the cases in the switch in setupTabBar.
     */
    private static final int TAB_TOTAL = 0;
    private static final int TAB_MONTHLY = 1;

    private String[] tabTitles = new String[]{"等额本金", "等额本息"};

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        super.initIntentData(savedInstanceState);

        // Both results must be present under these keys, since showResult reads their fields
        // directly whenever a tab is shown.
        secondResult = (CalcResultBean) savedInstanceState.getSerializable(String.valueOf(2));
        firstResult = (CalcResultBean) savedInstanceState.getSerializable(String.valueOf(1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculator_loan_result_info);
        // Binding fills the @Bind fields that setupTabBar and showResult use; TAB_TOTAL is
        // selected only after setupTabBar has attached the check listener.
        ButterKnife.bind(this);
        setupTabBar();
        tabBar.setCurrentTab(TAB_TOTAL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields as the activity is torn down.
        ButterKnife.unbind(this);
    }

    final void showResult(final CalcResultBean result) {
        // Amounts are truncated to int for the chart and the labels, e.g. 3935.6 of interest
        // becomes 3935; the chart data is rebuilt and animated again on every tab switch.
        mSecondHouseLoanReferPieChart.setPieData(buildPieData((int) result.loanTotalValue, (int) result.loanInterest));
        mSecondHouseLoanReferPieChart.animateXY(1000, 1000);

        mTotalLoanTextView.setText(PriceUtil.formatWanPrice(this, result.loanTotalValue));
        mTotalRepaymentTextView.setText(PriceUtil.formatWanPrice(this, result.totalPayMent));
        mInterestTextView.setText(PriceUtil.formatWanPrice(this, result.loanInterest));
        mMonthTextView.setText(String.format(getString(R.string.info_loan_cal_result_average), result.loanMonths));
        // averageMonthlyRepayment is truncated as well; for equal principal it holds the first,
        // largest monthly payment.
        mAverageRepaymentTextView.setText(String.format(getString(R.string.info_loan_cal_result_average2), (int) (result.averageMonthlyRepayment)));


        mTotalLoanPieChartText.setText(String.format(UIUtils.getString(R.string.loan_pie_chart_loan), (int) result.loanTotalValue));
        mTotalInterestPieChartText.setText(String.format(UIUtils.getString(R.string.loan_pie_chart_interest), (int) result.loanInterest));

        // Only equal-principal results carry a nonzero monthly decrease, so equal-installment
        // results hide this line; a positive value below 1 still shows, formatted as 0.
        if (0 != result.loanCapitalDownMonthValue) {
            mAverageDownValueTextView.setVisibility(View.VISIBLE);
            mAverageDownValueTextView.setText(String.format(getString(R.string.info_loan_cal_result_average3), (int) result.loanCapitalDownMonthValue));
        } else {
            mAverageDownValueTextView.setVisibility(View.GONE);
        }
    }

    private void setupTabBar() {
        // Inflated without a parent so that it can be handed to the title bar as its custom view.
        View tabLayout = LayoutInflater.from(this).inflate(R.layout.layout_tab_bar, null);
        tabBar = (TitleBarTabView) tabLayout.findViewById(R.id.tab_bar);
        tabBar.setTabs(Arrays.asList(tabTitles));
        tabBar.setTabCheckListener(new TitleBarTabView.TabCheckListener() {
            @Override
            public void onTabChecked(int position) {
                // Positions other than the two tabs are ignored and leave the current display
                // unchanged.
                switch (position) {
                    case TAB_TOTAL:
                        showResult(secondResult);
                        break;
                    case TAB_MONTHLY:
                        showResult(firstResult);
                        break;
                }
            }
        });

        mTitleBar.setCustomView(tabLayout);
    }


    /**
     * Entry x-indexes 0 and 1 match the two labels and the two colors by position, so all three
     * lists must keep the same order.
     */
    private PieData buildPieData(int totalLoan, int totalInterest) {
        List<String> xVals = new ArrayList<String>();
        xVals.add(UIUtils.getString(R.string.loan_pie_chart_loan_label));
        xVals.add(UIUtils.getString(R.string.loan_pie_chart_interest_label));

        ArrayList<Entry> yVals= new ArrayList<Entry>();
        yVals.add(new Entry(totalLoan,0));
        yVals.add(new Entry(totalInterest,1));
        PieDataSet dataset=new PieDataSet(yVals, "");
        dataset.setSliceSpace(2f);
        // Slice values are not drawn because the amounts appear in the TextViews set by
        // showResult; a selection shift of zero keeps a tapped slice from moving outward.
        dataset.setDrawValues(false);
        ArrayList<Integer> color = new ArrayList<>();
        color.add(UIUtils.getColor(R.color.second_house_main_color));
        color.add(UIUtils.getColor(R.color.ppw_header_blue));
        dataset.setColors(color);
        dataset.setSelectionShift(0f);
        PieData chartData = new PieData(xVals, dataset);

        return chartData;
    }
}
