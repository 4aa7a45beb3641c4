/*
 * Edits the trade details of an owner's house: the purchase date and price, whether it is the only
 * home, whether the loan is paid off and how much remains, and the payment requirement. The house
 * object arrives in the intent and is copied into a working copy. Every picker, toggle and text
 * watcher writes to that copy, and updateProgress turns its five main fields into a completion
 * percentage after each change. Only the save button copies the working fields back into the
 * original object; it then serializes that object with fastjson, including nulls, sends it, and
 * posts a refresh event on success.
 */
package com.module.proprietor.publish;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.bean.proprietor.OwnerHouseInfoData;
import com.bean.proprietor.SaveSellHouseResponseBean;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.LToast;
import com.dev.framework.util.ResourceUtil;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.net.api.LJApi;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.callback.TextWatcherWrapper;
import com.module.event.EventManager;
import com.module.event.ProprietorRefreshEvent;
import com.module.proprietor.view.AlternativeInformationItem;
import com.module.proprietor.view.ArrowInformationItem;
import com.module.proprietor.view.CustomPayRequestView;
import com.module.proprietor.view.DecimalDigitsInputFilter;
import com.module.proprietor.view.ProprietorProgressView;
import com.module.proprietor.view.TextInformationItem;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**交易信息
 * */
public class TradeInformationActivity extends BaseActivity {
    /**
     * Index 0 is the placeholder and is stored as null, index 3 opens the custom amount dialog,
     * and the middle two are stored as their own text in firstPay; code refers to indexes 0, 2 and
     * 3 directly, so the order matters.
     */
    public static final String[] PAY_OPTIONS = {"请选择","全款","正常付款","自定义"};
    /**买入时间*/
    private ArrowInformationItem purchaseTimeItem;
    /**买入价格*/
    private TextInformationItem purchasePriceItem;
    /**唯一住房*/
    private AlternativeInformationItem soleItem;
    /**贷款是否还清*/
    private AlternativeInformationItem loanOverItem;
    /**付款要求*/
    private ArrowInformationItem payRequestItem;
    /**剩余贷款*/
    private TextInformationItem remainLoanItem;

    private ProprietorProgressView progressView;

    /**原始数据*/
    private OwnerHouseInfoData originalData;
    /**编辑之后的副本*/
    private OwnerHouseInfoData editData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data loads before the layout, so fillItems, which runs after the views and listeners
        // exist, has a non-null editData to read.
        loadData();

