/*
 * Runs a loan repayment calculator screen: onCreate reads a JSON rate configuration (the string
 * cached in shared preferences under localLoan, else defaultRateConfig), parses it into
 * rateConfigs and seeds one CalculatorBean per loan type, where type 2 holds two parts. The year
 * pickers, the rate screen's result and the two amount inputs' text watchers all write into the
 * bean of the current loanType. Each change ends in refreshResultViews, which recomputes
 * repayments with the formula block picked by repaymentMode. Changing loan type first moves
 * entered values between beans, then rewrites the inputs. A background request caches a fresh
 * configuration string for the next launch, and a nonzero housePrice extra prefills the first
 * amount from a down-payment ratio.
 */
package com.cydetec.sh.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.module.house.buy.bean.HouseLoanCalculateResponseBean;
import com.framework.net.api.LJApi;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.constant.ConstantValue;
import com.cydetec.sh.android.map.common.NetWorkManager;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.view.IMMListenerRelativeLayout;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements OnClickListener for the prompt, the two repayment tabs and the seven rows; every
 * click first passes the shared one-second gate in isFastClick.
 */
public class HouseLoanCalculatorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag used by the Log.e traces of picker positions, input text and calculation inputs.
     */
    private String tag3 = HouseLoanCalculatorActivity.class.getCanonicalName();
    private Context context = this;
    private Activity activity = this;

    private TextView promptText;
    private View titleBarLayout;
    private TextView leftLabel0;
    private TextView rateTagText;
    private TextView rightTab;
    private TextView loanTypeText;
    private TextView rightValue0;
    private EditText topLoanAmountInput;
    private EditText bottomLoanAmountInput;
    private View parentLayout;
    private View spaceView;
    private TextView topRateText;
    private View topOptionLayout;
    private TextView topYearsText;
    private TextView bottomRateText;
    private TextView bottomYearsText;
    private TextView leftLabel1;
    private TextView rightValue1;
    private TextView leftLabel2;
    private TextView rightValue2;
    private TextView leftLabel3;
    private TextView rightValue3;
    private TextView loanAmountTag;
    private View topLayout;
    private View commercialLayout;
    private View promptLayout;
    private View bottomSpaceView;

    /**
     * Clickable rows rl_0 to rl_6, in the same order as flagViews, so a row's position matches the
     * index given to highlightFlag.
     */
    private List<View> rowViews = new ArrayList<>();
    /**
     * Marker views shown one at a time by highlightFlag to mark the active row; all start hidden.
     */
    private List<View> flagViews = new ArrayList<>();
    private TextView leftTab;
    /**
     * Display height in pixels, read once in onCreate.
     */
    private int screenHeight;

    /**
     * Price passed in the launching intent; 0, the default when the extra is absent, turns the
     * loan-amount prefill off.
     */
    private double housePrice;
    /**
     * Configuration string mapped to a bean, read only for the shoufu ratio per city code during
     * the prefill.
     */
    HouseLoanCalculateResponseBean calculateResponse;

    /**
     * Views must be looked up before parseRateConfig runs, because that method ends in
     * refreshResultViews, which writes to the tag, rate, label and value views and to the
     * commercial and spacer layouts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_loan_calculator);

        Intent intent = this.getIntent();
        // Missing cityCode stays null here and is replaced by the default app code only in the
        // prefill branch below.
        housePrice = intent.getDoubleExtra("housePrice", 0);
        cityCode = intent.getStringExtra("cityCode");

        // loadStringPref returns "" when nothing is cached, so the first launch always uses
        // defaultRateConfig; json is kept for the shoufu lookup near the end.
        String json = loadStringPref(context, "localLoan");
        JSONObject root;
        if (!TextUtils.isEmpty(json)) {
            root = JSON.parseObject(json);
        } else {
            root = JSON.parseObject(defaultRateConfig);
            json = defaultRateConfig;
        }

        // Every view used by refreshResultViews and by the topRateText write in parseRateConfig is
        // found here, ahead of the parse.
        topRateText = (TextView) findViewById(R.id.tv_top_rate);
        loanAmountTag = (TextView) findViewById(R.id.tv_top_loan_money_tag);
        commercialLayout = findViewById(R.id.ll_commercial);
        bottomSpaceView = findViewById(R.id.v_space_bottom);
        rateTagText = (TextView) findViewById(R.id.tv_top_rate_tag);
        leftLabel0 = (TextView) findViewById(R.id.tv_left_0);
        leftLabel1 = (TextView) findViewById(R.id.tv_left_1);
        leftLabel2 = (TextView) findViewById(R.id.tv_left_2);
        leftLabel3 = (TextView) findViewById(R.id.tv_left_3);
        rightValue0 = (TextView) findViewById(R.id.tv_right_0);
        rightValue1 = (TextView) findViewById(R.id.tv_right_1);
        rightValue2 = (TextView) findViewById(R.id.tv_right_2);
        rightValue3 = (TextView) findViewById(R.id.tv_right_3);
        //解析"配置"
        parseRateConfig(root);

        promptLayout = findViewById(R.id.ll_prompt);
        bottomRateText = (TextView) findViewById(R.id.tv_bottom_rate);
        promptText = (TextView) findViewById(R.id.tv_prompt);
        // The prompt stays hidden until showPrompt; tapping it hides it at once instead of waiting
        // for the timed hide.
        promptText.setVisibility(View.GONE);
        promptText.setOnClickListener(this);
        titleBarLayout = findViewById(R.id.rl_title);
        topLayout = findViewById(R.id.ll_top);
        spaceView = findViewById(R.id.tv_space);
        topOptionLayout = findViewById(R.id.ll_top_option);
        parentLayout = findViewById(R.id.ll_parent);
        topYearsText = (TextView) findViewById(R.id.tv_years_top);
        bottomYearsText = (TextView) findViewById(R.id.tv_years_bottom);
        leftTab = (TextView) findViewById(R.id.tv_left);
        rightTab = (TextView) findViewById(R.id.tv_right);
        loanTypeText = (TextView) findViewById(R.id.tv_loan_type);
        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);
        rowViews.add(findViewById(R.id.rl_0));
        rowViews.add(findViewById(R.id.rl_1));
        rowViews.add(findViewById(R.id.rl_2));
        rowViews.add(findViewById(R.id.rl_3));
        rowViews.add(findViewById(R.id.rl_4));
        rowViews.add(findViewById(R.id.rl_5));
        rowViews.add(findViewById(R.id.rl_6));
        // All seven rows go through onClick, which branches on the row id.
        for (View view : rowViews) {
            view.setOnClickListener(this);
        }
        flagViews.add(findViewById(R.id.tv_flag_0));
        flagViews.add(findViewById(R.id.tv_flag_1));
        flagViews.add(findViewById(R.id.tv_flag_2));
        flagViews.add(findViewById(R.id.tv_flag_3));
        flagViews.add(findViewById(R.id.tv_flag_4));
        flagViews.add(findViewById(R.id.tv_flag_5));
        flagViews.add(findViewById(R.id.tv_flag_6));
        // No row is marked until the user touches one.
        for (View view : flagViews) {
            view.setVisibility(View.GONE);
        }
        // Fills dm with the default display's metrics; only the height is kept.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        topLoanAmountInput = (EditText) findViewById(R.id.et_top_loan_sum_of_money);
        bottomLoanAmountInput = (EditText) findViewById(R.id.et_bottom_loan_sum_of_money);
        // Focus on the top amount marks row 1, records the time in isFastClick so a click in the
        // next second is ignored, and calls f on each picker.
        topLoanAmountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    highlightFlag(1);
                    // The return value is ignored; the call only stamps lastClickTime.
                    isFastClick();
                    dismissPickers();
                }
            }
        });
        bottomLoanAmountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    highlightFlag(4);
                    isFastClick();
                    dismissPickers();
                }
            }
        });
        // Every edit to the top amount validates the text, then stores the number in the bean of
        // the current loanType and recomputes.
        topLoanAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // validateAmountInput may delete a character, which runs this watcher again on the
                // shorter text before the lines below use s.
                validateAmountInput(topLoanAmountInput, s);
                if (TextUtils.isEmpty(s.toString())) {
                    // Empty text stores null, which refreshResultViews passes on as amount 0 and
                    // so shows zero results.
                    calculatorBeans.get(loanType).loanAmount = null;
                } else {
                    // The text is parsed as typed, e.g. "12.5" gives 12.5 in the unit noted on
                    // CalculatorBean.loanAmount.
                    calculatorBeans.get(loanType).loanAmount = Double.parseDouble(s.toString());
                }
                refreshResultViews();
            }
        });
        // The bottom input only belongs to the second part of a type 2 loan, so it always writes
        // bean 2's secondLoanAmount.
        bottomLoanAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validateAmountInput(bottomLoanAmountInput, s);
                if (TextUtils.isEmpty(s.toString())) {
                    calculatorBeans.get(2).secondLoanAmount = null;
                } else {
                    calculatorBeans.get(2).secondLoanAmount = Double.parseDouble(s.toString());
                }
                refreshResultViews();
            }
        });
        // One option per loan-type name, with the first marked checked to match loanType 0 at
        // start.
        for (int i = 0; i < loanTypeNames.length; i++) {
            if (i == 0) {
                loanTypeOptions.add(new OptionEntity(loanTypeNames[i], true));
            } else {
                loanTypeOptions.add(new OptionEntity(loanTypeNames[i], false));
            }
        }
        loanTypePicker = new OptionsPickerView<>(this);
        loanTypePicker.b(true);
        loanTypePicker.a(loanTypeOptions);
        // Handles a loan-type choice: marks the chosen option, updates loanType, and when it
        // differs from previousLoanType moves data between beans.
        loanTypePicker.a(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                Log.e(tag3, "position = " + options1);
                // Kept so the next opening of this picker in onClick can pass the same position.
                loanTypeIndex = options1;
                for (int i = 0; i < loanTypeOptions.size(); i++) {
                    if (i == options1) {
                        loanTypeOptions.get(i).isChecked = true;
                        loanTypeText.setText(loanTypeOptions.get(i).name);
                        // loanTypeValues maps picker position to loanType one to one, 0 to 0, 1 to
                        // 1 and 2 to 2.
                        loanType = loanTypeValues[i];
                        // Builds the transition key, e.g. previous 0 and new 2 give "0->2",
                        // matched by the branches below.
                        String out = previousLoanType + "->" + loanType;
                        // Picking the type already shown calls f and returns without refreshing
                        // inputs or results.
                        if (previousLoanType == loanType) {
                            loanTypePicker.f();
                            return;
                        }
                        // Updated before migrating so the next choice compares against this type.
                        previousLoanType = loanType;
                        // 切换贷款类型时在各类型之间迁移已填写的数据
                        if (out.equals("0->1")) {
                            // Only the amount carries over; bean 1 keeps its own term, rate and
                            // discount.
                            calculatorBeans.get(1).loanAmount = calculatorBeans.get(0).loanAmount;
                        } else if (out.equals("0->2")) {
                            // Index 19 is the position of the twenty-year key in the padded year
                            // list, the position at which the commercial picker is later opened.
                            commercialYearIndex = 19;
                            // Bean 0's whole single loan becomes the first part of the combined
                            // loan.
                            calculatorBeans.get(2).loanAmount = calculatorBeans.get(0).loanAmount;
                            calculatorBeans.get(2).loanTerm = calculatorBeans.get(0).loanTerm;
                            calculatorBeans.get(2).rate = calculatorBeans.get(0).rate;
                            calculatorBeans.get(2).discountRatio = calculatorBeans.get(0).discountRatio;
                            calculatorBeans.get(2).rateKey = calculatorBeans.get(0).rateKey;
                            calculatorBeans.get(2).checkedRateKey = calculatorBeans.get(0).checkedRateKey;
                            calculatorBeans.get(2).secondLoanAmount = null;
                            // The second part is reset to config 1 defaults, e.g. term 20 from
                            // defaultrate "20年" and rate 0.049 × 100 = 4.9.
                            calculatorBeans.get(2).secondLoanTerm = rateConfigs.get(1).defaultRateIndex;
                            calculatorBeans.get(2).secondRate = rateConfigs.get(1).rates.get(rateConfigs.get(1).defaultRate) * 100;
                            calculatorBeans.get(2).secondDiscountRatio = rateConfigs.get(1).discounts.get(rateConfigs.get(1).defaultDiscount);
                            calculatorBeans.get(2).secondRateKey = rateConfigs.get(1).defaultRate;
                            calculatorBeans.get(2).secondCheckedRateKey = rateConfigs.get(1).defaultDiscount;
                            // Marks discountOptions by position while walking config 0's year
                            // keys; this only lines up while configs 0 and 1 hold the same keys in
                            // the same order.
                            int k = 0;
                            for (String ray : rateConfigs.get(0).rates.keySet()) {
                                if (ray.equals(calculatorBeans.get(2).secondRateKey)) {
                                    discountOptions.get(k).isChecked = true;
                                } else {
                                    discountOptions.get(k).isChecked = false;
                                }
                                k++;
                            }
                        } else if (out.equals("1->0")) {
                            // Drops focus from the top input so the text rewritten below is not
                            // left being edited.
                            disableEditFocus(topLoanAmountInput);
                            // Only the amount carries back; bean 0 keeps its earlier term and rate
                            // settings.
                            calculatorBeans.get(0).loanAmount = calculatorBeans.get(1).loanAmount;
                            int k = 0;
                            // Re-marks fund year options so the checked entry matches bean 0's
                            // rate key.
                            for (String ray : rateConfigs.get(0).rates.keySet()) {
                                if (ray.equals(calculatorBeans.get(0).rateKey)) {
                                    fundYearOptions.get(k).isChecked = true;
                                } else {
                                    fundYearOptions.get(k).isChecked = false;
                                }
                                k++;
                            }
                        } else if (out.equals("1->2")) {
                            // Sets fundYearIndex to 19, the twenty-year position, where the fund
                            // year picker opens next in onClick.
                            fundYearIndex = 19;
                            // Bean 1's single loan becomes the second part of the combined loan.
                            calculatorBeans.get(2).secondLoanAmount = calculatorBeans.get(1).loanAmount;
                            calculatorBeans.get(2).secondLoanTerm = calculatorBeans.get(1).loanTerm;
                            calculatorBeans.get(2).secondRate = calculatorBeans.get(1).rate;
                            calculatorBeans.get(2).secondDiscountRatio = calculatorBeans.get(1).discountRatio;
                            calculatorBeans.get(2).secondRateKey = calculatorBeans.get(1).rateKey;
                            calculatorBeans.get(2).secondCheckedRateKey = calculatorBeans.get(1).checkedRateKey;
                            // The first part starts empty with config 0 defaults.
                            calculatorBeans.get(2).loanAmount = null;
                            calculatorBeans.get(2).loanTerm = rateConfigs.get(0).defaultRateIndex;
                            calculatorBeans.get(2).rate = rateConfigs.get(0).rates.get(rateConfigs.get(0).defaultRate) * 100;
                            calculatorBeans.get(2).discountRatio = rateConfigs.get(0).discounts.get(rateConfigs.get(0).defaultDiscount);
                            calculatorBeans.get(2).rateKey = rateConfigs.get(0).defaultRate;
                            calculatorBeans.get(2).checkedRateKey = rateConfigs.get(0).defaultDiscount;
                            // One pass marks both lists by position: discountOptions against the
                            // second-part key and fundYearOptions against the first-part key.
                            int k = 0;
                            for (String ray : rateConfigs.get(0).rates.keySet()) {
                                if (ray.equals(calculatorBeans.get(2).secondRateKey)) {
                                    discountOptions.get(k).isChecked = true;
                                } else {
                                    discountOptions.get(k).isChecked = false;
                                }
                                if (ray.equals(calculatorBeans.get(2).rateKey)) {
                                    fundYearOptions.get(k).isChecked = true;
                                } else {
                                    fundYearOptions.get(k).isChecked = false;
                                }
                                k++;
                            }
                        } else if (out.equals("2->0")) {
                            // Dropping focus before the amount is moved keeps the top input from
                            // holding an active edit.
                            disableEditFocus(topLoanAmountInput);
                            // The first part of the combined loan becomes bean 0's single loan.
                            calculatorBeans.get(0).loanAmount = calculatorBeans.get(2).loanAmount;
                            calculatorBeans.get(0).loanTerm = calculatorBeans.get(2).loanTerm;
                            calculatorBeans.get(0).rate = calculatorBeans.get(2).rate;
                            calculatorBeans.get(0).discountRatio = calculatorBeans.get(2).discountRatio;
                            calculatorBeans.get(0).rateKey = calculatorBeans.get(2).rateKey;
                            calculatorBeans.get(0).checkedRateKey = calculatorBeans.get(2).checkedRateKey;
                            // The second part is cleared back to config 1 defaults so a later
                            // return to type 2 starts fresh.
                            calculatorBeans.get(2).secondLoanAmount = null;
                            calculatorBeans.get(2).secondLoanTerm = rateConfigs.get(1).defaultRateIndex;
                            calculatorBeans.get(2).secondRate = rateConfigs.get(1).rates.get(rateConfigs.get(1).defaultRate) * 100;
                            calculatorBeans.get(2).secondDiscountRatio = rateConfigs.get(1).discounts.get(rateConfigs.get(1).defaultDiscount);
                            calculatorBeans.get(2).secondRateKey = rateConfigs.get(1).defaultRate;
                            calculatorBeans.get(2).secondCheckedRateKey = rateConfigs.get(1).defaultDiscount;
                            // Bean 1 is also reset to config 1 defaults, removing any amount
                            // carried from an earlier switch.
                            calculatorBeans.get(1).loanAmount = null;
                            calculatorBeans.get(1).loanTerm = rateConfigs.get(1).defaultRateIndex;
                            calculatorBeans.get(1).rate = rateConfigs.get(1).rates.get(rateConfigs.get(1).defaultRate) * 100;
                            calculatorBeans.get(1).discountRatio = rateConfigs.get(1).discounts.get(rateConfigs.get(1).defaultDiscount);
                            calculatorBeans.get(1).rateKey = rateConfigs.get(1).defaultRate;
                            calculatorBeans.get(1).checkedRateKey = rateConfigs.get(1).defaultDiscount;
                            // Commercial year options are re-marked on config 1's default key to
                            // match the reset bean 1.
                            int k = 0;
                            for (String ray : rateConfigs.get(1).rates.keySet()) {
                                if (ray.equals(rateConfigs.get(1).defaultRate)) {
                                    commercialYearOptions.get(k).isChecked = true;
                                } else {
                                    commercialYearOptions.get(k).isChecked = false;
                                }
                                k++;
                            }
                        } else if (out.equals("2->1")) {
                            // Focus is dropped so the top input's text can be replaced cleanly.
                            disableEditFocus(topLoanAmountInput);
                            // The combined loan's second part becomes bean 1's single loan.
                            calculatorBeans.get(1).loanAmount = calculatorBeans.get(2).secondLoanAmount;
                            calculatorBeans.get(1).loanTerm = calculatorBeans.get(2).secondLoanTerm;
                            calculatorBeans.get(1).rate = calculatorBeans.get(2).secondRate;
                            calculatorBeans.get(1).discountRatio = calculatorBeans.get(2).secondDiscountRatio;
                            calculatorBeans.get(1).rateKey = calculatorBeans.get(2).secondRateKey;
                            calculatorBeans.get(1).checkedRateKey = calculatorBeans.get(2).secondCheckedRateKey;
                            // The first part is reset to config 0 defaults and then copied into
                            // bean 0, so bean 0 ends up empty with default settings.
                            calculatorBeans.get(2).loanAmount = null;
                            calculatorBeans.get(2).loanTerm = rateConfigs.get(0).defaultRateIndex;
                            calculatorBeans.get(2).rate = rateConfigs.get(0).rates.get(rateConfigs.get(0).defaultRate) * 100;
                            calculatorBeans.get(2).discountRatio = rateConfigs.get(0).discounts.get(rateConfigs.get(0).defaultDiscount);
                            calculatorBeans.get(2).rateKey = rateConfigs.get(0).defaultRate;
                            calculatorBeans.get(2).checkedRateKey = rateConfigs.get(0).defaultDiscount;
                            calculatorBeans.get(0).loanAmount = calculatorBeans.get(2).loanAmount;
                            calculatorBeans.get(0).loanTerm = calculatorBeans.get(2).loanTerm;
                            calculatorBeans.get(0).rate = calculatorBeans.get(2).rate;
                            calculatorBeans.get(0).discountRatio = calculatorBeans.get(2).discountRatio;
                            calculatorBeans.get(0).rateKey = calculatorBeans.get(2).rateKey;
                            calculatorBeans.get(0).checkedRateKey = calculatorBeans.get(2).checkedRateKey;
                            // Commercial options are marked on the carried second-part key, fund
                            // options on bean 0's now default key.
                            int k = 0;
                            for (String ray : rateConfigs.get(1).rates.keySet()) {
                                if (ray.equals(calculatorBeans.get(2).secondRateKey)) {
                                    commercialYearOptions.get(k).isChecked = true;
                                } else {
                                    commercialYearOptions.get(k).isChecked = false;
                                }
                                k++;
                            }
                            k = 0;
                            for (String ray : rateConfigs.get(0).rates.keySet()) {
                                if (ray.equals(calculatorBeans.get(0).rateKey)) {
                                    fundYearOptions.get(k).isChecked = true;
                                } else {
                                    fundYearOptions.get(k).isChecked = false;
                                }
                                k++;
                            }
                        }
                        // Writing the stored amounts back into the inputs runs their text
                        // watchers, which store the parsed value into the bean of the new
                        // loanType; refreshResultViews then shows the new type's layout and
                        // figures.
                        refreshInputs(false);
                        refreshResultViews();
                    } else {
                        // Clears the check on every position except the chosen one.
                        loanTypeOptions.get(i).isChecked = false;
                    }
                }
                loanTypePicker.f();
            }
        });
        loanTypePicker.a(false);
        // Fund year options come from config 0's year keys in TreeMap order, with the defaultrate
        // key checked.
        for (String ray : rateConfigs.get(0).rates.keySet()) {
            if (ray.equals(rateConfigs.get(0).defaultRate)) {
                fundYearOptions.add(new OptionEntity(ray, true));
            } else {
                fundYearOptions.add(new OptionEntity(ray, false));
            }
        }
        // Both the commercial year list and the combined loan's second-part year list are built
        // from config 1's keys, so they share positions.
        for (String ray : rateConfigs.get(1).rates.keySet()) {
            if (ray.equals(rateConfigs.get(1).defaultRate)) {
                commercialYearOptions.add(new OptionEntity(ray, true));
                discountOptions.add(new OptionEntity(ray, true));
            } else {
                commercialYearOptions.add(new OptionEntity(ray, false));
                discountOptions.add(new OptionEntity(ray, false));
            }
        }

        fundYearPicker = new OptionsPickerView<>(this);
        fundYearPicker.b(true);
        fundYearPicker.a(fundYearOptions);
        // Finds the checked default, e.g. "20年" at position 19 among the padded keys "01年" to
        // "30年".
        for (OptionEntity en : fundYearOptions) {
            if (en.isChecked) {
                fundYearIndex = fundYearOptions.indexOf(en);
            }
        }
        fundYearPicker.a(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Stored so the next opening in onClick passes the chosen position.
                fundYearIndex = options1;
                for (int i = 0; i < fundYearOptions.size(); i++) {
                    if (i == options1) {
                        fundYearOptions.get(i).isChecked = true;
                        // Strips the padding zero for display, e.g. "05年" becomes "5年".
                        topYearsText.setText(removePrefix(fundYearOptions.get(i).name, "0"));
                        // Keys are sorted and zero padded, so position p is a term of p + 1 years,
                        // e.g. position 19 gives 20.
                        calculatorBeans.get(loanType).loanTerm = options1 + 1;
                        // Written to the bean of the current loanType: bean 0, or the first part
                        // of bean 2.
                        calculatorBeans.get(loanType).rateKey = fundYearOptions.get(i).name;
                        // Types 0 and 2 read config 0's table; the rate is a fraction in the
                        // config and stored as a percentage, e.g. 0.0325 becomes 3.25.
                        double rate = (loanType == 0 || loanType == 2) ? (rateConfigs.get(0).rates.get(calculatorBeans.get(loanType).rateKey) * 100) : (rateConfigs
                                .get(loanType).rates.get(calculatorBeans.get(loanType).rateKey)
                                * 100);
                        // A null checkedRateKey marks a custom rate set on the rate screen; that
                        // rate is kept, and only the term and key change.
                        if (calculatorBeans.get(loanType).checkedRateKey != null) {
                            calculatorBeans.get(loanType).rate = rate;
                        }
                        // Shows rate × ratio rounded to two places, e.g. 4.9 × 0.85 gives "4.17%".
                        topRateText.setText(formatRateProduct(calculatorBeans.get(loanType).rate, calculatorBeans.get(loanType).discountRatio) + "%");
                        refreshResultViews();
                    } else {
                        fundYearOptions.get(i).isChecked = false;
                    }
                }
                fundYearPicker.f();
            }
        });
        fundYearPicker.a(false);
        // Closing the picker turns both inputs on again and restores touch focus for the top one.
        fundYearPicker.a(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                topLoanAmountInput.setEnabled(true);
                bottomLoanAmountInput.setEnabled(true);
                topLoanAmountInput.setFocusableInTouchMode(true);
            }
        });

        commercialYearPicker = new OptionsPickerView<>(this);
        commercialYearPicker.b(true);
        commercialYearPicker.a(commercialYearOptions);
        commercialYearPicker.a(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Stored so onClick reopens the commercial picker at this position.
                commercialYearIndex = options1;
                for (int i = 0; i < commercialYearOptions.size(); i++) {
                    if (i == options1) {
                        commercialYearOptions.get(i).isChecked = true;
                        topYearsText.setText(removePrefix(commercialYearOptions.get(i).name, "0"));
                        // The commercial picker is only opened for loanType 1, so it writes to
                        // bean 1 directly.
                        calculatorBeans.get(1).loanTerm = options1 + 1;
                        calculatorBeans.get(1).rateKey = commercialYearOptions.get(i).name;
                        // Reads config 1's table and converts the fraction to a percentage.
                        double rate = (rateConfigs.get(1).rates.get(calculatorBeans.get(1).rateKey) * 100);
                        if (calculatorBeans.get(1).checkedRateKey != null) {
                            calculatorBeans.get(1).rate = rate;
                        }
                        // The displayed rate includes the discount ratio, as in the fund year
                        // handler.
                        topRateText.setText(formatRateProduct(calculatorBeans.get(1).rate, calculatorBeans.get(1).discountRatio) + "%");
                        refreshResultViews();
                    } else {
                        commercialYearOptions.get(i).isChecked = false;
                    }
                }
                commercialYearPicker.f();
            }
        });
        commercialYearPicker.a(false);
        commercialYearPicker.a(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                topLoanAmountInput.setEnabled(true);
                bottomLoanAmountInput.setEnabled(true);
                topLoanAmountInput.setFocusableInTouchMode(true);
            }
        });

        // Sets the second part of a combined loan from config 1's year keys; opened only from row
        // 5.
        discountPicker = new OptionsPickerView<>(this);
        discountPicker.b(true);
        discountPicker.a(discountOptions);
        discountPicker.a(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                for (int i = 0; i < discountOptions.size(); i++) {
                    if (i == options1) {
                        discountOptions.get(i).isChecked = true;
                        bottomYearsText.setText(removePrefix(discountOptions.get(i).name, "0"));
                        // Position p is p + 1 years, the same padded ordering as the other year
                        // lists.
                        calculatorBeans.get(2).secondLoanTerm = options1 + 1;
                        calculatorBeans.get(2).secondRateKey = discountOptions.get(i).name;
                        // rateConfigs 2 is the same CalculatorRate object as entry 1, so this
                        // reads config 1's rates.
                        double rate = (rateConfigs.get(2).rates.get(calculatorBeans.get(2).secondRateKey) * 100);
                        // A custom second-part rate, marked by a null secondCheckedRateKey, is
                        // left untouched.
                        if (calculatorBeans.get(2).secondCheckedRateKey != null) {
                            calculatorBeans.get(2).secondRate = rate;
                        }
                        bottomRateText.setText(formatRateProduct(calculatorBeans.get(2).secondRate, calculatorBeans.get(2).secondDiscountRatio) + "%");

                        refreshResultViews();
                    } else {
                        discountOptions.get(i).isChecked = false;
                    }
                }
                discountPicker.f();
            }
        });
        discountPicker.a(false);
        discountPicker.a(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                topLoanAmountInput.setEnabled(true);
                bottomLoanAmountInput.setEnabled(true);
                topLoanAmountInput.setFocusableInTouchMode(true);
            }
        });

        // Showing the soft keyboard marks the click time and calls f on each picker, as the input
        // focus listeners do.
        immListenerLayout = (IMMListenerRelativeLayout) findViewById(R.id.imm_rl);
        immListenerLayout.setListener(new IMMListenerRelativeLayout.InputWindowListener() {
            @Override
            public void onInputWindowHide() {

            }

            @Override
            public void onInputWindowShow() {
                isFastClick();
                dismissPickers();
            }
        });

        // The response is only cached; this screen keeps the configuration already parsed, and the
        // new one applies at the next onCreate.
        requestRateConfig();

        // 根据房价和首付比例预填贷款金额
        if (housePrice != 0) {
            // A blank cityCode falls back to the default app code for the ratio lookup.
            if(StringUtils.isAllEmpty(new String[]{cityCode})){
                cityCode = ConstantValue.DEFAULT_APP_CODE;
            }
            // Built from the decimal string so the price keeps its written value.
            BigDecimal user = new BigDecimal(housePrice+"");
            // Loan share used when the configuration cannot give a ratio.
            BigDecimal sum = new BigDecimal("0.7");
            try{
                // Any failure here, including a missing shoufu entry or no ratio for the city
                // code, which throws on unboxing the null, is caught and leaves 0.7.
                calculateResponse = (HouseLoanCalculateResponseBean) NetWorkManager.jsonToObj(json, HouseLoanCalculateResponseBean.class);
                // The loan share is one minus the down-payment ratio, e.g. ratio 0.3 gives 0.7.
                double temp = 1-calculateResponse.shoufu.ratio.get(cityCode);
                sum = new BigDecimal(temp);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Rounds to a whole number half up, e.g. price 300 × 0.7 = 210, and 333 × 0.7 = 233.1
            // gives 233.
            BigDecimal result = user.multiply(sum).setScale(0, BigDecimal.ROUND_HALF_UP);
            // The top watcher is already registered, so this text is parsed into bean 0's
            // loanAmount and the results are recomputed.
            topLoanAmountInput.setText(result+"");
        }
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle style) {
        // Sets the title bar text once the base class has built its default style.
        style.setTitleTextView("房贷计算器");
    }

    //请求房贷配置
    private void requestRateConfig(){
        // The request goes through LJApi's getServerTime call; its result object is treated as the
        // configuration string.
        LJApi.getInstance().getServerTime(new IHttpResult() {
            @Override
            public void onSuccess(Object o) {
                // The cast expects the success value to be a String.
                cacheRateConfig((String) o);
            }
            @Override
            public void onFailed(HttpCode code) {

            }
            // Saves only non-empty strings, so a blank reply never replaces a cached
            // configuration.
            public void cacheRateConfig(String rateConfig){
                if(!StringUtils.isAllEmpty(new String[]{rateConfig})){
                    saveStringPref(context,"localLoan",rateConfig);
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request tagged loadHouseCalculatorInfo on the application's HTTP proxy when
        // the screen goes away.
        AppApplication.getInstance().getHttpProxy().cancel("loadHouseCalculatorInfo");
    }

    //region parseRateConfig
    private void parseRateConfig(JSONObject root) {
        // Reads only the gongjijin (slot 0) and shangdai (slot 1) sections; other keys, such as
        // shoufu, are skipped here.
        for (String k0 : root.keySet()) {
            int rateType;
            if (k0.equals("gongjijin")) {
                rateType = 0;
            } else if (k0.equals("shangdai")) {
                rateType = 1;
            } else {
                continue;
            }
            // Each parse replaces the slot with a fresh CalculatorRate, so entries from an earlier
            // parse are not kept.
            rateConfigs.put(rateType, new CalculatorRate());
            JSONObject jsonObject1 = root.getJSONObject(k0);
            for (String k1 : jsonObject1.keySet()) {
                if (k1.equals("rate")) {
                    JSONObject jsonObject2 = jsonObject1.getJSONObject(k1);
                    for (String k2 : jsonObject2.keySet()) {
                        String key;
                        // One-digit year keys get a leading 0 so the TreeMap orders them by term,
                        // "01年" to "09年" before "10年"; without it "2年" would sort after "19年".
                        if (k2.equals("1年") || k2.equals("2年") || k2.equals("3年") || k2.equals("4年") || k2.equals("5年") || k2.equals("6年") || k2
                                .equals("7年") || k2.equals("8年") || k2.equals("9年")) {
                            key = "0" + k2;
                        } else {
                            key = k2;
                        }
                        // Rates stay fractions here; callers multiply by 100 for display and
                        // calculation.
                        rateConfigs.get(rateType).rates.put(key, jsonObject2.getDouble(k2));
                    }
                } else if (k1.equals("defaultrate")) {
                    // defaultrate is used as a rate key as written, so it must name a key of ten
                    // or more years, which are stored without padding.
                    String s = jsonObject1.getString(k1);
                    rateConfigs.get(rateType).defaultRate = s;
                    String s1 = s.replace("年", "");
                    // Drops the year character to get the default term, e.g. "20年" gives 20, used
                    // as a loan term in years.
                    rateConfigs.get(rateType).defaultRateIndex = Integer.parseInt(s1);
                } else if (k1.equals("discount")) {
                    JSONObject jsonObject2 = jsonObject1.getJSONObject(k1);
                    for (String k2 : jsonObject2.keySet()) {
                        // Discount ratios are keyed by label; the TreeMap order is not used for
                        // display, discountOrder is.
                        rateConfigs.get(rateType).discounts.put(k2, jsonObject2.getDouble(k2));
                    }
                } else if (k1.equals("defaultdiscount")) {
                    rateConfigs.get(rateType).defaultDiscount = jsonObject1.getString(k1);
                } else if (k1.equals("discountOrder")) {
                    JSONArray jsonArray = jsonObject1.getJSONArray(k1);
                    for (int ii = 0; ii < jsonArray.size(); ii++) {
                        // Keeps the configured display order of discount labels for the rate
                        // screen.
                        rateConfigs.get(rateType).discountOrder.add(jsonArray.getString(ii));
                    }
                }
            }
            // Slot 2 refers to the same object as slot 1, so the combined loan's second part and
            // the commercial loan share one table.
            if (rateType == 1) {
                rateConfigs.put(2, rateConfigs.get(1));
            }
        }
        // Beans are created only once, so another call keeps the same objects and overwrites the
        // fields below.
        if (calculatorBeans.size() == 0) {
            calculatorBeans.put(0, new CalculatorBean());
            calculatorBeans.put(1, new CalculatorBean());
            calculatorBeans.put(2, new CalculatorBean());
        }
        // Both slots 0 and 1 must be present by now; a configuration missing either section fails
        // on these lookups.
        calculatorBeans.get(0).checkedRateKey = rateConfigs.get(0).defaultDiscount;
        calculatorBeans.get(1).checkedRateKey = rateConfigs.get(1).defaultDiscount;
        calculatorBeans.get(2).checkedRateKey = calculatorBeans.get(0).checkedRateKey;
        calculatorBeans.get(2).secondCheckedRateKey = calculatorBeans.get(1).checkedRateKey;
        // Default rates become percentages, e.g. 0.0325 × 100 = 3.25 for slot 0 and 4.9 for slot
        // 1.
        calculatorBeans.get(0).rate = rateConfigs.get(0).rates.get(rateConfigs.get(0).defaultRate) * 100;
        calculatorBeans.get(1).rate = rateConfigs.get(1).rates.get(rateConfigs.get(1).defaultRate) * 100;
        calculatorBeans.get(2).rate = calculatorBeans.get(0).rate;
        calculatorBeans.get(2).secondRate = calculatorBeans.get(1).rate;
        // Terms start at the default index in years, 20 with the built-in configuration.
        calculatorBeans.get(0).loanTerm = rateConfigs.get(0).defaultRateIndex;
        calculatorBeans.get(1).loanTerm = rateConfigs.get(1).defaultRateIndex;
        calculatorBeans.get(2).loanTerm = rateConfigs.get(0).defaultRateIndex;
        calculatorBeans.get(2).secondLoanTerm = rateConfigs.get(1).defaultRateIndex;
        calculatorBeans.get(0).discountRatio = rateConfigs.get(0).discounts.get(rateConfigs.get(0).defaultDiscount);
        calculatorBeans.get(1).discountRatio = rateConfigs.get(1).discounts.get(rateConfigs.get(1).defaultDiscount);
        calculatorBeans.get(2).discountRatio = calculatorBeans.get(0).discountRatio;
        calculatorBeans.get(2).secondDiscountRatio = calculatorBeans.get(1).discountRatio;
        calculatorBeans.get(0).rateKey = rateConfigs.get(0).defaultRate;
        calculatorBeans.get(1).rateKey = rateConfigs.get(1).defaultRate;
        calculatorBeans.get(2).rateKey = calculatorBeans.get(0).rateKey;
        calculatorBeans.get(2).secondRateKey = calculatorBeans.get(1).rateKey;
        // At start loanType is 0, so the top rate shows bean 0's rate with two decimals, e.g.
        // "3.25%", without the discount ratio.
        topRateText.setText(String.format("%.2f", calculatorBeans.get(0).rate) + "%");
        refreshResultViews();
    }
    //endregion

    private void dismissPickers() {
        // Calls f on each of the four pickers, used whenever an amount input gains focus or the
        // keyboard appears.
        fundYearPicker.f();
        loanTypePicker.f();
        commercialYearPicker.f();
        discountPicker.f();
    }

    //region fields
    private final int tabFund = 0, tabCommercial = 1, tabCombined = 2, tabFourth = 3, tabFifth = 4;
    /**
     * previousLoanType tracks the last applied type for the migration keys, loanType selects the
     * active bean, and repaymentMode picks the formula: 3 for the fixed-payment figures, 4 for the
     * declining-payment figures.
     */
    private int previousLoanType = 0, loanType = 0, repaymentMode = 3;//3等额本息、4等额本金
    /**
     * Keyed 0, 1 and 2 by loan type; bean 2 uses its first fields for the config 0 part and its
     * second fields for the config 1 part.
     */
    private Map<Integer, CalculatorBean> calculatorBeans = new HashMap<Integer, CalculatorBean>();

    /**
     * Picker start positions; 19 is the twenty-year key in the padded thirty-key lists.
     */
    private int loanTypeIndex = 0, fundYearIndex = 19, commercialYearIndex = 19;
    OptionsPickerView loanTypePicker;
    OptionsPickerView fundYearPicker;
    OptionsPickerView commercialYearPicker;
    OptionsPickerView discountPicker;

    private IMMListenerRelativeLayout immListenerLayout;
    /**
     * Built-in configuration with the same shape as the cached one: per-year rates as fractions, a
     * default year key, discount ratios, a default discount and a display order, plus shoufu
     * ratios per city code.
     */
    private String defaultRateConfig = "{\n" +
            "  \"gongjijin\" : {\n" +
            "    \"rate\" : {\n" +
            "      \"1年\" : 0.0275,\n" +
            "      \"2年\" : 0.0275,\n" +
            "      \"3年\" : 0.0275,\n" +
            "      \"4年\" : 0.0275,\n" +
            "      \"5年\" : 0.0275,\n" +
            "      \"6年\" : 0.0325,\n" +
            "      \"7年\" : 0.0325,\n" +
            "      \"8年\" : 0.0325,\n" +
            "      \"9年\" : 0.0325,\n" +
            "      \"10年\" : 0.0325,\n" +
            "      \"11年\" : 0.0325,\n" +
            "      \"12年\" : 0.0325,\n" +
            "      \"13年\" : 0.0325,\n" +
            "      \"14年\" : 0.0325,\n" +
            "      \"15年\" : 0.0325,\n" +
            "      \"16年\" : 0.0325,\n" +
            "      \"17年\" : 0.0325,\n" +
            "      \"18年\" : 0.0325,\n" +
            "      \"19年\" : 0.0325,\n" +
            "      \"20年\" : 0.0325,\n" +
            "      \"21年\" : 0.0325,\n" +
            "      \"22年\" : 0.0325,\n" +
            "      \"23年\" : 0.0325,\n" +
            "      \"24年\" : 0.0325,\n" +
            "      \"25年\" : 0.0325,\n" +
            "      \"26年\" : 0.0325,\n" +
            "      \"27年\" : 0.0325,\n" +
            "      \"28年\" : 0.0325,\n" +
            "      \"29年\" : 0.0325,\n" +
            "      \"30年\" : 0.0325\n" +
            "    },\n" +
            "    \"defaultrate\" : \"20年\",\n" +
            "    \"discount\" : {\n" +
            "      \"基准利率\" : 1,\n" +
            "      \"1.1倍\" : 1.1\n" +
            "    },\n" +
            "    \"defaultdiscount\" : \"基准利率\",\n" +
            "    \"discountOrder\" : [ \"基准利率\", \"1.1倍\" ]\n" +
            "  },\n" +
            "  \"shangdai\" : {\n" +
            "    \"rate\" : {\n" +
            "      \"1年\" : 0.0435,\n" +
            "      \"2年\" : 0.0475,\n" +
            "      \"3年\" : 0.0475,\n" +
            "      \"4年\" : 0.0475,\n" +
            "      \"5年\" : 0.0475,\n" +
            "      \"6年\" : 0.049,\n" +
            "      \"7年\" : 0.049,\n" +
            "      \"8年\" : 0.049,\n" +
            "      \"9年\" : 0.049,\n" +
            "      \"10年\" : 0.049,\n" +
            "      \"11年\" : 0.049,\n" +
            "      \"12年\" : 0.049,\n" +
            "      \"13年\" : 0.049,\n" +
            "      \"14年\" : 0.049,\n" +
            "      \"15年\" : 0.049,\n" +
            "      \"16年\" : 0.049,\n" +
            "      \"17年\" : 0.049,\n" +
            "      \"18年\" : 0.049,\n" +
            "      \"19年\" : 0.049,\n" +
            "      \"20年\" : 0.049,\n" +
            "      \"21年\" : 0.049,\n" +
            "      \"22年\" : 0.049,\n" +
            "      \"23年\" : 0.049,\n" +
            "      \"24年\" : 0.049,\n" +
            "      \"25年\" : 0.049,\n" +
            "      \"26年\" : 0.049,\n" +
            "      \"27年\" : 0.049,\n" +
            "      \"28年\" : 0.049,\n" +
            "      \"29年\" : 0.049,\n" +
            "      \"30年\" : 0.049\n" +
            "    },\n" +
            "    \"defaultrate\" : \"20年\",\n" +
            "    \"discount\" : {\n" +
            "      \"7折\" : 0.7,\n" +
            "      \"7.5折\" : 0.75,\n" +
            "      \"8折\" : 0.8,\n" +
            "      \"8.5折\" : 0.85,\n" +
            "      \"9折\" : 0.9,\n" +
            "      \"9.5折\" : 0.95,\n" +
            "      \"基准利率\" : 1,\n" +
            "      \"1.1倍\" : 1.1\n" +
            "    },\n" +
            "    \"defaultdiscount\" : \"基准利率\",\n" +
            "    \"discountOrder\" : [ \"7折\", \"7.5折\", \"8折\", \"8.5折\", \"9折\", \"9.5折\", \"基准利率\", \"1.1倍\" ]\n" +
            "  },\n" +
            "  \"shoufu\" : {\n" +
            "    \"ratio\" : {\n" +
            "      \"sh\" : 0.3,\n" +
            "      \"su\" : 0.2\n" +
            "    }\n" +
            "  }\n" +
            "}";
    /**
     * Parsed rate tables keyed 0, 1 and 2, where 2 shares its object with 1.
     */
    private Map<Integer, CalculatorRate> rateConfigs = new HashMap<>();
    /**
     * City code for the shoufu lookup, replaced in onCreate by the intent extra.
     */
    private String cityCode = ConstantValue.DEFAULT_APP_CODE;
    //endregion

    //region inner data classes
    private class CalculatorBean {
        /**
         * Amounts are nullable so an empty input can be told apart from zero; the refresh paths
         * treat null as 0.
         */
        public Double loanAmount;//unit:wan
        public int loanTerm;//unit:year
        public double rate;//unit:percentage
        public double discountRatio;
        public String rateKey;//yearType

        public Double secondLoanAmount;//unit:wan
        public int secondLoanTerm;//unit:year
        public double secondRate;//unit:percentage
        public double secondDiscountRatio;
        public String secondRateKey;//yearType

        public String checkedRateKey;//discount key
        public String secondCheckedRateKey;
    }

    /**
     * Parsed form of one configuration section; rate keys are stored padded, and defaultRateIndex
     * is the default term in years.
     */
    private class CalculatorRate {
        /**
         * TreeMap gives the sorted key order that the year option lists and their positions rely
         * on.
         */
        public Map<String, Double> rates = new TreeMap<>();
        public String defaultRate;
        public int defaultRateIndex;
        public Map<String, Double> discounts = new TreeMap<>();
        public String defaultDiscount;
        /**
         * Order in which discount labels are handed to the rate screen.
         */
        public ArrayList<String> discountOrder = new ArrayList<>();

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("CalculatorRate{");
            sb.append("rate=").append(rates);
            sb.append(", defaultrate='").append(defaultRate).append('\'');
            sb.append(", discount=").append(discounts);
            sb.append(", defaultdiscount='").append(defaultDiscount).append('\'');
            sb.append(", discountOrder=").append(discountOrder);
            sb.append('}');
            return sb.toString();
        }
    }
    //endregion

    final String[] loanTypeNames = {"公积金贷款", "商业贷款", "组合贷款"};
    /**
     * Position-to-type map for the loan-type picker; positions and types are the same.
     */
    final int[] loanTypeValues = {0, 1, 2};

    //region options
    ArrayList<OptionEntity> loanTypeOptions = new ArrayList<>();
    /**
     * Checkable options for the fund, commercial and second-part year pickers; their positions
     * must match the TreeMap key order of the tables they were built from.
     */
    ArrayList<OptionEntity> fundYearOptions = new ArrayList<>();
    ArrayList<OptionEntity> commercialYearOptions = new ArrayList<>();
    ArrayList<OptionEntity> discountOptions = new ArrayList<>();
    //endregion

    private void setBottomSpaceHeight(int h) {
        // The h argument does not enter the result; the spacer always gets full width and zero
        // height.
        bottomSpaceView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /**
     * Multiplies as decimals built from strings and rounds half up to two places, e.g. 3.25 × 1.1
     * gives 3.575 and so "3.58".
     */
    public static String formatRateProduct(double rate, double discountRatio) {
        return (new BigDecimal(rate + "").multiply(new BigDecimal(discountRatio + ""))).setScale(2, BigDecimal.ROUND_HALF_UP) + "";
    }

    /**
     * force = true refreshes only the term and rate labels. Amounts are written without an all-zero
     * fraction, e.g. 12.5 as "12.5" and 210.0 as "210".
     */
    private void refreshInputs(boolean force) {
        // Writing the amount text runs the input's watcher, which re-parses it into the current
        // bean, so loanType must already hold the new type.
        if (loanType == 0) {
            if (!force) {
                if (calculatorBeans.get(0).loanAmount == null) {
                    // Clearing the text also makes the watcher store null for the amount.
                    topLoanAmountInput.setText(null);
                    topLoanAmountInput.setHint("请输入金额");
                } else {
                    topLoanAmountInput.setHint(null);
                    topLoanAmountInput.setText(trimTrailingZeros(calculatorBeans.get(0).loanAmount + ""));
                }
            }
            topYearsText.setText(calculatorBeans.get(0).loanTerm + "年");
            topRateText.setText(formatRateProduct(calculatorBeans.get(0).rate, calculatorBeans.get(0).discountRatio) + "%");
        } else if (loanType == 1) {
            if (!force) {
                if (calculatorBeans.get(1).loanAmount == null) {
                    topLoanAmountInput.setText(null);
                    topLoanAmountInput.setHint("请输入金额");
                } else {
                    topLoanAmountInput.setHint(null);
                    topLoanAmountInput.setText(trimTrailingZeros(calculatorBeans.get(1).loanAmount + ""));
                }
            }
            topYearsText.setText(calculatorBeans.get(1).loanTerm + "年");
            topRateText.setText(formatRateProduct(calculatorBeans.get(1).rate, calculatorBeans.get(1).discountRatio) + "%");
        } else if (loanType == 2) {
            if (!force) {
                if (calculatorBeans.get(2).loanAmount == null) {
                    topLoanAmountInput.setText(null);
                    topLoanAmountInput.setHint("请输入金额");
                } else {
                    topLoanAmountInput.setHint(null);
                    topLoanAmountInput.setText(trimTrailingZeros(calculatorBeans.get(2).loanAmount + ""));
                }
            }
            // A combined loan fills the top row from its first part and the bottom row from its
            // second part.
            topYearsText.setText(calculatorBeans.get(2).loanTerm + "年");
            topRateText.setText(formatRateProduct(calculatorBeans.get(2).rate, calculatorBeans.get(2).discountRatio) + "%");
            if (!force) {
                if (calculatorBeans.get(2).secondLoanAmount == null) {
                    bottomLoanAmountInput.setText(null);
                    bottomLoanAmountInput.setHint("请输入金额");
                } else {
                    bottomLoanAmountInput.setHint(null);
                    bottomLoanAmountInput.setText(trimTrailingZeros(calculatorBeans.get(2).secondLoanAmount + ""));
                }
            }
            bottomYearsText.setText(calculatorBeans.get(2).secondLoanTerm + "年");
            bottomRateText.setText(formatRateProduct(calculatorBeans.get(2).secondRate, calculatorBeans.get(2).secondDiscountRatio) + "%");
        }
    }

    /**
     * Sets the labels and layout for the current loanType, then recomputes: types 0 and 1 through
     * updateResults, type 2 through updateResultsFromBean.
     */
    private void refreshResultViews() {
        if (loanType == 2) {
            loanAmountTag.setText("公积金贷款");
            commercialLayout.setVisibility(View.VISIBLE);
            setBottomSpaceHeight(View.GONE);
        } else {
            loanAmountTag.setText("贷款金额");
            commercialLayout.setVisibility(View.GONE);
            setBottomSpaceHeight(0);
        }
        if (loanType == 1) {
            rateTagText.setText("商贷利率");
        } else {
            rateTagText.setText("公积金利率");
        }
        switch (loanType) {
            case 0:
            case 1:
                // A null amount is passed as 0, which updateResults shows as zero results; the
                // rate passed already includes the discount ratio.
                if (calculatorBeans.get(loanType).loanAmount == null) {
                    updateResults(0, calculatorBeans.get(loanType).loanTerm, calculatorBeans.get(loanType).rate * calculatorBeans.get(loanType).discountRatio);
                } else {
                    updateResults(calculatorBeans.get(loanType).loanAmount, calculatorBeans.get(loanType).loanTerm,
                            calculatorBeans.get(loanType).rate * calculatorBeans.get(loanType).discountRatio);
                }
                break;
            case 2:
                // The combined loan sums the two parts computed separately.
                updateResultsFromBean(calculatorBeans.get(loanType));
                break;
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the VdsAgent tracking SDK before any handling.
        VdsAgent.onClick(this, v);
        // Drops clicks within one second of the last recorded one, including a focus change or
        // keyboard show that just stamped the time.
        if (isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_prompt:
                hidePrompt();
                break;
            case R.id.tv_left:
                hideKeyboard();
                // Mode 3 shows the fixed-payment figures, hides the right-hand top values and
                // relabels the row-2 right label.
                repaymentMode = 3;
                leftTab.setBackgroundResource(R.drawable.shape_background_xing_left_d);
                rightTab.setBackgroundResource(R.drawable.shape_background_xing_right_p);
                leftTab.setTextColor(getResources().getColor(R.color.green_66));
                rightTab.setTextColor(getResources().getColor(R.color.white));
                leftLabel0.setText("参考月供（元）");
                leftLabel2.setText("还款总额（元）");
                rightValue0.setVisibility(View.INVISIBLE);
                rightValue1.setVisibility(View.INVISIBLE);
                rightValue2.setText("支付利息（元）");
                refreshResultViews();
                break;
            case R.id.tv_right:
                hideKeyboard();
                // Mode 4 shows the right-hand values, which hold the monthly decrease.
                repaymentMode = 4;
                leftTab.setBackgroundResource(R.drawable.shape_background_xing_left_p);
                rightTab.setBackgroundResource(R.drawable.shape_background_xing_right_d);
                rightTab.setTextColor(getResources().getColor(R.color.green_66));
                leftTab.setTextColor(getResources().getColor(R.color.white));
                leftLabel0.setText("首月月供（元）");
                leftLabel2.setText("还款总额（元）");
                rightValue0.setVisibility(View.VISIBLE);
                rightValue1.setVisibility(View.VISIBLE);
                refreshResultViews();
                break;
            case R.id.rl_0:
                hideKeyboard();
                highlightFlag(0);
                loanTypePicker.a(loanTypeIndex);
                loanTypePicker.d();
                break;
            case R.id.rl_1:
                highlightFlag(1);
                focusInput(topLoanAmountInput);
                showKeyboard(topLoanAmountInput);
                break;
            case R.id.rl_2:
                hideKeyboard();
                highlightFlag(2);
                // Loan type 1 uses the commercial year list; types 0 and 2 use the fund list,
                // whose handler writes to the current bean.
                if (loanType == 1) {
                    commercialYearPicker.a(commercialYearIndex);
                    commercialYearPicker.d();
                } else {
                    fundYearPicker.a(fundYearIndex);
                    fundYearPicker.d();
                }
                break;
            case R.id.rl_3:
                highlightFlag(3);
                hideKeyboard();
                // Opens the rate screen for the first part of the current loan, with request codes
                // 1001, 1002 and 2001 for types 0, 1 and 2, read back in onActivityResult.
                Intent intent1 = new Intent(context, HouseLoanRateActivity.class);
                if (loanType == 0) {
                    intent1.putExtra("rates", rateConfigs.get(0).discountOrder);
                    // Sends the table rate for the current year key as a fraction, e.g. 0.0325,
                    // while custRate below is a percentage string.
                    intent1.putExtra("defaultrate", rateConfigs.get(0).rates.get(calculatorBeans.get(0).rateKey));
                    intent1.putExtra("checkedRate", calculatorBeans.get(0).checkedRateKey);
                    if (calculatorBeans.get(0).checkedRateKey != null) {
                        // The ratio is only sent when a preset discount is chosen; custom rates
                        // have a null key.
                        intent1.putExtra("checkedRateDouble", rateConfigs.get(0).discounts.get(calculatorBeans.get(0).checkedRateKey));
                    }
                    intent1.putExtra("custRate", calculatorBeans.get(0).rate + "");
                    intent1.putExtra("title", "公积金利率");
                    startActivityForResult(intent1, 1001);
                } else if (loanType == 1) {
                    intent1.putExtra("rates", rateConfigs.get(1).discountOrder);
                    intent1.putExtra("defaultrate", rateConfigs.get(1).rates.get(calculatorBeans.get(1).rateKey));
                    intent1.putExtra("checkedRate", calculatorBeans.get(1).checkedRateKey);
                    if (calculatorBeans.get(1).checkedRateKey != null) {
                        intent1.putExtra("checkedRateDouble", rateConfigs.get(1).discounts.get(calculatorBeans.get(1).checkedRateKey));
                    }
                    intent1.putExtra("custRate", calculatorBeans.get(1).rate + "");
                    intent1.putExtra("title", "商贷利率");
                    startActivityForResult(intent1, 1002);
                } else if (loanType == 2) {
                    // The first part of a combined loan uses config 0, like loan type 0.
                    intent1.putExtra("rates", rateConfigs.get(0).discountOrder);
                    intent1.putExtra("defaultrate", rateConfigs.get(0).rates.get(calculatorBeans.get(2).rateKey));
                    intent1.putExtra("checkedRate", calculatorBeans.get(2).checkedRateKey);
                    if (calculatorBeans.get(2).checkedRateKey != null) {
                        intent1.putExtra("checkedRateDouble", rateConfigs.get(0).discounts.get(calculatorBeans.get(2).checkedRateKey));
                    }
                    intent1.putExtra("custRate", calculatorBeans.get(2).rate + "");
                    intent1.putExtra("title", "公积金利率");
                    startActivityForResult(intent1, 2001);
                }
                break;
            case R.id.rl_4:
                highlightFlag(4);
                focusInput(bottomLoanAmountInput);
                showKeyboard(bottomLoanAmountInput);
                break;
            case R.id.rl_5:
                highlightFlag(5);
                // Opens at secondLoanTerm - 1, the list position for that term, e.g. 20 years
                // gives position 19.
                discountPicker.a(calculatorBeans.get(2).secondLoanTerm - 1);
                discountPicker.d();
                hideKeyboard();
                break;
            case R.id.rl_6:
                highlightFlag(6);
                hideKeyboard();
                Intent intent2 = new Intent(context, HouseLoanRateActivity.class);
                // Request code 2002 edits the combined loan's second part against config 2, which
                // is config 1's object.
                intent2.putExtra("rates", rateConfigs.get(2).discountOrder);
                intent2.putExtra("defaultrate", rateConfigs.get(2).rates.get(calculatorBeans.get(2).secondRateKey));
                intent2.putExtra("checkedRate", calculatorBeans.get(2).secondCheckedRateKey);
                if (calculatorBeans.get(2).secondCheckedRateKey != null) {
                    intent2.putExtra("checkedRateDouble", rateConfigs.get(2).discounts.get(calculatorBeans.get(2).secondCheckedRateKey));
                }
                intent2.putExtra("custRate", calculatorBeans.get(2).secondRate + "");
                intent2.putExtra("title", "商贷利率");
                startActivityForResult(intent2, 2002);
                break;
        }
    }

    /**
     * Shows the marker at index0 and hides all others; an index outside 0 to 6 hides every marker.
     */
    private void highlightFlag(int index0) {
        for (int i = 0; i < flagViews.size(); i++) {
            if (i == index0) {
                flagViews.get(i).setVisibility(View.VISIBLE);
            } else {
                flagViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Text over maxLength characters shows the out-of-range prompt and returns true, e.g.
     * "1234567" with limit 6.
     */
    private boolean isOverLengthLimit(String v, int maxLength) {
        if (v.length() > maxLength) {
            showPrompt("超出贷款范围！");
            return true;
        }
        return false;
    }

    /**
     * Strips one zero when the text starts with 0 but is not just "0", e.g. "05"; a lone "0" is
     * left so a decimal point can follow.
     */
    private boolean filterLeadingZero(String v, EditText editText) {
        if (!v.equals("0") && v.startsWith("0")) {
            removeLeadingZero(editText);
        }
        return false;
    }

    /**
     * Needs a "." in v; the integer part may have at most four digits, e.g. "12345.6" returns
     * true.
     */
    private boolean hasTooManyIntegerDigits(String v) {
        int n0 = v.indexOf(".");
        String n1 = v.substring(0, n0);
        return n1.length() > 4;
    }

    /**
     * Shows the text and queues hidePromptTask to hide it after 1000 ms.
     */
    private void showPrompt(String text) {
        promptText.setVisibility(View.VISIBLE);
        promptText.setText(text);
        handler.postDelayed(hidePromptTask, 1000);
    }

    private void hidePrompt() {
        promptText.setVisibility(View.GONE);
    }

    /**
     * Needs a "."; the part from the point on may be at most three characters, so "12.34" passes
     * and "12.345" fails.
     */
    private boolean hasTooManyDecimals(String v) {
        int n0 = v.indexOf(".");
        String n1 = v.substring(n0);
        return n1.length() > 3;
    }

    /**
     * Removes the character just before the cursor, which is the last typed one while typing at
     * the end.
     */
    private void deleteLastChar(EditText editText) {
        int cursorPos = editText.getSelectionStart();
        editText.getText().delete(cursorPos - 1, cursorPos);
    }

    /**
     * With the cursor at 1 the first character goes, e.g. "0" then typing "5" before it; otherwise
     * the character two places before the cursor goes, e.g. "05" with the cursor at 2 becomes "5".
     */
    private void removeLeadingZero(EditText editText) {
        int start = editText.getSelectionStart();
        Editable editable = editText.getText();
        if (start == 1) {
            editable.delete(0, 1);
        } else {
            try {
                editable.delete(start - 2, start - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Drops a fraction that is only zeros or a bare point, e.g. "210.0" becomes "210"; "12.50"
     * stays as it is.
     */
    public static String trimTrailingZeros(String str) {
        if (str.contains(".")) {
            String t1 = str.substring(str.indexOf("."));
            if (".00".equals(t1) || ".0".equals(t1) || ".".equals(t1)) {
                str = str.substring(0, str.indexOf("."));
            }
        }
        return str;
    }

    /**
     * Enforces the amount format by deleting the offending character; each deletion re-runs the
     * watcher, which validates again.
     */
    private void validateAmountInput(EditText editText, Editable s) {
        String v = s.toString().trim();
        Log.e(tag3, "v= " + v);
        if (TextUtils.isEmpty(v)) {
            editText.setHint("请输入金额");
        } else {
            editText.setHint(null);
            // Text containing "0." anywhere, such as "0.5" or "10.5", takes this branch, which
            // only checks the number of decimals; "0." alone is let through so typing can
            // continue.
            if (v.contains("0.")) {
                if (!v.equals("0.")) {
                    if (hasTooManyDecimals(v)) {
                        deleteLastChar(editText);
                    }
                }
            } else if (v.contains(".")) {
                if (hasTooManyIntegerDigits(v)) {
                    deleteLastChar(editText);
                    return;
                }
                if (hasTooManyDecimals(v)) {
                    deleteLastChar(editText);
                    return;
                }
                if (filterLeadingZero(v, editText)) {
                    deleteLastChar(editText);
                    return;
                }
            } else {
                // Whole numbers may have up to six digits.
                if (isOverLengthLimit(v, 6)) {
                    deleteLastChar(editText);
                    return;
                }
                if (filterLeadingZero(v, editText)) {
                    deleteLastChar(editText);
                    return;
                }
            }
        }
    }

    /**
     * Makes the input focusable again after disableEditFocus, focuses it and puts the cursor at
     * the end.
     */
    private void focusInput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
    }

    private void showKeyboard(EditText topLoanAmountInput) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(topLoanAmountInput, 0);
    }

    /**
     * Hides the soft keyboard through leftTab's window token and drops focus from both amount
     * inputs.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(leftTab.getWindowToken(), 0); //隐藏键盘
        disableEditFocus(topLoanAmountInput);
        disableEditFocus(bottomLoanAmountInput);
    }

    /**
     * setFocusable(false) clears the focus, and setFocusableInTouchMode(true) makes the view
     * focusable again so a later touch can still focus it.
     */
    private void disableEditFocus(EditText topLoanAmountInput) {
        if (topLoanAmountInput.hasFocus()) {
            topLoanAmountInput.setFocusable(false);
            topLoanAmountInput.setFocusableInTouchMode(true);
        }
    }

    /**
     * Static, so the one-second window is shared by every caller in the process.
     */
    private static long lastClickTime;

    /**
     * Returns true within 1000 ms of the last stamp; only a false result moves the stamp, e.g.
     * stamps at 0 ms then calls at 600 and 1200 ms give true then false.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * ze is the amount before scaling by 10000, nx the term in years, rate the yearly rate in
     * percent with the discount already applied.
     */
    public void updateResults(double ze, double nx, double rate) {
        Log.e(tag3, "ze = " + ze);
        Log.e(tag3, "nx = " + nx);
        Log.e(tag3, "rate = " + rate);
        // Any zero input shows zero figures and skips the formulas, which would divide by zero.
        if (ze == 0 || nx == 0 || rate == 0) {
            leftLabel1.setText("0.00");
            leftLabel3.setText("0.00万");
            rightValue1.setText("0.00");
            rightValue3.setText("0.00万");
            return;
        }
        // Yearly percent to fraction, and the amount scaled by 10000, e.g. 4.9 becomes 0.049 and
        // 100 becomes 1,000,000.
        double ll = rate / 100;
        double pub = ze * 10000;
        // 等额本息
        double total = pub * ll / 12 * Math.pow((1 + ll / 12), nx * 12) / ((Math.pow(1 + ll / 12, nx * 12) - 1));
        // For 1,000,000 over 20 years at 4.9%, the monthly rate 0.049 / 12 over 240 months gives
        // about 6,544.44 a month, about 1,570,665.6 in total and 570,665.6 interest.
        BigDecimal monthlyHousing = new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal wholeRepayment = new BigDecimal(total * (nx * 12)).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal wholeInterest = new BigDecimal((total * (nx * 12)) - pub).setScale(2, BigDecimal.ROUND_HALF_UP);
        // 等额本金
        double t0 = pub / (nx * 12);
        // t0 is the fixed principal per month, 1,000,000 / 240 ≈ 4,166.67, and t1 the interest on
        // it, ≈ 17.01, by which each payment falls.
        double t1 = ll / 12 * t0;
        double t2 = ll / 12 * pub + t0;
        // The total is the month count times the mean of the first and last payments: t2 ≈
        // 8,250.00 is the first, and t0 + t1 is the last; 240 × (4,166.67 + 17.01 + 8,250.00) / 2
        // ≈ 1,492,041.67.
        double t3 = nx * 12 * ((t0 + t1 + t2) / 2);
        BigDecimal firstMonthly = new BigDecimal(t2).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal monthlyServiceCharge = new BigDecimal(t1).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal overallRepayment = new BigDecimal(t3).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal overallInterest = new BigDecimal(t3 - pub).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Only single loans are written here; type 2 goes through updateResultsFromBean.
        if (loanType == 0 || loanType == 1) {
            if (repaymentMode == 3) {
                // Payments of a million or more are shown divided by 10000 with the 万 suffix, e.g.
                // 6,544.44 stays "6,544.44".
                if (monthlyHousing.doubleValue() < 1000000) {
                    leftLabel1.setText(HouseLoanCalculatorActivity.formatMoney(monthlyHousing.doubleValue()));
                } else {
                    leftLabel1.setText(HouseLoanCalculatorActivity.formatMoney(monthlyHousing.doubleValue() / 10000) + "万");
                }
                leftLabel3.setText(HouseLoanCalculatorActivity.formatMoney(wholeRepayment.doubleValue() / 10000) + "万");
                rightValue3.setText(HouseLoanCalculatorActivity.formatMoney(wholeInterest.doubleValue() / 10000) + "万");
            } else if (repaymentMode == 4) {
                if (firstMonthly.doubleValue() < 1000000) {
                    leftLabel1.setText(HouseLoanCalculatorActivity.formatMoney(firstMonthly.doubleValue()) + "");
                } else {
                    leftLabel1.setText(HouseLoanCalculatorActivity.formatMoney(firstMonthly.doubleValue() / 10000) + "万");
                }
                leftLabel3.setText(HouseLoanCalculatorActivity.formatMoney(overallRepayment.doubleValue() / 10000) + "万");
                rightValue1.setText(HouseLoanCalculatorActivity.formatMoney(monthlyServiceCharge.doubleValue()) + "");
                rightValue3.setText(HouseLoanCalculatorActivity.formatMoney(overallInterest.doubleValue() / 10000) + "万");
            }
        }
    }

    /**
     * Two fixed decimals with grouping, e.g. 6544.44 gives "6,544.44" and 0.5 gives "0.50".
     */
    public static String formatMoney(double money) {
        DecimalFormat formatter = new DecimalFormat("#,##0.00");
        return formatter.format(money);
    }

    /**
     * Same formulas as updateResults, returned rather than shown: mode 3 fills monthly payment,
     * total and interest at positions 0 to 2; mode 4 fills first payment, total, monthly decrease
     * and interest at 0 to 3.
     */
    public double[] individualCommputeResults(double ze, double nx, double rate) {
        double[] results = new double[]{0, 0, 0, 0};
        if (ze == 0 || nx == 0 || rate == 0) {
            return results;
        }
        double ll = rate / 100;
        double pub = ze * 10000;
        // 等额本息
        double total = pub * ll / 12 * Math.pow((1 + ll / 12), nx * 12) / ((Math.pow(1 + ll / 12, nx * 12) - 1));
        BigDecimal monthlyHousing = new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal wholeRepayment = new BigDecimal(total * (nx * 12)).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal wholeInterest = new BigDecimal((total * (nx * 12)) - pub).setScale(2, BigDecimal.ROUND_HALF_UP);
        // 等额本金
        double t0 = pub / (nx * 12);
        double t1 = ll / 12 * t0;
        double t2 = ll / 12 * pub + t0;
        double t3 = nx * 12 * ((t0 + t1 + t2) / 2);
        BigDecimal firstMonthly = new BigDecimal(t2).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal monthlyServiceCharge = new BigDecimal(t1).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal overallRepayment = new BigDecimal(t3).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal overallInterest = new BigDecimal(t3 - pub).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Any zero input returns all zeros, so a blank part adds nothing to a combined sum.
        if (repaymentMode == 3) {
            results[0] = monthlyHousing.doubleValue();
            results[1] = wholeRepayment.doubleValue();
            results[2] = wholeInterest.doubleValue();
        } else if (repaymentMode == 4) {
            results[0] = firstMonthly.doubleValue();
            results[1] = overallRepayment.doubleValue();
            results[2] = monthlyServiceCharge.doubleValue();
            results[3] = overallInterest.doubleValue();
        }
        return results;
    }

    /**
     * Computes each part of a combined loan with its own term and discounted rate, then shows the
     * sums at the same positions.
     */
    public void updateResultsFromBean(CalculatorBean bean) {
        Double ze0 = bean.loanAmount == null ? 0 : bean.loanAmount;
        Double ze1 = bean.secondLoanAmount == null ? 0 : bean.secondLoanAmount;
        double[] r0 = individualCommputeResults(ze0, bean.loanTerm, bean.rate * bean.discountRatio);
        double[] r1 = individualCommputeResults(ze1, bean.secondLoanTerm, bean.secondRate * bean.secondDiscountRatio);
        // The positions summed differ by mode because mode 3 has interest at position 2 and mode 4
        // at position 3.
        if (repaymentMode == 3) {
            if (r0[0] + r1[0] < 1000000) {
                leftLabel1.setText(HouseLoanCalculatorActivity.formatMoney(r0[0] + r1[0]));
            } else {
                leftLabel1.setText(HouseLoanCalculatorActivity.formatMoney((r0[0] + r1[0]) / 10000) + "万");
            }
            leftLabel3.setText(HouseLoanCalculatorActivity.formatMoney((r0[1] + r1[1]) / 10000) + "万");
            rightValue3.setText(HouseLoanCalculatorActivity.formatMoney((r0[2] + r1[2]) / 10000) + "万");
        } else if (repaymentMode == 4) {
            if (r0[0] + r1[0] < 1000000) {
                leftLabel1.setText(HouseLoanCalculatorActivity.formatMoney(r0[0] + r1[0]) + "");
            } else {
                leftLabel1.setText(HouseLoanCalculatorActivity.formatMoney((r0[0] + r1[0]) / 10000) + "万");
            }
            leftLabel3.setText(HouseLoanCalculatorActivity.formatMoney((r0[1] + r1[1]) / 10000) + "万");
            rightValue1.setText(HouseLoanCalculatorActivity.formatMoney((r0[2] + r1[2])) + "");
            rightValue3.setText(HouseLoanCalculatorActivity.formatMoney((r0[3] + r1[3]) / 10000) + "万");
        }
    }

    /**
     * Removes one leading character when ray starts with fix; fix must be one character long,
     * since one character is dropped.
     */
    private String removePrefix(String ray, String fix) {
        String nString;
        if (ray.startsWith(fix)) {
            nString = ray.substring(1);
        } else {
            nString = ray;
        }
        return nString;
    }

    /**
     * Handler used by showPrompt to run hidePromptTask one second later.
     */
    Handler handler = new Handler();
    Runnable hidePromptTask = new Runnable() {
        @Override
        public void run() {
            hidePrompt();
        }
    };

    /**
     * Preference file shared by saveStringPref and loadStringPref.
     */
    private static final String PREFERENCES_NAME = "properties_for_app_star";

    /**
     * Applies the rate screen's choice to the bean and table matching the request code, then
     * redraws the term and rate labels and the results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                // Type 0 means a preset discount label: its ratio is looked up, and the rate is
                // reset to the table rate for the current year key.
                if (data.getIntExtra("type", -1) == 0) {
                    calculatorBeans.get(0).checkedRateKey = data.getStringExtra("rate");
                    calculatorBeans.get(0).discountRatio = rateConfigs.get(0).discounts.get(calculatorBeans.get(0).checkedRateKey);
                    calculatorBeans.get(0).rate = rateConfigs.get(0).rates.get(calculatorBeans.get(0).rateKey) * 100;
                } else {
                    // Any other type is a custom percentage: the ratio becomes 1 and the key null,
                    // which stops later year picks from replacing the rate.
                    calculatorBeans.get(0).rate = data.getDoubleExtra("rate", 0);
                    calculatorBeans.get(0).discountRatio = 1;
                    calculatorBeans.get(0).checkedRateKey = null;
                }
            } else if (requestCode == 1002) {
                if (data.getIntExtra("type", -1) == 0) {
                    calculatorBeans.get(1).checkedRateKey = data.getStringExtra("rate");
                    calculatorBeans.get(1).discountRatio = rateConfigs.get(1).discounts.get(calculatorBeans.get(1).checkedRateKey);
                    calculatorBeans.get(1).rate = rateConfigs.get(1).rates.get(calculatorBeans.get(1).rateKey) * 100;
                } else {
                    calculatorBeans.get(1).rate = data.getDoubleExtra("rate", 0);
                    calculatorBeans.get(1).discountRatio = 1;
                    calculatorBeans.get(1).checkedRateKey = null;
                }
            } else if (requestCode == 2001) {
                if (data.getIntExtra("type", -1) == 0) {
                    calculatorBeans.get(2).checkedRateKey = data.getStringExtra("rate");
                    calculatorBeans.get(2).discountRatio = rateConfigs.get(0).discounts.get(calculatorBeans.get(2).checkedRateKey);
                    calculatorBeans.get(2).rate = rateConfigs.get(0).rates.get(calculatorBeans.get(2).rateKey) * 100;
                } else {
                    calculatorBeans.get(2).rate = data.getDoubleExtra("rate", 0);
                    calculatorBeans.get(2).discountRatio = 1;
                    calculatorBeans.get(2).checkedRateKey = null;
                }
            } else if (requestCode == 2002) {
                if (data.getIntExtra("type", -1) == 0) {
                    calculatorBeans.get(2).secondCheckedRateKey = data.getStringExtra("rate");
                    // The second part reads config 2, the same object as config 1.
                    calculatorBeans.get(2).secondDiscountRatio = rateConfigs.get(2).discounts.get(calculatorBeans.get(2).secondCheckedRateKey);
                    calculatorBeans.get(2).secondRate = rateConfigs.get(2).rates.get(calculatorBeans.get(2).secondRateKey) * 100;
                } else {
                    calculatorBeans.get(2).secondRate = data.getDoubleExtra("rate", 0);
                    calculatorBeans.get(2).secondDiscountRatio = 1;
                    calculatorBeans.get(2).secondCheckedRateKey = null;
                }
            }
            // Passing true leaves the amount inputs alone, so their watchers do not fire.
            refreshInputs(true);
            refreshResultViews();
        }
    }

    /**
     * Writes with commit, which saves synchronously.
     */
    public static void saveStringPref(Context context, String key, String val) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, val);
        editor.commit();
    }

    /**
     * Returns "" when the key is absent, the case onCreate treats as no cache.
     */
    public static String loadStringPref(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }

    /**
     * Picker item: name is the text shown and the key stored in the beans, and isChecked tracks
     * the current choice.
     */
    public class OptionEntity implements IPickerViewData, Serializable {
        public String name;
        public boolean isChecked;

        public OptionEntity(String name, boolean isChecked) {
            this.name = name;
            this.isChecked = isChecked;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
