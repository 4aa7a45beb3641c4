/*
 * Displays one transaction case card: a buy or sell tag and estate name, then either a final
 * result line or the next trade and loan steps with planned dates and a new marker, and it opens
 * the case's H5 detail page when tapped. bindData is the single entry point; it stores the bean,
 * fills the views and only then attaches the click listener, so the detail handler always has a
 * bean to read. Views can be bound again, so each step sets visibility both ways rather than
 * relying on the inflated defaults.
 */
package com.framework.component.module.homepage.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.component.views.webview.WebViewBuilder;
import com.framework.component.module.homepage.bean.TransactionsStatusBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.SystemUtils;
import com.cydetec.sh.android.utils.Utils;

/**
 * 交易状态组Item
 *
 */
public class TransactionStatusItem extends RelativeLayout implements View.OnClickListener {

    ImageView tagImage;
    TextView textTitle;
    TextView textCaseResult;
    TextView textNextTransaction;
    TextView textNextTransactionTime;
    ImageView imageTransactionNew;
    TextView textNextLoan;
    TextView textNextLoanTime;
    ImageView imageLoanNew;
    RelativeLayout transactionLayout;
    RelativeLayout loanLayout;
    View lineDivider;
    Context context;
    /**
     * Last bound bean, read later by openDetailPage for the URL.
     */
    TransactionsStatusBean statusBean;

    public TransactionStatusItem(Context context) {
        super(context);
        initView(context);
    }