        setContentView(R.layout.activity_trade_info);
        bindViews();
        initListeners();
        fillItems();
    }


    private void fillItems() {
        // buyinDate is stored as epoch milliseconds; it is turned back into the Date field so the
        // picker opens on it and the label is formatted the same way as after a pick.
        if(editData.buyinDate == null){
            purchaseTimeItem.setRightText("请选择");
        }
        else{
            buyinDate = new Date();
            buyinDate.setTime(editData.buyinDate);
            updateBuyinDateText();
        }
        if(editData.buyPrice != null){
            // Prices are Doubles, so String.valueOf gives text like 120.0, which trimming shows as
            // 120.
            String text = trimTrailingZeros(String.valueOf(editData.buyPrice));
            purchasePriceItem.setRightText(text);
        }
        else{
            purchasePriceItem.setRightText("");
        }
        if(editData.sole == null){
            soleItem.setSelectState(null);
        }
        else{
            // 1 means yes and any other non-null value means no; null leaves neither choice
            // selected.
            soleItem.setSelectState(editData.sole == 1);
        }
        if(editData.isNoLoan == null){
            loanOverItem.setSelectState(null);
        }
        else{
            loanOverItem.setSelectState(editData.isNoLoan == 1);
            // The remaining loan text is filled only when the paid-off answer exists and an amount
            // is stored.
            if(editData.loanTotalPrice != null) {
                String text = trimTrailingZeros(String.valueOf(editData.loanTotalPrice));
                remainLoanItem.setRightText(text);
            }
        }

        if(TextUtils.isEmpty(editData.firstPay)) {
            payRequestItem.setRightText("请选择");
        }
        else{
            payRequestItem.setRightText(editData.firstPay);
        }

        updateProgress();
    }

    /**
     * Strips trailing zeros and then a bare trailing dot, but only when a dot appears after the
     * first character: 12.50 gives 12.5 and 12.0 gives 12, while 100 stays 100 because it has no
     * dot.
     */
    public static String trimTrailingZeros(String str) {
        if(str.indexOf(".") > 0){
            return str.replaceAll("0+?$", "").replaceAll("[.]$", "");
        }
        return str;
    }

    /**
     * Each of the five answered fields adds 20, so answering all gives 100 and the date and price
     * alone give 40; the remaining loan amount does not count.
     */
    private void updateProgress() {
        int progress = 0;
        if(editData.buyinDate != null){
            progress += 20;
        }

        if(editData.buyPrice != null){
            progress += 20;
        }

        if(editData.sole != null){
            progress += 20;
        }

        if(editData.isNoLoan != null){
            progress += 20;
        }

        if(!TextUtils.isEmpty(editData.firstPay)){
            progress += 20;
        }

        progressView.setProgress(progress);
    }

    private void loadData() {
        // A missing extra starts from an empty object, so the screen also opens for a house with
        // no saved trade data.
        originalData = (OwnerHouseInfoData) getIntent().getSerializableExtra("PROPRIETOR_DATA");
        if(originalData == null){
            originalData = new OwnerHouseInfoData();
        }
        // 复制一份方便编辑，如果未编辑点返回什么都不作
        editData = new OwnerHouseInfoData();
        copyHouseData(originalData,editData);
    }

    /**
     * Copies only these six trade fields and leaves every other field of dest as it was, so saving
     * into originalData keeps the rest of the house data that is sent with it.
     */
    private void copyHouseData(OwnerHouseInfoData src, OwnerHouseInfoData dest){
        dest.buyinDate = src.buyinDate;
        dest.buyPrice = src.buyPrice;
        dest.sole = src.sole;
        dest.isNoLoan = src.isNoLoan;
        dest.loanTotalPrice = src.loanTotalPrice;
        dest.firstPay = src.firstPay;
    }

    private void initListeners() {
        purchasePriceItem.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // One filter instance limits both price fields.
        DecimalDigitsInputFilter filter = new DecimalDigitsInputFilter(6,2);
        purchasePriceItem.setInputFilter(new InputFilter[] { filter });

        remainLoanItem.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        remainLoanItem.setInputFilter(new InputFilter[] { filter });

        soleItem.setAlternativeForce(true);
        loanOverItem.setAlternativeForce(true);

        progressView.setSubTitle("完善信息，规避交易风险");

        purchaseTimeItem.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBuyinDatePicker();
            }
        });
        payRequestItem.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayOptionPicker();
            }
        });
        loanOverItem.setListener(new AlternativeInformationItem.OnSelectStateChangeListener() {
            @Override
            public void onSelectStateChanged(Boolean selectState) {
                // The remaining loan field shows only for an explicit no; a yes or no answer at
                // all hides it.
                if(selectState == null || selectState){
                    remainLoanItem.setVisibility(View.GONE);
                }
                else {
                    remainLoanItem.setVisibility(View.VISIBLE);
                }

                if(selectState == null){
                    editData.isNoLoan = null;
                }else{
                    // Stored as 1 for paid off and 0 otherwise, matching how fillItems reads it
                    // back.
                    editData.isNoLoan = selectState ? 1:0;
                }

                updateProgress();
            }
        });
        soleItem.setListener(new AlternativeInformationItem.OnSelectStateChangeListener() {
            @Override
            public void onSelectStateChanged(Boolean selectState) {
                if(selectState == null){
                    editData.sole = null;
                }else {
                    editData.sole = (selectState ? 1 : 0);
                }

                updateProgress();
            }
        });

        remainLoanItem.setTextWatcher(new TextWatcherWrapper() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // Unparsable text, such as an empty field, stores null; progress is not updated
                // because this amount is not one of the counted fields.
                editData.loanTotalPrice = parsePrice(s.toString());
            }
        });

        purchasePriceItem.setTextWatcher(new TextWatcherWrapper() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // Clearing the field makes buyPrice null and removes its 20 from the progress.
                editData.buyPrice = parsePrice(s.toString());

                updateProgress();
            }
        });
    }

    /**
     * Rounds to at most two decimals by formatting and reparsing, so 3.456 becomes 3.46; US
     * symbols keep the separator a dot so Double.valueOf can read the formatted text in any device
     * locale. Empty or invalid text throws NumberFormatException and yields null.
     */
    private Double parsePrice(String text){
        Double price = null;
        try{
            DecimalFormat df1 = new DecimalFormat("#.##",new DecimalFormatSymbols(Locale.US));
            String formatted = df1.format(Double.valueOf(text));
            price = Double.valueOf(formatted);
        }catch (NumberFormatException e){
        }
        return price;
    }
    /**
     * Last option picked in the pay picker; it is read when the picker is dismissed and cleared
     * only after the custom choice.
     */
    private String selectedPayOption;
    private void showPayOptionPicker() {
        clearInputFocus();

        // The darker text colour marks the item as being edited; onPayOptionSelected sets it back
        // to grey.
        payRequestItem.setTextColor(R.color.font_color_394043);


        final OptionsPickerView<String> pickerView = new OptionsPickerView<>(this);
        final ArrayList<String> payOptions = new ArrayList<>();
        payOptions.addAll(Arrays.asList(PAY_OPTIONS));

        pickerView.a(payOptions);
        pickerView.a(false);
        pickerView.b(true);

        // 未填写时默认“正常付款”，填写了但不在选项中时为“自定义”
        int selectIndex = TextUtils.isEmpty(editData.firstPay) ? 2 : 3;
        // A firstPay equal to one of the option texts overrides the default and selects its own
        // index, while a custom amount carrying the 万 suffix keeps index 3.
        for(int i = 0;i < PAY_OPTIONS.length; i++){
            if(PAY_OPTIONS[i].equals(editData.firstPay)){
                selectIndex = i;
                break;
            }
        }
        pickerView.a(selectIndex);
        pickerView.a(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void a(int i, int i1, int i2) {
                // Only records the choice; it is applied when the picker is dismissed.
                selectedPayOption = payOptions.get(i);
            }
        });
        pickerView.a(new OnDismissListener() {
            @Override
            public void a(Object o) {
                onPayOptionSelected();
            }
        });
        pickerView.d();
    }

    /**
     * Applies the recorded choice on dismissal. Nothing recorded does nothing; the custom entry
     * opens the amount dialog and forgets the choice; the placeholder clears firstPay; any other
     * option is stored as its text. Ordinary choices are not cleared, so dismissing the picker
     * again without a pick applies the last one again.
     */
    private void onPayOptionSelected() {
        payRequestItem.setTextColor(R.color.grey_cdcfd0);
        if(!TextUtils.isEmpty(selectedPayOption)){
            if(PAY_OPTIONS[3].equals(selectedPayOption)){
                showCustomPayDialog();
                selectedPayOption = null;
            }else {
                if(!PAY_OPTIONS[0].equals(selectedPayOption)) {
                    payRequestItem.setRightText(selectedPayOption);

                    editData.firstPay = selectedPayOption;

                    updateProgress();
                }else{
                    payRequestItem.setRightText(PAY_OPTIONS[0]);

                    editData.firstPay = null;

                    updateProgress();
                }
            }
        }
    }

    private void showCustomPayDialog() {
        final Dialog dialog = new Dialog(this,R.style.CustomTransparentDialog);
        final CustomPayRequestView view = new CustomPayRequestView(this);
        view.setListener(new CustomPayRequestView.Listener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onAmountConfirmed(String amount) {
                dialog.dismiss();

                payRequestItem.setTextColor(R.color.grey_cdcfd0);

                // An empty amount closes the dialog without changing firstPay.
                if(!TextUtils.isEmpty(amount)){
                    // Custom amounts are stored with a 万 suffix, so 50 becomes 50万; onShow looks
                    // for that suffix to prefill the dialog next time.
                    final String value = amount + "万";
                    payRequestItem.setRightText(value);

                    editData.firstPay = value;

                    updateProgress();
                }
            }
        });

        // The dialog size comes from dimension resources, and tapping outside does not close it,
        // so only the view's cancel or confirm ends it.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ResourceUtil.getDimenPixelSize(R.dimen.custom_payment_dialog_width,null), ResourceUtil.getDimenPixelSize(R.dimen.custom_payment_dialog_height,null)));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Only a value ending in the suffix counts as a custom amount; the first 万 is
                // removed, so 50万 prefills 50, while an ordinary option text is not shown.
                if(editData.firstPay != null && editData.firstPay.endsWith("万")){
                    String text = editData.firstPay.replaceFirst("万","");
                    view.setText(text);
                }
                view.hideKeyboard();
            }
        });
        dialog.show();
    }

    /**
     * Working Date for the purchase time; the picker callback updates it, and updateBuyinDateText
     * copies it into editData as milliseconds.
     */
    private Date buyinDate;
    private void showBuyinDatePicker() {
        // 清除光标
        clearInputFocus();

        purchaseTimeItem.setTextColor(R.color.font_color_394043);

        final TimePickerView pickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        final Date now = new Date();
        final Calendar nowCal = Calendar.getInstance();
        nowCal.setTime(now);
        int year = nowCal.get(Calendar.YEAR);
        // Selectable years run from fifty years back up to the current year, but never start
        // before 1970.
        final int startYear = Math.max(1970,year - 50);
        pickerView.a(startYear,year);
        pickerView.b(true);
        if(this.buyinDate != null) {
            pickerView.a(this.buyinDate);
        }
        else{
            pickerView.a(now);
        }

        pickerView.a(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void a(Date date) {
                // Only stores the date; the label and editData change when the picker is
                // dismissed.
                buyinDate = date;
            }
        });

        pickerView.a(new OnDismissListener() {
            @Override
            public void a(Object o) {
                // Runs on every dismissal, so closing without a new pick rewrites the label from
                // the current buyinDate, or leaves the item unchanged while buyinDate is still
                // null.
                purchaseTimeItem.setTextColor(R.color.grey_cdcfd0);
                updateBuyinDateText();

                updateProgress();
            }
        });
        pickerView.d();
    }

    private void updateBuyinDateText() {
        if(buyinDate != null){
            Calendar cal = Calendar.getInstance();
            cal.setTime(buyinDate);
            int year = cal.get(Calendar.YEAR);
            // Calendar months start at 0, so 1 is added for display.
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            String text = String.format("%d年%d月%d日",year,month,day);
            purchaseTimeItem.setRightText(text);

            editData.buyinDate = buyinDate.getTime();
        }
    }

    private void clearInputFocus() {
        purchasePriceItem.showKeyboard();
        remainLoanItem.showKeyboard();
    }
    private void bindViews() {
        purchaseTimeItem = (ArrowInformationItem) findViewById(R.id.item_purchase_time);
        purchasePriceItem = (TextInformationItem) findViewById(R.id.item_purchase_price);
        soleItem = (AlternativeInformationItem) findViewById(R.id.item_one_house);
        loanOverItem = (AlternativeInformationItem) findViewById(R.id.item_loan_over);
        payRequestItem = (ArrowInformationItem) findViewById(R.id.item_pay_request);
        remainLoanItem = (TextInformationItem) findViewById(R.id.item_remain_loan);

        progressView = (ProprietorProgressView) findViewById(R.id.progress_view);
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle defaultTitleBarStyle) {
        super.onTitleBarStyleCreated(defaultTitleBarStyle);

        defaultTitleBarStyle.setOnTitleBarClickListener(new DefaultTitleBarStyle.OnTitleBarClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onRightClick(View v) {
                saveInfo();
            }

            @Override
            public void onTitleClick(View v) {

            }
        });

        defaultTitleBarStyle.setRightTextViewVisible(View.VISIBLE);
        defaultTitleBarStyle.setRightTextView("保存");

        defaultTitleBarStyle.setTitleTextView("交易信息");
    }

    private void saveInfo() {
        // The edits are copied into originalData before the request, so it holds them even if the
        // save fails.
        copyHouseData(editData,originalData);
        // WriteMapNullValue writes null fields explicitly, so cleared answers are sent as null
        // rather than left out.
        String jsonStr = JSON.toJSONString(originalData, SerializerFeature.WriteMapNullValue);
        LJApi.getInstance().saveSellHouse(jsonStr, new IHttpResult<SaveSellHouseResponseBean>() {
            @Override
            public void onSuccess(SaveSellHouseResponseBean responseBean) {
                handleSaveResult(responseBean);
            }

            @Override
            public void onFailed(HttpCode result) {
                LToast.show("保存失败，请重试");
            }

            public void handleSaveResult(SaveSellHouseResponseBean responseBean){
                LToast.show("保存成功");

                // Other screens receive the updated original object through this event; this
                // screen stays open.
                EventManager.getInstance().post(new ProprietorRefreshEvent(originalData));
            }
        });

    }

    @Override
    public void onBackPressed() {
        clearInputFocus();
        super.onBackPressed();
    }
}
