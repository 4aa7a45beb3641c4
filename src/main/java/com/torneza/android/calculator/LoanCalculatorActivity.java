/*
 * Drives a mortgage calculator screen. A title-bar tab picks a housing-fund, business or
 * combination loan, popups pick the calculation mode, loan scale, years and rates, and four
 * EditTexts take the house price, the loan total and the two parts of a combination loan.
 * TextWatchers keep these inputs consistent: house price times scale fills the loan total, a new
 * loan total moves the whole amount into the business part, and editing either part fills the
 * other with the remainder. rateBean holds the current yearly rates; they are refreshed from the
 * loaded rate lists unless a custom-rate flag keeps a value the user entered. On submit the input
 * is checked, the amounts are multiplied by 10000, and CalcUtil runs once per repayment pattern
 * before both results go to LoanResultInfoAcivity.
 */
package com.torneza.android.calculator;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.calculator.model.CalcResultBean;
import com.torneza.android.calculator.model.LoanRateBean;
import com.torneza.android.calculator.model.LoanRateInfo;
import com.torneza.android.calculator.model.LoanRateInfoList;
import com.torneza.android.calculator.view.BaseCalcPopupWindow.IPopupwindowItemClickListener;
import com.torneza.android.calculator.view.CalcRatePopupWindow;
import com.torneza.android.calculator.view.CalcRepaymentScalePopupWindow;
import com.torneza.android.calculator.view.CalcRepaymentYearPopupWindow;
import com.torneza.android.calculator.view.CalculateTypePopupWindow;
import com.torneza.android.common.data.initdata.InitDataHelper;
import com.torneza.bean.AdvertBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.view.HouseListTabLayout;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.middlewarelibrary.view.TitleBarTabView;
import com.torneza.util.TagUtil;
import com.torneza.util.ToastUtil;
import com.torneza.util.UrlSchemeUtils;
import com.cydetec.common.utils.math.DecimalUtil;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;

/**
 * 贷款计算器
 */
public class LoanCalculatorActivity extends BaseActivity {
    @Bind(R.id.calculate_type)
    RelativeLayout mCalculateTypeLayout;
    @Bind(R.id.house_total_price)
    RelativeLayout mHouseTotalPriceLayout;
    @Bind(R.id.loan_scale)
    RelativeLayout mLoanScaleLayout;
    @Bind(R.id.total_loan)
    RelativeLayout mTotalLoanLayout;
    @Bind(R.id.combination_loan)
    LinearLayout mCombinationLayout;
    @Bind(R.id.loan_rate)
    RelativeLayout mLoanRateLayout;
    @Bind(R.id.calculate_type_tv)
    TextView mCalculateTypeTextView;
    @Bind(R.id.house_price_total_et)
    EditText mHousePriceTotalEditText;
    @Bind(R.id.loan_scale_tv)
    TextView mLoanScaleTextView;
    @Bind(R.id.loan_total_et)
    EditText mLoanTotalEditText;
    @Bind(R.id.housing_fund_et)
    EditText mHousingFundTotalEditText;
    @Bind(R.id.fund_load_rate_tv)
    TextView mFundLoanRateTextView;
    @Bind(R.id.business_loan_et)
    EditText mBusinessLoanTotalEditText;
    @Bind(R.id.business_load_rate_tv)
    TextView mBusinessLoanRateTextView;
    @Bind(R.id.loan_period_tv)
    TextView mLoanPeriodTextView;
    @Bind(R.id.standard_load_rate_tv)
    TextView mStandardLoanRateTextView;
    @Bind(R.id.root_view)
    LinearLayout mRootView;
    @Bind(R.id.ad_view)
    LinearLayout mAdvertView;
    @Bind(R.id.divider_scale)
    ImageView mScaleDivider;
    @Bind(R.id.divider_price)
    ImageView mHousePriceDivider;

    /**
     * The popups stay null until initPopupWindows runs. updateLoanScale, updateLoanYears and
     * updateCalcTypeUi check for null; resetInputs and the click handlers use the popups directly.
     */
    CalcRepaymentScalePopupWindow scalePopup;// 贷款比例
    CalcRepaymentYearPopupWindow yearPopup;//贷款期限
    CalculateTypePopupWindow calcTypePopup; // 计算方式popupwindow

    //商业贷款popupwindow
    CalcRatePopupWindow businessRatePopup;
    //公积金贷款popupwindow
    CalcRatePopupWindow fundRatePopup;
    /**
     * Set in initTitleBar; updatePurchaseTypeTab needs it, so the title bar must be built before
     * applyFromType.
     */
    private TitleBarTabView titleBarTabView;
    @Bind(R.id.my_title_bar)
    MyTitleBar mTitleBar;

    /**
     * Rate-type codes passed to selectRate and updateRateByIndex. Any other value, such as the 0
     * used elsewhere, matches no branch in updateRateByIndex.
     */
    private static final int RATE_TYPE_FUND = 10;
    private static final int RATE_TYPE_BUSINESS = 11;
    private static final int RATE_TYPE_COMBINATION = 12;

