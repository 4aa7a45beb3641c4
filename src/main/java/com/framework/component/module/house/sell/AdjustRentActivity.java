/*
 * Lets the owner edit a listing's monthly rent, along with whether that rent includes the property
 * fee and an invoice, and then save it. onCreate reads the house id and a serialized string map of
 * the current rent info from the intent. It fills the views and keeps two option indices, where 0
 * means excludes, 1 means includes and 2 means not filled in; the pickers update these indices.
 * The save button stays disabled and grey until the price text differs from the stored price or a
 * picker choice is made. submitRentPrice sends the values over the network, and on success writes
 * them back into the same map, posts refresh events through EventBus and closes.
 */
package com.framework.component.module.house.sell;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.component.views.webview.event.RefreshActivityEvent;
import com.framework.component.HouseBaseActivity;
import com.framework.component.event.BaseEvent;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.module.house.sell.bean.AdjustRentPriceRequsetBean;
import com.framework.component.module.house.sell.bean.AdjustRentPriceResponseBean;
import com.framework.component.util.KeyboardUtils;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.map.common.NetWorkManager;
import com.cydetec.sh.android.ownerscenter.activity.OwnerHouseListActivityV2;
import com.cydetec.sh.android.utils.ToastUtils;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AdjustRentActivity extends HouseBaseActivity {
    public static final String HOUSE_ID_EXTRA = "HOUSEID";

    /**
     * Intent extra key for a serialized HashMap<String, String> read through the keys
     * PRICE_MAP_KEY, AVGPRICE_MAP_KEY, PROPERTY_MAP_KEY and INVOICE_MAP_KEY.
     */
    public static final String RENT_INFO_EXTRA = "TAG_USER_RENT_INFO";

    @Override
    protected boolean useBaseLayout() {
        return true;
    }

    private static final String RENT_UNIT_SUFFIX = " 元/月";

    private String houseId;
    EditText rentPriceInput;
    TextView estimatePriceView;
    TextView propertyPriceView;
    TextView invoicePriceView;
    TextView permitView;
    /**
     * Its PRICE_MAP_KEY value is the baseline that decides when typing enables saving; after a
     * successful save it is updated and sent out with the refresh event.
     */
    HashMap<String, String> rentInfo;

    private int minRentPrice = 0;
    private int maxRentPrice = 999999;

    //物业费
    private int propertyFeeIndex = 0;
    //发票
    private int invoiceFeeIndex = 0;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rentprice_adjust);
        houseId = getIntent().getStringExtra(HOUSE_ID_EXTRA);

        initViews();
        bindListeners();

        // If reading the map fails (missing extra, missing key or a non-numeric index), the
        // exception is printed and the remaining steps are skipped, leaving later views as laid
        // out and untouched indices at 0.
        try {
            rentInfo = (HashMap<String, String>) getIntent()
                    .getSerializableExtra(RENT_INFO_EXTRA);

            propertyFeeIndex = Integer.parseInt(rentInfo.get("PROPERTY_MAP_KEY"));
            invoiceFeeIndex = Integer.parseInt(rentInfo.get("INVOICE_MAP_KEY"));
            rentPriceInput.setText(rentInfo.get("PRICE_MAP_KEY"));
            String estimatePrice = rentInfo.get("AVGPRICE_MAP_KEY");
            // An average price of "0" means there is no estimate, so the text "暂无" is shown
            // instead, and the unit label and tip layout are hidden.
            if ("0".equals(estimatePrice)) {
                estimatePrice = "暂无";
                findViewById(R.id.tv_unit).setVisibility(View.INVISIBLE);
                findViewById(R.id.rl_tip_layout).setVisibility(View.INVISIBLE);
            }

            estimatePriceView.setText(estimatePrice);

            // Puts the cursor after the prefilled price so typing appends to it.
            rentPriceInput.setSelection(rentInfo.get("PRICE_MAP_KEY").length());

            // Values outside 0 to 2 leave the text as laid out; the same mapping is used for the
            // property fee below.
            if (invoiceFeeIndex == 0) {
                invoicePriceView.setText("不包含发票");

            } else if (invoiceFeeIndex == 1) {
                invoicePriceView.setText("包含发票");

            } else if (invoiceFeeIndex == 2) {
                invoicePriceView.setText("暂不填写");
            }

            if (propertyFeeIndex == 0) {
                propertyPriceView.setText("租金不包含物业费");

            } else if (propertyFeeIndex == 1) {
                propertyPriceView.setText("租金包含物业费");

            } else if (propertyFeeIndex == 2) {
                propertyPriceView.setText("暂不填写");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle defaultTitleBarStyle) {
        defaultTitleBarStyle.setTitleTextView("租金");
        defaultTitleBarStyle.setRightTextView("保存");
    }

    @Override
    public void onRightClick(View view) {
        submitRentPrice();
    }

    @Override
    public void onLeftClick(View view) {
        onBackPressed();
    }

    private void initViews() {
        rentPriceInput = (EditText) findViewById(R.id.ed_rent_price);
        estimatePriceView = (TextView) findViewById(R.id.tv_rent_estimate_price);
        propertyPriceView = (TextView) findViewById(R.id.tv_rent_property_price);
        invoicePriceView = (TextView) findViewById(R.id.tv_rent_invoice_price);
        permitView = (TextView) findViewById(R.id.tv_permit);
        // Save starts disabled in grey 0xFF9B9B9B; the text watcher and both pickers switch it to
        // enabled in green 0xFF00AE66.
        defaultTitleBarStyle.setRightTextViewEnable(false);
        defaultTitleBarStyle.setRightTextViewTextColor(0xFF9B9B9B);

    }

    private void bindListeners() {

        propertyPriceView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Hides the soft keyboard before opening the picker so the keyboard is not left
                // over it.
                UIUtils.hideKeyboard(AdjustRentActivity.this.getCurrentFocus());
                showPropertyFeePicker();
            }
        });

        invoicePriceView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                UIUtils.hideKeyboard(AdjustRentActivity.this.getCurrentFocus());
                showInvoiceFeePicker();
            }
        });

        //失去焦点时，去掉租金末尾的小数点
        rentPriceInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (!isFocus) {
                    String text = rentPriceInput.getText().toString();
                    // Only a trailing point triggers this, so for example "3500." becomes "3500"
                    // once the field loses focus.
                    if (text.endsWith(".")) {
                        rentPriceInput.setText(text.replace(".", ""));
                    }
                }
            }
        });

        rentPriceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {

                // The watcher is attached before onCreate fills the field, so the prefill passes
                // through here; because it equals the stored price, save stays disabled. Enabling
                // happens only in one direction: typing the original price back does not disable
                // it again.
                if (!rentPriceInput.getText().toString().equals(rentInfo.get("PRICE_MAP_KEY"))) {
                    defaultTitleBarStyle.setRightTextViewEnable(true);
                    defaultTitleBarStyle.setRightTextViewTextColor(0xFF00AE66);
                }

                if ("".equals(rentPriceInput.getText().toString().trim())) {
                    permitView.setVisibility(View.INVISIBLE);
                } else {
                    permitView.setVisibility(View.VISIBLE);
                    // Places the permit label just right of the typed digits: its left margin is
                    // the measured text width in pixels plus 15dp, so 120px of text at density 2
                    // gives 150.
                    float textWidth = rentPriceInput.getPaint().measureText(rentPriceInput.getText().toString());
                    RelativeLayout.LayoutParams permitLayoutParam = (RelativeLayout.LayoutParams) permitView.getLayoutParams();
                    permitLayoutParam.leftMargin = (int) (textWidth) + UIUtils.dp2px(15);
                    permitView.setLayoutParams(permitLayoutParam);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips leading zeros, so "05" becomes "5" and "007" becomes "7", while a zero
                // just before the decimal point stays. The text is only set when it changes, so
                // the watcher's second pass changes nothing.
                if (!TextUtils.isEmpty(s) && s.toString().startsWith("0") && s.length() > 1) {
                    String stripped = s.toString().replaceFirst("^0+(?=\\d)", "");
                    if (!stripped.equals(s.toString())) {
                        rentPriceInput.setTextKeepState(stripped);
                    }
                }
            }
        });
    }

    private void submitRentPrice() {
        final String rentPrice = rentPriceInput.getText().toString();


        // Blank input and the exact text "0" are rejected with a toast; any other text is sent
        // exactly as typed.
        if (TextUtils.isEmpty(rentPrice.trim()) || "0".equals(rentPrice.trim())) {
            ToastUtils.showToast("请输入0以上的金额");
            return;
        }

        setLoadingState(true, "信息保存中");

        AdjustRentPriceRequsetBean bean = new AdjustRentPriceRequsetBean();
        bean.setHouseId(houseId);

        // Indices 0 and 1 are sent as "0" and "1", and index 2 (not filled in) is sent as an empty
        // string; the property fee below follows the same rule.
        if (invoiceFeeIndex < 2) {
            bean.setIsRentPriceIncludeInvoice("" + invoiceFeeIndex);
        } else {
            bean.setIsRentPriceIncludeInvoice("");
        }

        if (propertyFeeIndex < 2) {
            bean.setIsRentPriceIncludeMgtPrice("" + propertyFeeIndex);
        } else {
            bean.setIsRentPriceIncludeMgtPrice("");
        }

        bean.setRentPrice(rentPriceInput.getText().toString());

        NetWorkManager.get("api/v4/online/vip/houseEdit/adjustRentPrice", bean, AdjustRentPriceResponseBean.class, new APICallback() {
            @Override
            public void onSuccess(Object o) {
                hideLoading();
                // Writes the saved price and indices back into rentInfo, which the
                // TAG_EVENT_ONREFRESH event then carries to its subscribers.
                rentInfo.put("PRICE_MAP_KEY", rentPrice);
                rentInfo.put("INVOICE_MAP_KEY", invoiceFeeIndex + "");
                rentInfo.put("PROPERTY_MAP_KEY", propertyFeeIndex + "");
                // 刷新WEBVIEW页面
                ArrayList<String> filters = new ArrayList<String>(1);
                // The refresh event is limited to the screen whose simple class name is
                // OwnerHouseListActivityV2.
                filters.add(OwnerHouseListActivityV2.class.getSimpleName());
                RefreshActivityEvent event = new RefreshActivityEvent(filters);
                EventBus.getDefault().post(event);
                EventBus.getDefault().post(new BaseEvent("TAG_EVENT_ONREFRESH", rentInfo));
                AdjustRentActivity.this.finish();
            }

            @Override
            public void onFailed(int i) {
                // On failure the screen stays open with the edits intact, so the user can press
                // save again.
                hideLoading();
                ToastUtils.showToast("修改失败");
            }
        });

    }

    /**
     * The picker's chosen position is stored directly as propertyFeeIndex, so the
     * property_management_fee array must list excludes, includes and not filled in at positions 0,
     * 1 and 2 to match onCreate and submitRentPrice.
     */
    private void showPropertyFeePicker() {
        OptionsPickerView optionspickerview = new OptionsPickerView(this);
        String[] arrString = getResources().getStringArray(R.array.property_management_fee);
        final ArrayList<String> feeList = new ArrayList<String>();
        Collections.addAll(feeList, arrString);

        optionspickerview.a(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void a(int options1, int option2, int options3) {
                // Any selection, even the current one, enables save.
                defaultTitleBarStyle.setRightTextViewEnable(true);
                defaultTitleBarStyle.setRightTextViewTextColor(0xFF00AE66);
                propertyPriceView.setText(feeList.get(options1));
                propertyFeeIndex = options1;
            }
        });
        optionspickerview.a(feeList);
        optionspickerview.a(propertyFeeIndex);
        optionspickerview.b(true);
        optionspickerview.a(false);
        optionspickerview.d();
    }


    /**
     * Works the same way as the property picker, using the invoice_fee array and invoiceFeeIndex,
     * which depend on the same position order.
     */
    private void showInvoiceFeePicker() {
        OptionsPickerView optionspickerview = new OptionsPickerView(this);
        String[] arrString = getResources().getStringArray(R.array.invoice_fee);
        final ArrayList<String> feeList = new ArrayList<String>();
        Collections.addAll(feeList, arrString);

        optionspickerview.a(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void a(int options1, int option2, int options3) {
                defaultTitleBarStyle.setRightTextViewEnable(true);
                defaultTitleBarStyle.setRightTextViewTextColor(0xFF00AE66);
                invoicePriceView.setText(feeList.get(options1));
                invoiceFeeIndex = options1;
            }
        });
        optionspickerview.a(feeList);
        optionspickerview.a(invoiceFeeIndex);
        optionspickerview.b(true);
        optionspickerview.a(false);
        optionspickerview.d();
    }

    @Override
    public void onBackPressed() {
        if (rentPriceInput != null) {
            // Hides the soft keyboard tied to the price field before the default back handling
            // closes the screen.
            KeyboardUtils.hideSoftInput(rentPriceInput);
        }

        super.onBackPressed();
    }
}
