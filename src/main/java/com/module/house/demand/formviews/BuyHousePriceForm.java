/*
 * Price slider form. setFormData configures a RangeSeekBar from the form's PriceInfo, falling back
 * to 200–1200 with default 500, and labels both ends in 万. It then either keeps the first stored
 * selection as pending or moves the slider to the default. clearDraw later applies the pending
 * value, and every range change reports the slider value to the listener as form type 2 through
 * setDefaultSelect. setFormData must run before clearDraw or any range change, since both read
 * priceInfo.
 */
package com.module.house.demand.formviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.bean.house.demandhouse.FormBean;
import com.bean.house.demandhouse.PriceInfo;
import com.bean.house.demandhouse.SelectBean;
import com.component.views.RangeSeekBar;
import com.cydetec.sh.android.R;
import com.module.house.demand.interfaces.IFormSelected;

import java.util.ArrayList;
import java.util.List;

public class BuyHousePriceForm extends BaseDemandHouseForm {
    RangeSeekBar seekBar;
    TextView minView;
    TextView maxView;
    TextView titleView;
    Context viewContext;
    /**
     * Stored selection from setFormData; the next clearDraw applies it and sets it back to null.
     */
    SelectBean pendingSelect;
    PriceInfo priceInfo;

    public BuyHousePriceForm(Context context) {
        super(context);
        initView(context);
    }

    public BuyHousePriceForm(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    private void initView(Context context) {
        this.viewContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_demandhouse_form_buyprice, this);
        titleView = (TextView) findViewById(R.id.view_title);
        minView = (TextView) findViewById(R.id.tv_min);
        maxView = (TextView) findViewById(R.id.tv_max);
        seekBar = (RangeSeekBar) findViewById(R.id.slider);
        seekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                SelectBean selectBean = new SelectBean();
                // Only the first thumb of getCurrentRange is read, and the int cast truncates
                // fractional values.
                int currentValue = (int) view.getCurrentRange()[0];
                setDefaultSelect(currentValue);
            }
        });
    }


    @Override
    public void setFormData(FormBean data) {
        titleView.setText(data.getTitle());
        priceInfo = data.getPrice();
        if (priceInfo == null) {
            priceInfo = new PriceInfo(200, 1200, 500);
        }
        // When the span divides evenly by ten, the bar gets ten cells; e.g. 200 to 1200 is a span
        // of 1000, so perStep is 100. A span of 1005 falls through to a plain range.
        if ((priceInfo.getMax() - priceInfo.getMin()) % 10 == 0) {
            int perStep = (priceInfo.getMax() - priceInfo.getMin()) / 10;
            seekBar.setRangeWithCells(priceInfo.getMin(), priceInfo.getMax(), perStep);
        } else {
            seekBar.setRange(priceInfo.getMin(), priceInfo.getMax());
        }
        minView.setText(priceInfo.getMin() + "万");
        maxView.setText(priceInfo.getMax() + "万");
        if (data.getSelects() != null && data.getSelects().size() > 0) {
            pendingSelect = data.getSelects().get(0);
        } else {
            seekBar.setValue(priceInfo.getHavingKnow());
        }
    }

    @Override
    public void clearDraw() {
        if (pendingSelect != null) {
            // The extra holds the price as a decimal string, as setDefaultSelect writes it.
            int targetPosition = Integer.parseInt(pendingSelect.getExtra());
            if (targetPosition >= priceInfo.getMin() && targetPosition <= priceInfo.getMax()) {
                seekBar.setValue(targetPosition);
            } else {
                // An out-of-range stored value, e.g. 1500 with max 1200, resets the slider to the
                // default and reports that value, so the listener's selection matches the slider.
                int havenKnow = priceInfo.getHavingKnow();
                seekBar.setValue(havenKnow);
                setDefaultSelect(havenKnow);
            }
            pendingSelect = null;
        }
    }

    private void setDefaultSelect(int value) {
        SelectBean selectBean = new SelectBean();
        // The ends get their own labels. With min 200, the value 200 reads "200万及以下" and the max
        // 1200 reads "1200万及以上"; anything else is just "N万". The extra always holds the bare
        // number.
        if (value == priceInfo.getMin()) {
            selectBean.setLabel(value + "万及以下");
        } else if (value == priceInfo.getMax()) {
            selectBean.setLabel(value + "万及以上");
        } else {
            selectBean.setLabel(value + "万");
        }
        selectBean.setExtra(value + "");
        List<SelectBean> selectBeanList = new ArrayList<>();
        selectBeanList.add(selectBean);
        // Type 2 identifies the price form to the listener.
        notifySelectList(2, selectBeanList);
    }

    @Override
    public void setCallBack(IFormSelected formSelectedListener) {
        super.setCallBack(formSelectedListener);
    }
}
