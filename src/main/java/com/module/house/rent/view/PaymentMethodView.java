/*
 * Payment plan table with up to four rows. Each row has a pay type, rent, service fee and deposit
 * cell. bindViews collects the sixteen cells from the layout into four column arrays indexed by
 * row. bindPayments first hides every cell, then fills and shows the first min(size, 4) rows. A
 * missing pay type, or a numeric value of zero, is shown as the "--" placeholder instead of a
 * number with its unit.
 */
package com.module.house.rent.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.house.rent.PaymentMethodBean;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.List;

public class PaymentMethodView extends LinearLayout {

    /**
     * Shown for an empty pay type or for any amount equal to zero.
     */
    public static final String EMPTY_VALUE = "--";

    /**
     * Each column array holds rows 1 to 4 at indices 0 to 3 and is filled by bindViews.
     * bindPayments relies on all four arrays having length 4.
     */
    private TextView[] payTypeViews;
    private TextView[] rentPriceViews;
    private TextView[] serviceFeeViews;
    private TextView[] guaranteeViews;

    public PaymentMethodView(Context context) {
        super(context);
        initView(context);
    }

    public PaymentMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaymentMethodView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_payment_method, this);
        setBackgroundResource(R.color.white);
        setOrientation(VERTICAL);
        // In the layout editor the XML bottom padding is kept; at runtime it becomes 24dp.
        if(!isInEditMode()){
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), UIUtils.dp2px(24));
        }
        bindViews();
    }

    private void bindViews() {
        TextView payL1Type = (TextView) findViewById(R.id.text_payment_l1_type);
        TextView payL2Type = (TextView) findViewById(R.id.text_payment_l2_type);
        TextView payL3Type = (TextView) findViewById(R.id.text_payment_l3_type);
        TextView payL4Type = (TextView) findViewById(R.id.text_payment_l4_type);
        TextView payL1RentPrice = (TextView) findViewById(R.id.text_payment_l1_rent_price);
        TextView payL2RentPrice = (TextView) findViewById(R.id.text_payment_l2_rent_price);
        TextView payL3RentPrice = (TextView) findViewById(R.id.text_payment_l3_rent_price);
        TextView payL4RentPrice = (TextView) findViewById(R.id.text_payment_l4_rent_price);
        TextView payL1ServiceFee = (TextView) findViewById(R.id.text_payment_l1_service_fee);
        TextView payL2ServiceFee = (TextView) findViewById(R.id.text_payment_l2_service_fee);
        TextView payL3ServiceFee = (TextView) findViewById(R.id.text_payment_l3_service_fee);
        TextView payL4ServiceFee = (TextView) findViewById(R.id.text_payment_l4_service_fee);
        TextView payL1Guarantee = (TextView) findViewById(R.id.text_payment_l1_guarantee);
        TextView payL2Guarantee = (TextView) findViewById(R.id.text_payment_l2_guarantee);
        TextView payL3Guarantee = (TextView) findViewById(R.id.text_payment_l3_guarantee);
        TextView payL4Guarantee = (TextView) findViewById(R.id.text_payment_l4_guarantee);
        payTypeViews = new TextView[]{payL1Type, payL2Type, payL3Type, payL4Type};
        rentPriceViews = new TextView[]{payL1RentPrice, payL2RentPrice, payL3RentPrice, payL4RentPrice};
        serviceFeeViews = new TextView[]{payL1ServiceFee, payL2ServiceFee, payL3ServiceFee, payL4ServiceFee};
        guaranteeViews = new TextView[]{payL1Guarantee, payL2Guarantee, payL3Guarantee, payL4Guarantee};
    }

    @SuppressLint("SetTextI18n")
    public void bindPayments(List<PaymentMethodBean> payments){
        // Hiding every cell first means a shorter list leaves no stale rows. For example, binding
        // four plans and then two leaves rows 3 and 4 hidden.
        for(int i = 0; i < 4; i++){
            payTypeViews[i].setVisibility(View.GONE);
            rentPriceViews[i].setVisibility(View.GONE);
            serviceFeeViews[i].setVisibility(View.GONE);
            guaranteeViews[i].setVisibility(View.GONE);
        }
        // Entries past the fourth are ignored, and an empty list leaves the whole table hidden.
        for(int i = 0, len = Math.min(payments.size(), 4); i < len; i++){
            PaymentMethodBean method = payments.get(i);
            String payType = PaymentMethodView.EMPTY_VALUE;
            if(!TextUtils.isEmpty(method.payType)){
                payType = method.payType;
            }
            payTypeViews[i].setText(payType);

            String rentPrice = PaymentMethodView.EMPTY_VALUE;
            // Zero counts as missing and shows "--"; any other value shows its string form
            // followed by 元/月.
            if(method.rentPrice != 0){
                rentPrice = method.rentPrice + "元/月";
            }
            rentPriceViews[i].setText(rentPrice);

            String serviceFee = PaymentMethodView.EMPTY_VALUE;
            if(method.serviceFee != 0){
                // Same zero rule; the service fee uses a yearly unit, 元/年.
                serviceFee = method.serviceFee + "元/年";
            }
            serviceFeeViews[i].setText(serviceFee);

            String guarantee = PaymentMethodView.EMPTY_VALUE;
            if(method.guarantee != 0){
                // Same zero rule; the deposit is shown with a plain 元 suffix.
                guarantee = method.guarantee + "元";
            }
            guaranteeViews[i].setText(guarantee);

            payTypeViews[i].setVisibility(View.VISIBLE);
            rentPriceViews[i].setVisibility(View.VISIBLE);
            serviceFeeViews[i].setVisibility(View.VISIBLE);
            guaranteeViews[i].setVisibility(View.VISIBLE);
        }
    }
}
