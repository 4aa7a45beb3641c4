/*
 * Binds price-change history records to list rows. Each row shows the change date, the old price
 * struck through, the new price, and the size and direction of the change. Every price is divided
 * by 10000 and rounded before the unit string is appended. Rows reuse a holder kept in the view
 * tag. The showTrend flag decides whether the base class's setDividerVisibility helper runs on
 * each row's trend icon.
 */
package com.torneza.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.android.R;
import com.torneza.bean.HousePriceChangeHistoryInfo;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.DateUtil;

public class HousePriceHistoryAdapter extends BaseListAdapter<HousePriceChangeHistoryInfo> {

    /**
     * Defaults to true. setShowTrend does not refresh the list, so a change only reaches rows
     * bound afterwards.
     */
    private boolean showTrend = true;

    public HousePriceHistoryAdapter(Context context) {
        super(context);
    }

    public void setShowTrend(boolean showTrend) {
        this.showTrend = showTrend;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        HousePriceHistoryAdapter$ItemHolder itemHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_house_price_history_list, parent, false);
            itemHolder = new HousePriceHistoryAdapter$ItemHolder(view);
            view.setTag(itemHolder);
        } else {
            itemHolder = (HousePriceHistoryAdapter$ItemHolder) view.getTag();
        }

        HousePriceChangeHistoryInfo item = getItem(position);
        itemHolder.timeText.setText(DateUtil.formatDate(item.change_time, DateUtil.SOURCE_FORMAT, DateUtil.DATE_FORMAT));
        String unit = UIUtils.getString(R.string.current_prop_price);
        // Example: an old price of 1234567 becomes 123.4567, which Math.round turns into 123,
        // followed by the unit string.
        itemHolder.oldPriceText.setText(Math.round(item.old_price / 10000.0) + unit);
        // setFlags replaces all paint flags with just these two, so anti-aliasing is named again
        // to keep it on alongside the strike-through.
        itemHolder.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        itemHolder.newPriceText.setText(UIUtils.getString(R.string.current_price_label) + Math.round(item.new_price / 10000.0) + unit);

        // A positive diff means the price fell. Zero or a negative diff takes the rise branch, so
        // an unchanged price is shown as a rise of 0.
        int diff = (int) (item.old_price - item.new_price);
        if (diff > 0) {
            itemHolder.diffText.setTextColor(UIUtils.getColor(R.color.dl_tuijian_text_bacg));
            itemHolder.diffText.setText(UIUtils.getString(R.string.down_price_label)
                    + Math.round(diff / 10000.0) + unit);
        } else {
            itemHolder.diffText.setTextColor(UIUtils.getColor(R.color.secondhand_list_tag_up_text_bg));
            itemHolder.diffText.setText(UIUtils.getString(R.string.price_up_label)
                    + Math.round(Math.abs(diff) / 10000.0) + unit);
        }

        if (showTrend) {
            // When showTrend is false this method leaves the trend icon untouched.
            setDividerVisibility(position, itemHolder.trendIcon);
        }
        return view;
    }
}
