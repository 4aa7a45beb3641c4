/*
 * Lets the user submit a new asking price and a reason for one house. It shows the current total
 * price in units of ten thousand and the unit price, and a counter tracks the reason's length as
 * it is typed. On confirm, the price text is checked and parsed, then wrapped with house code,
 * reason and delegation id into a request for ChangePricePresenter. The presenter answers through
 * showSubmitting and showSubmitResult. Success opens the completion screen, and known error codes
 * each get their own message.
 */
package com.torneza.android.host.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.host.contract.ChangePriceContract;
import com.torneza.android.host.contract.ChangePriceContract$INewsView;
import com.torneza.android.host.net.request.HostPriceAdjustInfo;
import com.torneza.android.host.presenter.ChangePricePresenter;
import com.torneza.bean.HostHouseDetailInfo;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.util.ToastUtil;
import com.torneza.view.MyTextView;

/**
 * 房管家改价页
 */
public class HostChangePriceActivity extends BaseActivity implements TextWatcher, ChangePriceContract$INewsView {
    private MyTextView priceView;
    private MyTextView unitPriceView;
    private EditText newPriceInput;
    private EditText reasonInput;
    private TextView wordCountView;

    /**
     * Read from the bundle under "house_detail". submitPriceChange and showSubmitResult
     * dereference it without a null check, so it must be present before those run.
     */
    private HostHouseDetailInfo houseDetail;
    private String delegationId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.host_activity_change_price);
        initViews();
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        houseDetail = (HostHouseDetailInfo) bundle.getSerializable("house_detail");
        delegationId = bundle.getString("delegation_id");
    }

    @Override
    protected int onSetTintColor() {
        return R.color.orange;
    }

    private void initViews() {
        priceView = (MyTextView) findViewById(R.id.tv_price);
        unitPriceView = (MyTextView) findViewById(R.id.tv_unit_price);
        newPriceInput = (EditText) findViewById(R.id.edt_new_price);

        reasonInput = (EditText) findViewById(R.id.edt_reason);
        wordCountView = (TextView) findViewById(R.id.tv_word_count);
        if (houseDetail != null) {
            // The cast applies to price before the division, so this is integer division and
            // truncates. For example, 1234567 becomes 123.
            priceView.setText(String.valueOf((int) houseDetail.price / 10000));
            // The unit price is cut to an int before it is put into the price_unit template, so
            // decimals are dropped.
            unitPriceView.setText(String.format(getString(R.string.price_unit), (int) houseDetail.unit_price));
        }

        // Only the reason field has this activity as its text watcher, so only the reason's length
        // drives the counter.
        reasonInput.addTextChangedListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                initBackButton();
                break;
            case R.id.btn_ok:
                // The reason is trimmed but never checked, so an empty reason is still submitted.
                String queryReason = reasonInput.getText().toString().trim();
                String priceText = newPriceInput.getText().toString().trim();

                if (Tools.isEmpty(priceText)) {
                    ToastUtil.showToast(getString(R.string.host_setting_new_price_null));
                    break;
                }

                // Parsing accepts decimals, so "250.5" gives 250.5. A parse failure falls back to
                // 0 so that the zero check below rejects it.
                float newPrice;
                try {
                    newPrice = Float.parseFloat(priceText);
                } catch (NumberFormatException e) {
                    newPrice = 0;
                }

                // Text that does not parse, or any zero value, is caught here.
                if (TextUtils.equals("0", priceText) || newPrice == 0) {
                    ToastUtil.showToast(getString(2131296341));
                    break;
                }

                submitPriceChange(newPrice, queryReason);
                break;
        }
    }

    /**
     * No request is sent when house_code is null. A new presenter is built for each submission,
     * and the progress bar is shown right after the call is handed off.
     */
    public void submitPriceChange(float price, String reason) {
        if (houseDetail.house_code != null) {
            HostPriceAdjustInfo adjustInfo = new HostPriceAdjustInfo();
            adjustInfo.house_code = houseDetail.house_code;
            adjustInfo.new_price = price;
            adjustInfo.reason = reason;
            adjustInfo.delegation_id = delegationId;

            ChangePricePresenter presenter = new ChangePricePresenter(this);
            presenter.submitPriceChange(adjustInfo);
            mProgressBar.show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The counter reads the length followed by the suffix string, so typing 42 characters
        // shows "42" and then the suffix.
        int count = editable.length();

        wordCountView.setText(Integer.toString(count)
                + getString(R.string.host_price_word_count));

        // The toast fires only when the length is exactly 150, not for any other length.
        if (count == 150) {
            ToastUtil.showToast(getString(R.string.host_price_reason_length_max));
        }
    }

    @Override
    public void showSubmitting() {
        // The presenter calls this to hide the progress bar that submitPriceChange showed.
        mProgressBar.hide();
    }

    @Override
    public void showSubmitResult(BaseResultInfo resultInfo) {
        // A null result does nothing. errno 0 opens the completion screen, adding the agent's ucid
        // when the house has an agent. Codes 20031 to 20034 each map to their own message, and any
        // other code goes to the shared error display.
        if (resultInfo != null) {
            switch (resultInfo.errno) {
                case 0:
                    if (houseDetail.agent != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("agent_ucid", houseDetail.agent.agent_ucid);
                        this.goToOthersF(HostChangePriceCompleteActivity.class, bundle);
                    } else {
                        this.goToOthersF(HostChangePriceCompleteActivity.class);
                    }
                    break;
                case 20031:
                    ToastUtil.showToast(getString(R.string.host_price_current_status_error));
                    break;
                case 20032:
                    ToastUtil.showToast(getString(R.string.host_price_value_error));
                    break;
                case 20033:
                    ToastUtil.showToast(getString(R.string.host_price_value_low));
                    break;
                case 20034:
                    ToastUtil.showToast(getString(R.string.host_price_value_high));
                    break;
                default:
                    ToastUtil.showErrorInfo(resultInfo);
                    break;
            }
        }
    }
}