    /**
     * These indices follow the order of typeNames: 0 is housing fund, 1 business, 2 combination.
     */
    private static final int DEFAULT_INDEX = 0;
    private static final int INDEX_ONE = 1;
    private static final int INDEX_TWO = 2;
    /**
     * Housing-fund ceiling, in the units of the input fields. submitOnClick multiplies the inputs
     * by 10000, so this limit stands for 1,200,000.
     */
    private static final int MAX_LOAN_WAN = 120;
    private static final int FROM_DEFAULT = 0;
    private static final int FROM_ONE = 1;

    // 贷款方式
    public enum PurchaseType {housing_fund, business_loan, combination_loan }

    // 计算方式
    public enum CalcultateType {house_price, loan_total}

    // 还款方式
    public enum RepayPattern {calc_interest, calc_capital }

    // 利率数据
    private List<LoanRateInfo> commercialRates;
    /**
     * Both lists are assigned only when the loaded data has non-empty commercial and fund lists,
     * and every rate lookup by index relies on them.
     */
    private List<LoanRateInfo> fundRates;
    private LoanRateInfoList rateInfo;
    /**
     * Yearly rates for both loan kinds, and the only rate source passed to CalcUtil.calculate.
     * They start at 0 and are filled by selectRate or by a custom value.
     */
    private LoanRateBean rateBean;

    /**
     * Starts from the intent's LOAN_TOTAL and then follows each numeric house price entry. 0 means
     * no price, which is how resetInputs decides whether to prefill.
     */
    double housePrice = 0;// 房价
    /**
     * Filled only by readInputAmounts, just before the calculation.
     */
    private double fundAmount;// 公积金贷款额
    private double businessAmount;// 商业贷款额


    private RepayPattern repayPattern = RepayPattern.calc_interest;// 还款方式

    PurchaseType purchaseType = PurchaseType.business_loan;// 贷款方式
    CalcultateType calcType = CalcultateType.house_price;// 计算方式（默认房价）

    /**
     * Counted in tenths: calcLoanAmount divides by 10, so 7 means 70 percent of the house price.
     */
    int loanScale = 7;// 贷款比例（成），默认七成
    /**
     * Starts at 1: the year popup stores position + 1 here.
     */
    int loanYears = 20;// 贷款年限

    /**
     * Used in the single-loan modes; the combination mode keeps fundRateIndex and
     * businessRateIndex instead.
     */
    int rateIndex = DEFAULT_INDEX;//利率index
    private int fundRateIndex = DEFAULT_INDEX;//公积金利率index
    private int businessRateIndex = DEFAULT_INDEX;//商业贷款利率index

    /**
     * 3 matches the fallback used by initIntentData, so a missing extra and the default behave the
     * same.
     */
    private int fromType = 3;// 计算器请求来源

    /**
     * Applies to both single-loan modes: while it is true, updateStandardRate leaves the custom
     * rate shown for either type. fundRateSet and businessRateSet play the same role for each part
     * of a combination loan.
     */
    boolean fundRateCustom = false; // 非组合贷款利率是否自定义
    boolean fundRateSet = false; // 公积金利率是否设置过
    boolean businessRateSet = false; // 商业贷款利率是否设置过
    /**
     * The array order sets the tab indices handled in initTitleBar and updatePurchaseTypeTab.
     */
    private String[] typeNames = {"公积金贷款", "商业贷款", "组合贷款"};// 贷款方式名称
    private static final String PAGE_TAG = "app_calculator";

    /**
     * @param activity 发起跳转的页面
     * @param from     请求计算器的来源
     * @param totalVal 贷款总额
     */
    public static void launch(BaseActivity activity, int from, double totalVal) {
        // from is stored through putSerializable as a boxed Integer; Bundle.getInt still reads it
        // back. totalVal ends up in housePrice, not in the loan total field.
        Bundle b = new Bundle();
        b.putSerializable("from", from); // 类型
        b.putDouble("LOAN_TOTAL", totalVal); // 来自其他页面传入的贷款总额
        activity.goToOthers(LoanCalculatorActivity.class, b);
    }

