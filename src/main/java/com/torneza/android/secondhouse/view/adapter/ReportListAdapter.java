package com.torneza.android.secondhouse.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.middlewarelibrary.util.UIUtils;

/**
 * List adapter for report reasons: each string item is shown with a checkbox whose state lives in
 * checkedStates, keyed by position. Callers change states through setChecked or setAllChecked, and
 * neither setter refreshes the list, so new states show only after the list redraws.
 */
public class ReportListAdapter extends BaseListAdapter<String> {

    /**
     * Positions never stored read as false, so rows start unchecked; setAllChecked covers only the
     * items present when it is called.
     */
    public SparseBooleanArray checkedStates = new SparseBooleanArray();

    public ReportListAdapter(Context context) {
        super(context);
    }

    public void setAllChecked(boolean checked) {
        for (int i = 0; i < getItems().size(); i++) {
            checkedStates.put(i, checked);
        }
    }

    public void setChecked(int position, boolean checked) {
        checkedStates.put(position, checked);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view and holder are inflated on every call, ignoring convertView, so the tag set
        // below is never read back here.
        convertView = inflater.inflate(R.layout.item_common_report_list, null);
        ItemHolder holder = new ItemHolder(convertView);
        // 绑定text
        holder.titleText.setText(getItems().get(position));
        holder.checkBox.setChecked(checkedStates.get(position));
        // The text color follows the checkbox state just set, so it must come after setChecked:
        // checked rows use the body color, unchecked rows the content color.
        if (holder.checkBox.isChecked()) {
            holder.titleText.setTextColor(UIUtils.getColor(R.color.v5_text_body_1));
        } else {
            holder.titleText.setTextColor(UIUtils.getColor(R.color.v5_text_content_1));
        }

        convertView.setTag(holder);
        setDividerVisibility(position, holder.dividerView);
        return convertView;
    }

    public static class ItemHolder {
        public TextView titleText;
        public CheckBox checkBox;
        public View dividerView;

        public ItemHolder(View view) {
            titleText = (TextView) view.findViewById(R.id.tv_report_content);
            checkBox = (CheckBox) view.findViewById(R.id.checkbox_report);
            dividerView = view.findViewById(R.id.divider_line);
        }
    }
}
