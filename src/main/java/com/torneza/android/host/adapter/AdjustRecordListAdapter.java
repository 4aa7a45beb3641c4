/*
 * Fills each adjustment record row from its bean: the effective time, the new price in whole
 * units, the agent name and the price change, colored by its sign. Rows are inflated once and
 * reused, and child views are fetched with ViewHolder.get on each bind.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.bean.AdjustRecordListBean;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.view.ViewHolder;

/**
 * Description: 调价记录Adapter
 */
public class AdjustRecordListAdapter extends BaseListAdapter<AdjustRecordListBean> {

    public AdjustRecordListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (null == convertView) {
            convertView = inflater.inflate(2130968967, null);
        }

        AdjustRecordListBean item = getItem(position);

        TextView tvAdjustTime = ViewHolder.get(convertView,
                R.id.tv_adjust_time);
        tvAdjustTime.setText(Tools.nullToEmpty(item.effect_time));

        //如果是两位小数,调价按照整元定，不包括角和分
        int newPrice = (int) item.new_price;
        TextView tvPrice = ViewHolder.get(convertView,
                R.id.tv_price);
        tvPrice.setText(String.valueOf(newPrice));

        TextView name = ViewHolder.get(convertView,
                R.id.tv_broker_name);
        name.setText(Tools.nullToEmpty(item.agent_name));


        TextView tvHelpPrice = ViewHolder.get(convertView,
                R.id.tv_help_price);
        // Both prices are truncated before the subtraction, so a new price of 105.8 and an old
        // price of 100.9 give 105 - 100 = 5, shown as +5.
        int sub = (int) item.new_price - (int) item.old_price;
        if (sub > 0) {
            tvHelpPrice.setTextColor(Color.parseColor("#e27550"));
            tvHelpPrice.setText("+" + sub);
        } else {
            // Zero and negative changes share this color, and Integer.toString already adds the
            // minus sign, as in -3.
            tvHelpPrice.setTextColor(Color.parseColor("#32ad68"));
            tvHelpPrice.setText(Integer.toString(sub));
        }

        return convertView;
    }

    /**
     * Parses the text before the first dot, so "12.50" gives 12. Any exception, including null
     * input or a non-numeric or out-of-range part, is printed and the method returns 0.
     */
    public static int parseWholePart(String str) {
        int result = 0;
        try {
            result = Integer.parseInt(str.split("\\.")[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