    @Override
    protected void initIntentData(Bundle extra) {
        super.initIntentData(extra);
        fromType = extra.getInt("from", 3);
        // getDouble returns 0.0 when the key is absent, which later reads as "no house price".
        housePrice = extra.getDouble("LOAN_TOTAL");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_calculator);
        // Binding must come before initViews, since every step there touches the bound views.
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    public String getUICode() {
        return "jisuanqi/main";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化view
     */
    private void initViews() {
        // The watchers are attached first, so the field changes made later by applyFromType and
        // resetInputs already run through them.
        mHousePriceTotalEditText.addTextChangedListener(housePriceWatcher);
        mLoanTotalEditText.addTextChangedListener(loanTotalWatcher);
        mBusinessLoanTotalEditText.addTextChangedListener(businessWatcher);
        mHousingFundTotalEditText.addTextChangedListener(fundWatcher);
        // Order matters. initTitleBar comes before applyFromType because updatePurchaseTypeTab
        // uses titleBarTabView. initRateData comes before initPopupWindows because the rate popups
        // take rateInfo's lists. initPopupWindows comes before applyFromType because
        // updateLoanScale and updateLoanYears do nothing while the popups are null.
        initTitleBar();
        initRateData();
        initPopupWindows();
        initEditFocusListeners();
        initHook();
        applyFromType(fromType);
    }

    private void initTitleBar() {
        View titleBarView = LayoutInflater.from(this).inflate(R.layout.include_title_bar_loan_calculator, null);
        titleBarTabView = (TitleBarTabView) titleBarView.findViewById(R.id.loan_title_bar_view);
        titleBarTabView.setTabs(Arrays.asList(typeNames));
        titleBarTabView.setTabCheckListener(new TitleBarTabView.TabCheckListener() {
            @Override
            public void onTabChecked(int index) {
                // purchaseType is set before resetInputs because resetInputs picks combination or
                // single-loan rate handling from it.
                switch (index) {
                    case DEFAULT_INDEX:
                        purchaseType = PurchaseType.housing_fund;
                        resetInputs();
                        mCombinationLayout.setVisibility(View.GONE);
                        mLoanRateLayout.setVisibility(View.VISIBLE);
                        mTotalLoanLayout.setVisibility(View.VISIBLE);
                        break;
                    case INDEX_ONE:
                        purchaseType = PurchaseType.business_loan;
                        resetInputs();
                        mCombinationLayout.setVisibility(View.GONE);
                        mTotalLoanLayout.setVisibility(View.VISIBLE);
                        mLoanRateLayout.setVisibility(View.VISIBLE);
                        break;
                    // Combination mode shows the two split fields and hides the single rate row;
                    // mTotalLoanLayout keeps whatever visibility it already had.
                    case INDEX_TWO:
                        purchaseType = PurchaseType.combination_loan;
                        resetInputs();
                        mCombinationLayout.setVisibility(View.VISIBLE);
                        mLoanRateLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });
        mTitleBar.setCustomView(titleBarView);
    }

    /**
     * Case 1 starts in house price mode, while 2 and 3 (the default fromType) start in loan total
     * mode. All three choose a business loan, 7 tenths and 30 years. Any other value, including 0,
     * keeps the field defaults (business, house price, 7, 20) without refreshing the UI.
     */
    private void applyFromType(int type) {
        switch (type) {
            case FROM_ONE:
                // 默认选中商业贷款
                applyCalcParams(PurchaseType.business_loan, CalcultateType.house_price, 7, 30);
                break;
            case 2:
                // 默认选中商业贷款
                applyCalcParams(PurchaseType.business_loan, CalcultateType.loan_total, 7, 30);
                break;
            case 3:
                applyCalcParams(PurchaseType.business_loan, CalcultateType.loan_total, 7, 30);
                break;
            default:
                break;
        }
    }

    private void applyCalcParams(PurchaseType purchaseType, CalcultateType calcType, int loanScale, int loanYears) {
        // The fields are assigned before the update calls because those calls and the watchers
        // they set off read the fields. updateLoanYears, for example, passes loanYears into the
        // rate lookup.
        this.purchaseType = purchaseType;
        this.calcType = calcType;
        this.loanScale = loanScale;
        this.loanYears = loanYears;
        this.updatePurchaseTypeTab(this.purchaseType); // 更新导航栏选中状态
        this.updateCalcTypeUi(this.calcType);
        this.updateLoanScale(this.loanScale);
        this.updateLoanYears(this.loanYears);
    }

    /**
     * 初始化贷款利率数据
     */
    private void initRateData() {
        rateInfo = InitDataHelper.getInstance().getLoanRateInfo();
        if (rateInfo != null && rateInfo.commercial != null && rateInfo.fund != null &&
                rateInfo.commercial.size() > 0 && rateInfo.fund.size() > 0) {
            commercialRates = rateInfo.commercial;
            fundRates = rateInfo.fund;
        }
        // The rates start at 0. With the default business_loan type and the 0 code, selectRate
        // fills the business rate from index 0 for the current years.
        rateBean = new LoanRateBean(0, 0);
        selectRate(rateIndex, 0);
    }

    /**
     * 校验用户输入
     */
    private boolean validateInput() {
        if (purchaseType == PurchaseType.housing_fund) {
            if (!Tools.isNumeric(mLoanTotalEditText.getEditableText().toString())) {
                ToastUtil.showToast(R.string.loan_total_cant_null);
                return false;
            }
            // In house price mode the total may not exceed the rounded price times scale over 10.
            // For price 153 and scale 7 the limit is 107, so 108 is refused.
            if (CalcultateType.house_price == calcType && DecimalUtil.stringToDouble(mLoanTotalEditText.getEditableText().toString()) > calcLoanAmount(housePrice, loanScale)) {
                ToastUtil.showToast(getResources().getString(R.string.loan_total_to_exceed_limit));
                return false;
            }
            // The housing-fund ceiling applies in both calculation modes.
            if (DecimalUtil.stringToDouble(mLoanTotalEditText.getEditableText().toString()) > MAX_LOAN_WAN) {
                ToastUtil.showToast(getResources().getString(R.string.exceed_housing_fund_credit_limit));
                return false;
            }
        } else if (purchaseType == PurchaseType.business_loan) {
            if (!Tools.isNumeric(mLoanTotalEditText.getEditableText().toString())) {
                ToastUtil.showToast(R.string.loan_total_cant_null);
                return false;
            }
            if (CalcultateType.house_price == calcType && DecimalUtil.stringToDouble(mLoanTotalEditText.getEditableText().toString()) > calcLoanAmount(housePrice, loanScale)) {
                ToastUtil.showToast(getResources().getString(R.string.loan_total_to_exceed_limit));
                return false;
            }
        } else if (purchaseType == PurchaseType.combination_loan) {
            // Combination mode still requires a numeric loan total, although the amounts used
            // later come from the two split fields.
            if (!Tools.isNumeric(mLoanTotalEditText.getEditableText().toString())) {
                ToastUtil.showToast(R.string.loan_total_cant_null);
                return false;
            }
            if (exceedsHousePriceLimit()) {
                ToastUtil.showToast(getResources().getString(R.string.loan_total_to_exceed_limit));
                return false;
            }
            if (DecimalUtil.stringToDouble(mHousingFundTotalEditText.getEditableText().toString()) > MAX_LOAN_WAN) {
                ToastUtil.showToast(getResources().getString(R.string.exceed_housing_fund_credit_limit));
                return false;
            }
        }

        // 贷款年限
        if (0 == loanYears || TextUtils.isEmpty(mLoanPeriodTextView.getText().toString())) {
            ToastUtil.showToast(R.string.loan_year_cant_null);
            return false;
        }
        // Years from 1 to 30 pass. 0 or an empty label is rejected just above.
        if (loanYears > 30) {
            ToastUtil.showToast(R.string.loan_year_limit);
            return false;
        }
        return true;
    }

    private boolean exceedsHousePriceLimit() {
        // Only in house price mode. Each part is compared with the limit on its own, not their
        // sum; with a limit of 107, parts of 60 and 60 both pass.
        return CalcultateType.house_price == calcType && (DecimalUtil.stringToDouble(mHousingFundTotalEditText.getEditableText().toString()) > calcLoanAmount(housePrice, loanScale) || DecimalUtil.stringToDouble(mBusinessLoanTotalEditText.getEditableText().toString()) > calcLoanAmount(housePrice, loanScale));
    }

    /**
     * 计算前将用户输入的贷款总额赋值给相应贷款类型
     */
    private void readInputAmounts() {
        // In the single-loan modes only one amount is overwritten; the other keeps its earlier
        // value, and both are passed to CalcUtil.
        if (purchaseType == PurchaseType.housing_fund) {
            fundAmount = DecimalUtil.stringToDouble(mLoanTotalEditText.getEditableText().toString());
        } else if (purchaseType == PurchaseType.business_loan) {
            businessAmount = DecimalUtil.stringToDouble(mLoanTotalEditText.getEditableText().toString());
        } else if (purchaseType == PurchaseType.combination_loan) {
            fundAmount = DecimalUtil.stringToDouble(mHousingFundTotalEditText.getEditableText().toString());
            businessAmount = DecimalUtil.stringToDouble(mBusinessLoanTotalEditText.getEditableText().toString());
        }
    }

    /**
     * 被改变EditText中输入后，填充另一个EditText,(两者的和为贷款总额)
     *
     * @param changedEdit  已改变的EditText
     * @param remainingEdit 填充值的EditText
     */
    private void fillRemainingAmount(EditText changedEdit, EditText remainingEdit, TextWatcher textWatcher, boolean isFund) {
        // Remainder rule: with a loan total of 100 and 60 typed into the changed field, the other
        // field becomes 40. An empty or non-numeric field counts as 0.
        double editTextTotal = 0;
        if (Tools.isNumeric(mLoanTotalEditText.getEditableText().toString())) {
            editTextTotal = DecimalUtil.stringToDouble(mLoanTotalEditText.getEditableText().toString());
        }
        double changedVal = 0;
        if (Tools.isNumeric(changedEdit.getEditableText().toString())) {
            changedVal = DecimalUtil.stringToDouble(changedEdit.getEditableText().toString());
        }
        // Only a warning; the remainder is still filled in.
        if (isFund && changedVal > MAX_LOAN_WAN) {
            ToastUtil.showToast(getResources().getString(R.string.exceed_housing_fund_credit_limit));
        }

        if (editTextTotal > 0) {
            // A part larger than the total leaves the other field unchanged.
            if (changedVal > editTextTotal) {
                ToastUtil.showToast(getResources().getString(R.string.loan_total_to_exceed_limit));
                // Re-adding the watcher pairs with its removal in the calling watcher's
                // onTextChanged. Every exit path must re-add it, or that field stops updating its
                // partner.
                remainingEdit.addTextChangedListener(textWatcher);
                return;
            }
            remainingEdit.setText(DecimalUtil.doubleToIntString(editTextTotal - changedVal));
        } else {
            // Without a positive total the other part is forced to 0.
            remainingEdit.setText("0");
        }
        remainingEdit.addTextChangedListener(textWatcher);
    }

    private void initPopupWindows() {
        initRatePopups();
        initCalcTypePopup();
        initScalePopup();
        initYearPopup();
    }

    private void initRatePopups() {
        // The popups take rateInfo's lists directly, so this step depends on rateInfo having
        // loaded.
        businessRatePopup = new CalcRatePopupWindow(LoanCalculatorActivity.this, R.layout.popupwindow_calculator_rate, rateInfo.commercial);
        businessRatePopup.setItemClickListener(new IPopupwindowItemClickListener() {
            @Override
            public void onItemClick(int position, String value) {
                // Picking a listed rate clears the custom flag for the current mode, so the chosen
                // standard rate is shown and kept up to date from then on.
                if (PurchaseType.combination_loan == purchaseType) {
                    businessRateSet = false;
                } else {
                    fundRateCustom = false;
                }
                selectRate(position, RATE_TYPE_BUSINESS);
                businessRatePopup.dismissPopup();
            }
        });
        businessRatePopup.setButtonClickListener(new CalcRatePopupWindow.IPopupwindowButtonClickListener() {
            @Override
            public void onButtonClick(String info, double value) {
                // The button path delivers a custom rate value plus its display text, which
                // applyRateDisplay stores and marks as custom.
                hideKeyboard();
                applyRateDisplay(value, info, RATE_TYPE_BUSINESS);
                businessRatePopup.dismissPopup();
            }
        });

        fundRatePopup = new CalcRatePopupWindow(LoanCalculatorActivity.this, R.layout.popupwindow_calculator_rate, rateInfo.fund);
        fundRatePopup.setItemClickListener(new IPopupwindowItemClickListener() {
            @Override
            public void onItemClick(int position, String value) {
                if (PurchaseType.combination_loan == purchaseType) {
                    fundRateSet = false;
                } else {
                    fundRateCustom = false;
                }
                selectRate(position, RATE_TYPE_FUND);
                fundRatePopup.dismissPopup();
            }
        });
        fundRatePopup.setButtonClickListener(new CalcRatePopupWindow.IPopupwindowButtonClickListener() {
            @Override
            public void onButtonClick(String info, double value) {
                hideKeyboard();
                applyRateDisplay(value, info, RATE_TYPE_FUND);
                fundRatePopup.dismissPopup();
            }
        });
    }

    private void initCalcTypePopup() {
        calcTypePopup = new CalculateTypePopupWindow(LoanCalculatorActivity.this, R.layout.popupwindow_calculate_type);
        calcTypePopup.setItemClickListener(new IPopupwindowItemClickListener() {
            @Override
            public void onItemClick(int position, String value) {
                mCalculateTypeTextView.setText(value);
                // Position 0 selects house price and 1 selects loan total; any other position
                // changes only the label.
                if (position == 0) {
                    calcType = CalcultateType.house_price;
                } else if (1 == position) {
                    calcType = CalcultateType.loan_total;
                }
                updateCalcTypeUi(calcType);
                calcTypePopup.dismissPopup();
            }
        });
    }

    /**
     * Besides showing or hiding the price and scale rows, this re-selects the matching popup item
     * so the popup agrees with the mode when the mode is set in code.
     */
    private void updateCalcTypeUi(CalcultateType calcType) {
        switch (calcType) {
            case house_price:
                mHouseTotalPriceLayout.setVisibility(View.VISIBLE);
                mLoanScaleLayout.setVisibility(View.VISIBLE);
                mScaleDivider.setVisibility(View.VISIBLE);
                mHousePriceDivider.setVisibility(View.VISIBLE);
                mCalculateTypeTextView.setText(R.string.house_total_price_house_price);
                if (calcTypePopup != null) {
                    calcTypePopup.setSelectedItem(0);
                }
                break;
            case loan_total:
                mHouseTotalPriceLayout.setVisibility(View.GONE);
                mLoanScaleLayout.setVisibility(View.GONE);
                mScaleDivider.setVisibility(View.GONE);
                mHousePriceDivider.setVisibility(View.GONE);
                mCalculateTypeTextView.setText(R.string.calc_type_loan_total);
                if (calcTypePopup != null) {
                    calcTypePopup.setSelectedItem(1);
                }
                break;
        }
    }

    private void updatePurchaseTypeTab(PurchaseType purchaseType) {
        switch (purchaseType) {
            case housing_fund:
                // The tab index follows typeNames order.
                titleBarTabView.checkTab(0);
                break;
            case business_loan:
                titleBarTabView.checkTab(1);
                break;
            case combination_loan:
                titleBarTabView.checkTab(2);
                break;
        }
    }

    private void updateLoanScale(int loanScale) {
        if (scalePopup != null) {
            // The popup index is loanScale - 2, so a scale of 7 selects item 5 and the scale must
            // be at least 2. The label is updated only inside the null check.
            scalePopup.setSelectedItem(loanScale - 2);
            mLoanScaleTextView.setText(String.format(getString(R.string.calc_loan_scale), loanScale));
        }
    }

    private void updateLoanYears(int loanYears) {
        if (yearPopup != null) {
            // The popup index is loanYears - 1, so 30 years selects item 29. The rate is refreshed
            // afterwards because the yearly rate depends on the years.
            yearPopup.setSelectedItem(loanYears - 1);
            mLoanPeriodTextView.setText(String.format(getString(R.string.loan_period_years), loanYears));
            selectRate(rateIndex, 0);
        }
    }

    private void initScalePopup() {
        scalePopup = new CalcRepaymentScalePopupWindow(LoanCalculatorActivity.this, R.layout.popupwindow_calculate_type);
        scalePopup.setItemClickListener(new IPopupwindowItemClickListener() {
            @Override
            public void onItemClick(int position, String value) {
                // Inverse of updateLoanScale: position 0 gives a scale of 2.
                loanScale = position + 2;
                mLoanScaleTextView.setText(String.format(getString(R.string.calc_loan_scale), loanScale));
                if (Tools.isNumeric(mHousePriceTotalEditText.getEditableText().toString())) {
                    // For a price of 150 and a scale of 6 the loan total becomes 90. This setText
                    // fires loanTotalWatcher, which resets the two split fields.
                    mLoanTotalEditText.setText(DecimalUtil.doubleToIntString(DecimalUtil.stringToDouble(mHousePriceTotalEditText.getEditableText().toString()) * loanScale / 10.0));
                }
                scalePopup.dismissPopup();
            }
        });
    }

    private void initYearPopup() {
        yearPopup = new CalcRepaymentYearPopupWindow(LoanCalculatorActivity.this, R.layout.popupwindow_calculate_type_wrap);
        yearPopup.setItemClickListener(new IPopupwindowItemClickListener() {
            @Override
            public void onItemClick(int position, String value) {
                // Position 0 means 1 year.
                loanYears = position + 1;
                mLoanPeriodTextView.setText(String.format(getString(R.string.loan_period_years), loanYears));
                // In combination mode this recomputes both parts for the new years unless a part
                // carries a custom rate. In single-loan mode the type code is ignored.
                selectRate(rateIndex, RATE_TYPE_COMBINATION);
                yearPopup.dismissPopup();
            }
        });
    }

    /**
     * @param position    当前选择索引
     * @param loanYears  贷款年限
     * @param purchaseType 贷款类型（公积金/商贷）
     */
    private void updateStandardRate(final int position, final int loanYears, PurchaseType purchaseType) {
        // 公积金
        if (PurchaseType.housing_fund == this.purchaseType && !fundRateCustom) {
            // Branches on the field purchaseType and skips both branches while fundRateCustom is
            // set, so a custom rate survives changes to the years. The label shows desc followed
            // by the rate as a two-decimal percent in brackets.
            rateBean.housingFundYearRate = CalcUtil.getYearRate(fundRates.get(position).rate, loanYears);
            mStandardLoanRateTextView.setText(rateInfo.fund.get(position).desc + "(" + DecimalUtil.decimalToPercent(rateBean.housingFundYearRate, 2) + ")");
        } else if (PurchaseType.business_loan == this.purchaseType && !fundRateCustom) { // 商业贷款
            rateBean.businessYearRate = CalcUtil.getYearRate(commercialRates.get(position).rate, loanYears);
            mStandardLoanRateTextView.setText(rateInfo.commercial.get(position).desc + "(" + DecimalUtil.decimalToPercent(rateBean.businessYearRate, 2) + ")");
        }
    }

    /**
     * @param position         索引位置
     * @param loanYears       贷款年限
     * @param pos_rate_type 位置的利率类型（10代表公积金，11代表商贷，12代表组合贷款）
     */
    private void updateRateByIndex(int position, int loanYears, int pos_rate_type) {
        if (RATE_TYPE_COMBINATION == pos_rate_type) {
            // The combination branch works from the stored fundRateIndex and businessRateIndex and
            // ignores position. A part marked as custom keeps its rate.
            if (!businessRateSet) {
                rateBean.businessYearRate = CalcUtil.getYearRate(commercialRates.get(businessRateIndex).rate, loanYears);
                mBusinessLoanRateTextView.setText(rateInfo.commercial.get(businessRateIndex).desc + "(" + DecimalUtil.decimalToPercent(rateBean.businessYearRate, 2) + ")");
            }
            if (!fundRateSet) {
                rateBean.housingFundYearRate = CalcUtil.getYearRate(fundRates.get(fundRateIndex).rate, loanYears);
                mFundLoanRateTextView.setText(rateInfo.fund.get(fundRateIndex).desc + "(" + DecimalUtil.decimalToPercent(rateBean.housingFundYearRate, 2) + ")");
            }
        } else if (RATE_TYPE_FUND == pos_rate_type) { // 公积金
            // Stores the index so that later recomputations in combination mode reuse this choice.
            fundRateIndex = position;
            rateBean.housingFundYearRate = CalcUtil.getYearRate(fundRates.get(position).rate, loanYears);
            mFundLoanRateTextView.setText(rateInfo.fund.get(position).desc + "(" + DecimalUtil.decimalToPercent(rateBean.housingFundYearRate, 2) + ")");
            fundRateSet = false;
        } else if (RATE_TYPE_BUSINESS == pos_rate_type) { // 商贷
            businessRateIndex = position;
            rateBean.businessYearRate = CalcUtil.getYearRate(commercialRates.get(position).rate, loanYears);
            mBusinessLoanRateTextView.setText(rateInfo.commercial.get(position).desc + "(" + DecimalUtil.decimalToPercent(rateBean.businessYearRate, 2) + ")");
            businessRateSet = false;
        }
    }

    /**
     * EditText获得焦点时调整光标到文字末尾
     */
    private void initEditFocusListeners() {
        // Each of the four fields gets the same three listeners: focus, touch and click all move
        // the cursor to the end of the text.
        mHousePriceTotalEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    moveCursorToEnd(mHousePriceTotalEditText);
                }
            }
        });
        mHousePriceTotalEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the EditText still handle the touch itself.
                mHousePriceTotalEditText.requestFocus();
                moveCursorToEnd(mHousePriceTotalEditText);
                return false;
            }
        });

        mHousePriceTotalEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveCursorToEnd(mHousePriceTotalEditText);
            }
        });

        mLoanTotalEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    moveCursorToEnd(mLoanTotalEditText);
                }
            }
        });
        mLoanTotalEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mLoanTotalEditText.requestFocus();
                moveCursorToEnd(mLoanTotalEditText);
                return false;
            }
        });

        mLoanTotalEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveCursorToEnd(mLoanTotalEditText);
            }
        });

        mBusinessLoanTotalEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    moveCursorToEnd(mBusinessLoanTotalEditText);
                }
            }
        });
        mBusinessLoanTotalEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mBusinessLoanTotalEditText.requestFocus();
                moveCursorToEnd(mBusinessLoanTotalEditText);
                return false;
            }
        });

        mBusinessLoanTotalEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveCursorToEnd(mBusinessLoanTotalEditText);
            }
        });

        mHousingFundTotalEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    moveCursorToEnd(mHousingFundTotalEditText);
                }
            }
        });
        mHousingFundTotalEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mHousingFundTotalEditText.requestFocus();
                moveCursorToEnd(mHousingFundTotalEditText);
                return false;
            }
        });

        mHousingFundTotalEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveCursorToEnd(mHousingFundTotalEditText);
            }
        });
    }

    @OnClick(R.id.calculate_type)
    void calculateTypeOnClick() {
        hideKeyboard();
        // Every popup opens at the bottom of the root view, after the keyboard is hidden.
        calcTypePopup.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.loan_scale)
    void loanScaleOnClick() {
        hideKeyboard();
        scalePopup.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.loan_period)
    void loanYearsOnClick() {
        hideKeyboard();
        yearPopup.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.loan_rate)
    void loanRateOnClick() {
        hideKeyboard();
        // In combination mode no popup opens here; its rate row is hidden anyway, and the two part
        // rates use their own handlers.
        if (PurchaseType.housing_fund == this.purchaseType) {
            fundRatePopup.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        } else if (PurchaseType.business_loan == this.purchaseType) {
            businessRatePopup.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        }
    }

    @OnClick(R.id.fund_load_rate)
    void fundRateOnClick() {
        hideKeyboard();
        fundRatePopup.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.business_load_rate)
    void businessRateOnClick() {
        hideKeyboard();
        businessRatePopup.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.result_tv)
    void submitOnClick() {
        hideKeyboard();
        if (!validateInput()) {
            return;
        }
        readInputAmounts();
        // The amounts are scaled by 10000 before the calculation, and both patterns use the same
        // rateBean and years.
        CalcResultBean capitalBean = CalcUtil.calculate(purchaseType, RepayPattern.calc_capital, fundAmount * 10000, businessAmount * 10000, loanYears, rateBean);
        CalcResultBean interestBean = CalcUtil.calculate(purchaseType, RepayPattern.calc_interest, fundAmount * 10000, businessAmount * 10000, loanYears, rateBean);

        Bundle bundle = new Bundle();
        // The result is keyed "2" for the capital pattern and "1" for the interest pattern; the
        // result screen has to read the same keys.
        bundle.putSerializable(String.valueOf(2), capitalBean);
        bundle.putSerializable(String.valueOf(1), interestBean);
        goToOthers(LoanResultInfoAcivity.class, bundle);
    }

    /**
     * 计算贷款额
     */
    private double calcLoanAmount(double houseTotalPrice, int scale) {
        // Rounds to a whole unit: for a price of 153 and a scale of 7, 153 * 7 / 10 = 107.1, which
        // becomes 107.
        return Math.round(houseTotalPrice * scale / 10.0);
    }

    TextWatcher housePriceWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 按房价和贷款比例填充贷款总额
            if (Tools.isNumeric(s.toString())) {
                // housePrice changes only on numeric input; non-numeric text leaves the old value
                // but still clears the loan total.
                housePrice = DecimalUtil.stringToDouble(s.toString());
                // This setText fires loanTotalWatcher in turn.
                mLoanTotalEditText.setText(DecimalUtil.doubleToIntString(calcLoanAmount(housePrice, loanScale)));
            } else {
                mLoanTotalEditText.setText("");
            }
        }
    };
    TextWatcher loanTotalWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (Tools.isNumeric(s.toString())) {
                // Over the housing-fund ceiling the watcher returns early, skipping the reset of
                // the split fields below.
                if (PurchaseType.housing_fund == purchaseType && DecimalUtil.stringToDouble(s.toString()) > MAX_LOAN_WAN) {
                    ToastUtil.showToast(getResources().getString(R.string.exceed_housing_fund_credit_limit));
                    return;
                }
                if (CalcultateType.house_price == calcType && housePrice > 0
                        && DecimalUtil.stringToDouble(s.toString()) > calcLoanAmount(housePrice, loanScale)) {
                    ToastUtil.showToast(getResources().getString(R.string.loan_total_to_exceed_limit));
                }
            }
            // Net effect of the two resets through the part watchers: the business part ends up
            // equal to the total and the fund part ends up at 0, or both are 0 when the total is
            // not positive.
            mBusinessLoanTotalEditText.setText("0");
            mHousingFundTotalEditText.setText("0");
        }
    };
    TextWatcher businessWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Detaches the fund watcher so that filling the fund field does not echo back here;
            // fillRemainingAmount reattaches it.
            mHousingFundTotalEditText.removeTextChangedListener(fundWatcher);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 填充公积金贷款额
            fillRemainingAmount(mBusinessLoanTotalEditText, mHousingFundTotalEditText, fundWatcher, false);
        }
    };
    TextWatcher fundWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Mirror of businessWatcher: the business watcher is detached while the fund edit
            // fills the business field.
            mBusinessLoanTotalEditText.removeTextChangedListener(businessWatcher);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 填充商业贷款额
            fillRemainingAmount(mHousingFundTotalEditText, mBusinessLoanTotalEditText, businessWatcher, true);
        }
    };

    private void moveCursorToEnd(EditText editText) {
        CharSequence text = editText.getText();
        // Checks that the text is a Spannable before placing the selection at its end.
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    final void hideKeyboard() {
        Tools.hideSoftInput(LoanCalculatorActivity.this);
    }

    /**
     * 重置计算器数据
     */
    final void resetInputs() {
        // All custom flags are cleared so that the rate recomputation below shows standard rates
        // again.
        businessRateSet = false;
        fundRateCustom = false;
        fundRateSet = false;
        // These setText calls run through the part watchers, which fill the parts from the current
        // total.
        mBusinessLoanTotalEditText.setText("0");
        mHousingFundTotalEditText.setText("0");
        // With a known house price, the price and the derived total are written back. Setting the
        // price already fires housePriceWatcher, and the cursor in the total field ends at the
        // start.
        if(0.0 != housePrice){
            mHousePriceTotalEditText.setText(DecimalUtil.doubleToIntString(housePrice));
            mLoanTotalEditText.setText(DecimalUtil.doubleToIntString(calcLoanAmount(housePrice, loanScale)));
            mLoanTotalEditText.setSelection(0);
        }
        rateIndex = DEFAULT_INDEX; businessRateIndex = DEFAULT_INDEX; fundRateIndex = DEFAULT_INDEX;
        if(PurchaseType.combination_loan == purchaseType) {
            // Combination mode passes 12 so that both part rates are recomputed; the single-loan
            // modes use 0, which updateStandardRate ignores.
            selectRate(rateIndex, 12);
        }else {
            selectRate(rateIndex, 0);
        }
        // Both rate popups must already exist here, so any tab change has to come after
        // initPopupWindows.
        fundRatePopup.setSelectedItem(DEFAULT_INDEX);
        businessRatePopup.setSelectedItem(DEFAULT_INDEX);
    }

    private void selectRate(int index, int rateType) {
        // Combination mode passes the type to updateRateByIndex; the single-loan modes store index
        // in rateIndex and ignore rateType.
        if(PurchaseType.combination_loan == purchaseType) {
            updateRateByIndex(index, loanYears, rateType);
        }else {
            rateIndex = index;
            updateStandardRate(rateIndex, loanYears, purchaseType);
        }
    }

    /**
     * 根据计算贷款类型决定显示自定义还是标准
     */
    private void applyRateDisplay(double value, String info, int type) {
        // In combination mode the custom rate goes to the part named by type and sets that part's
        // flag. Otherwise the shared fundRateCustom flag is set and the value goes to the current
        // single type.
        if (PurchaseType.combination_loan == purchaseType) {
            setCustomRateText(value, info, type);
        } else {
            fundRateCustom = true;
            setStandardRateText(value, info);
        }
    }

    private void setStandardRateText(double value, String info) {
        if (PurchaseType.housing_fund == purchaseType) {
            rateBean.housingFundYearRate = value;
            mStandardLoanRateTextView.setText(info);
        }else if(PurchaseType.business_loan == purchaseType) {
            rateBean.businessYearRate = value;
            mStandardLoanRateTextView.setText(info);
        }
    }

    private void setCustomRateText(double value, String info, int rateType) {
        if (RATE_TYPE_FUND == rateType) {
            // The flag keeps this value from being overwritten when the years change; picking a
            // listed rate clears it again.
            fundRateSet = true;
            rateBean.housingFundYearRate = value;
            mFundLoanRateTextView.setText(info);
        }else if(RATE_TYPE_BUSINESS == rateType) {
            businessRateSet = true;
            rateBean.businessYearRate = value;
            mBusinessLoanRateTextView.setText(info);
        }
    }

    private void initHook() {
    }

    private void addAdvert(final AdvertBean bean) {
        // Builds an advert row: it loads the image with Picasso, sets the title and subtitle, adds
        // a tag only when desc is non-empty, and opens bean.url on click only when it is
        // non-empty. The row is appended to mAdvertView.
        View adView = LayoutInflater.from(this).inflate(
                R.layout.layout_calc_advert, null);
        ImageView iv = (ImageView) adView
                .findViewById(R.id.iv_calc_advert_bg);
        TextView title = (TextView) adView
                .findViewById(R.id.tv_calc_advert_title);
        TextView subTitle = (TextView) adView
                .findViewById(R.id.tv_calc_advert_subtitle);
        HouseListTabLayout layout = (HouseListTabLayout) adView
                .findViewById(R.id.tab_view_content);
        Picasso.with(this).load(bean.img_url_path).into(iv);
        title.setText(bean.title);
        subTitle.setText(bean.subtitle);
        if (!TextUtils.isEmpty(bean.desc)) {
            layout.addTagViews(TagUtil.createNewTags(this, new String[]{
                    bean.desc
            }));
        }
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(bean.url)) {
                    UrlSchemeUtils.openUrl(bean.url, LoanCalculatorActivity.this);
                }
            }
        });
        mAdvertView.addView(adView);
    }
}
