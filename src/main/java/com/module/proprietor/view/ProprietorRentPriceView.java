/*
 * Shows a rental's monthly price with an above-average marker and a note on whether rent includes
 * property fees and an invoice, and opens the rent-adjust screen. setHouseInfo turns the house
 * data into a string map keyed by the *_KEY constants, bindPriceInfo renders from that map, and
 * the adjust screen receives the same map. While attached, the view is registered with
 * EventManager, and a refresh event carrying a new map replaces the old one and re-renders.
 */
package com.module.proprietor.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.proprietor.OwnerHouseInfoData;
import com.dev.framework.componet.ActivityManager;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.event.BaseEvent;
import com.framework.component.module.house.sell.AdjustRentActivity;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.ToastUtils;
import com.module.event.EventManager;
import com.module.proprietor.util.ProprietorUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class ProprietorRentPriceView extends LinearLayout {
    /**
     * Tag that a BaseEvent must carry for onEvent to act on it.
     */
    public static final String EVENT_REFRESH_TAG = "TAG_EVENT_ONREFRESH";

    public static final String PRICE_KEY = "PRICE_MAP_KEY";
    public static final String PROPERTY_KEY = "PROPERTY_MAP_KEY";
    public static final String INVOICE_KEY = "INVOICE_MAP_KEY";
    public static final String AVGPRICE_KEY = "AVGPRICE_MAP_KEY";

    TextView priceTextView;
    TextView priceTipTextView;
    TextView adjustPriceTextView;
    OwnerHouseInfoData houseInfo;
    /**
     * Shared by setHouseInfo, onEvent and openAdjustRent; while it is null, bindPriceInfo draws
     * nothing.
     */
    HashMap<String, String> priceMap = null;

    public ProprietorRentPriceView(Context context) {
        super(context);
        initView();
    }

    public ProprietorRentPriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        // A matching event always shows the sync toast, even when its data is not a HashMap and
        // the map is kept as it was.
        if (EVENT_REFRESH_TAG.equals(event.getTag())) {
            if (event.getData() instanceof HashMap) {
                // The received map replaces the one built by setHouseInfo instead of being merged
                // with it.
                priceMap = (HashMap) event.getData();
                bindPriceInfo();
            }
            ToastUtils.showToast("HouseApp将在30分钟内\n同步您修改后的信息");
        }
    }

    private void bindPriceInfo() {
        if (priceMap != null) {
            //价格偏高
            String priceTip = "";
            try {
                // Compares the map's price with the average read straight from houseInfo, not from
                // AVGPRICE_KEY. Any failure, including a null value or a null houseInfo, ends in
                // the catch and leaves the tip empty. Example: 3000 against 2800 adds the high
                // marker; an equal or lower price adds none.
                double currentPrice = Double.parseDouble(priceMap.get(PRICE_KEY));
                double averagePrice = Double.parseDouble(houseInfo.getAvgRentPrice());
                if (currentPrice > averagePrice)
                    priceTip = " 偏高";
                if (currentPrice < averagePrice)
                    priceTip = "";
            } catch (Exception e) {
                e.printStackTrace();
            }
            //价格信息
            String price = ProprietorUtil.valueOrDash(priceMap.get(PRICE_KEY));
            SpannableString spannableString = new SpannableString(price + "元/月" + priceTip);
            // Only the number, from index 0 to price.length(), is drawn at twice the text size;
            // the unit and the marker keep the normal size.
            spannableString.setSpan(new RelativeSizeSpan(2.0f), 0, price.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceTextView.setText(spannableString);
            //标签
            String tag = "";
            //物业费
            if ("0".equals(priceMap.get(PROPERTY_KEY)))
                tag = "租金不包含物业费";
            else if ("1".equals(priceMap.get(PROPERTY_KEY)))
                tag = "租金包含物业费";
            else if ("2".equals(priceMap.get(PROPERTY_KEY)))
                tag = "";
            tag = "".equals(tag.trim()) ? tag : tag + ",";
            //发票
            if ("0".equals(priceMap.get(INVOICE_KEY)))
                tag += "不包含发票";
            else if ("1".equals(priceMap.get(INVOICE_KEY)))
                tag += "包含发票";
            else if ("2".equals(priceMap.get(INVOICE_KEY)))
                tag = tag.replace(",", "");
            if ("".equals(tag.trim()))
                priceTipTextView.setVisibility(GONE);
            else {
                priceTipTextView.setVisibility(VISIBLE);
                priceTipTextView.setText("(" + tag + ")");
            }
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_proprietor_rent_price, this);
        adjustPriceTextView = (TextView) findViewById(R.id.tv_adjust_price);
        setOrientation(VERTICAL);
        priceTipTextView = (TextView) findViewById(R.id.tv_price_tip);
        priceTextView = (TextView) findViewById(R.id.tv_price);
        adjustPriceTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                openAdjustRent();
            }
        });
    }

    /**
     * Reads houseInfo.houseId, so setHouseInfo must have run before the adjust label is tapped.
     */
    public void openAdjustRent() {
        Activity act = ActivityManager.getTopActivity();
        Intent intent = new Intent(act, AdjustRentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("TAG_USER_RENT_INFO", priceMap);
        intent.putExtra("HOUSEID", houseInfo.houseId);
        act.startActivity(intent);
    }

    // Registered on attach and unregistered on detach, so attaching again registers again.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventManager.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventManager.getInstance().unregister(this);
    }

    public void setHouseInfo(OwnerHouseInfoData houseInfo) {
        this.houseInfo = houseInfo;
        if (priceMap == null)
            priceMap = new HashMap<>();
        try {
            //租金
            int price = (int) Math.floor(Double.parseDouble(houseInfo.getRentPrice()));
            priceMap.put(PRICE_KEY, price + "");
            //物业费
            String propertyInfo = houseInfo.getIsRentPriceIncludeMgtPrice();
            propertyInfo = propertyInfo == null ? "2" : propertyInfo;
            //发票
            String invoiceInfo = houseInfo.getIsRentPriceIncludeInvoice();
            invoiceInfo = invoiceInfo == null ? "2" : invoiceInfo;
            priceMap.put(PROPERTY_KEY, propertyInfo);
            priceMap.put(INVOICE_KEY, invoiceInfo);
            //均价
            int avgPrice = (int) Math.floor(Double.parseDouble(houseInfo.getAvgRentPrice()));
            priceMap.put(AVGPRICE_KEY, avgPrice + "");
        } catch (Exception e) {
            e.printStackTrace();
            priceMap.put(AVGPRICE_KEY, "0");
        }
        // Renders from the rebuilt map straight away; the above-average check still reads the
        // average from houseInfo.
        bindPriceInfo();
    }
}