    public TransactionStatusItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_transactions_status, this);
        this.context = context;
        tagImage = (ImageView) findViewById(R.id.image_tag);
        textTitle = (TextView) findViewById(R.id.text_title);
        textCaseResult = (TextView) findViewById(R.id.text_case_result);
        textNextTransaction = (TextView) findViewById(R.id.text_next_transaction);
        textNextTransactionTime = (TextView) findViewById(R.id.text_next_transaction_time);
        imageTransactionNew = (ImageView) findViewById(R.id.image_transaction_new);
        textNextLoan = (TextView) findViewById(R.id.text_next_loan);
        textNextLoanTime = (TextView) findViewById(R.id.text_next_loan_time);
        imageLoanNew = (ImageView) findViewById(R.id.image_loan_new);
        transactionLayout = (RelativeLayout) findViewById(R.id.rl_transaction);
        loanLayout = (RelativeLayout) findViewById(R.id.rl_loan);
        lineDivider = findViewById(R.id.line_divider);
    }

    /**
     * 显示案件信息
     *
     * @param statusBean
     */
    public void bindData(TransactionsStatusBean statusBean) {
        this.statusBean = statusBean;
        // updateCaseResult runs first because it makes both step rows visible and the next-step
        // updates may then hide an empty one; statuses 4 and 5 skip those updates and keep both
        // rows hidden.
        updateHeader(statusBean);
        updateCaseResult(statusBean.getCaseStatus());
        if (4 != statusBean.getCaseStatus() && 5 != statusBean.getCaseStatus()) {
            updateNextTransaction(statusBean);
            updateNextLoan(statusBean);
        }
        setOnClickListener(this);
    }

    /**
     * 更新头部信息
     *
     * @param statusBean
     */
    private void updateHeader(TransactionsStatusBean statusBean) {
        // TextUtils.equals accepts null, so a null or unknown user type just hides the tag.
        if (TextUtils.equals(statusBean.getUserType(), "customer")) {
            tagImage.setVisibility(View.VISIBLE);
            tagImage.setImageResource(R.drawable.icon_buy_house);
        } else if (TextUtils.equals(statusBean.getUserType(), "owner")) {
            tagImage.setVisibility(View.VISIBLE);
            tagImage.setImageResource(R.drawable.icon_sell_house);
        } else {
            tagImage.setVisibility(View.GONE);
        }
        textTitle.setText(statusBean.getShowEstateName());
    }

    /**
     * 案件结果
     *
     * @param status
     */
    private void updateCaseResult(int status) {
        // Status 4 shows the success result text and 5 the cancelled one; every other status shows
        // the step rows and hides the result line.
        if (4 == status) {
            transactionLayout.setVisibility(View.GONE);
            loanLayout.setVisibility(View.GONE);
            textCaseResult.setVisibility(View.VISIBLE);
            textCaseResult.setText("交易结果：交易成功");
        } else if (5 == status) {
            transactionLayout.setVisibility(View.GONE);
            loanLayout.setVisibility(View.GONE);
            textCaseResult.setVisibility(View.VISIBLE);
            textCaseResult.setText("交易结果：交易取消");
        } else {
            transactionLayout.setVisibility(View.VISIBLE);
            loanLayout.setVisibility(View.VISIBLE);
            textCaseResult.setVisibility(View.GONE);
        }
    }

    /**
     * 下一交易流程
     *
     * @param statusBean
     */
    private void updateNextTransaction(TransactionsStatusBean statusBean) {
        // A null or empty step name hides the whole trade row, including its date and marker.
        if (TextUtils.isEmpty(statusBean.getNextTradeScheduleName())) {
            transactionLayout.setVisibility(View.GONE);
        } else {
            transactionLayout.setVisibility(View.VISIBLE);
            textNextTransaction.setText("下一交易环节：" + statusBean.getNextTradeScheduleName());
            // A plan time of 0 is treated as no date, and the text is cleared so a date from an
            // earlier bind does not linger.
            if (0 == statusBean.getNextTradeSchedulePlanTime()) {
                textNextTransactionTime.setText("");
            } else {
                textNextTransactionTime.setText("预计：" + StringUtils.formatTime(statusBean.getNextTradeSchedulePlanTime(), "yyyy-MM-dd"));
            }
            // The marker is set both ways, so a rebind with a step that is not new clears it.
            imageTransactionNew.setVisibility(statusBean.isNextTradeScheduleNew() ? VISIBLE : GONE);
        }
    }

    /**
     * 下一贷款流程
     *
     * @param statusBean
     */
    private void updateNextLoan(TransactionsStatusBean statusBean) {
        // Same rules as the trade row, applied to the loan step fields.
        if (TextUtils.isEmpty(statusBean.getNextLoanScheduleName())) {
            loanLayout.setVisibility(View.GONE);
        } else {
            loanLayout.setVisibility(View.VISIBLE);
            textNextLoan.setText("下一贷款环节：" + statusBean.getNextLoanScheduleName());
            if (0 == statusBean.getNextLoanSchedulePlanTime()) {
                textNextLoanTime.setText("");
            } else {
                textNextLoanTime.setText("预计：" + StringUtils.formatTime(statusBean.getNextLoanSchedulePlanTime(), "yyyy-MM-dd"));
            }
            imageLoanNew.setVisibility(statusBean.isNextLoanScheduleNew() ? VISIBLE : GONE);
        }
    }

    /**
     * 控制分隔线
     *
     * @param lineDividerVisible 分隔线是否可见
     */
    public void setLineDividerVisible(int lineDividerVisible) {
        // Takes View.VISIBLE, INVISIBLE or GONE.
        this.lineDivider.setVisibility(lineDividerVisible);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent.onClick gets the click before the detail page opens.
        VdsAgent.onClick(this, v);
        openDetailPage();
    }

    /**
     * 打开详情页（H5）
     */
    private void openDetailPage() {
        // With an empty URL a tap does nothing.
        String url = statusBean.getUrl();
        if (!TextUtils.isEmpty(url)) {
            // Logged out, the page opens plain; logged in, once the page finishes loading it runs
            // init with the access token, the literal app and the device identity, as in
            // init('tok' ,'app','dev').
            if (Utils.getLoginResultInfo() == null) {
                new WebViewBuilder(context).show(url);
            } else {
                new WebViewBuilder(context).setJsCodeOnPageFinished("init('" + Utils.getLoginResultInfo().access_token + "' ,'app','" + SystemUtils.getDeviceIdentity() + "')").show(url);
            }
        }
    }

}
