/*
 * Binds filter rows with the common item selector, a divider on every row except the last, and a
 * check box that shows the stored check state.
 */
package me.sytebex.filterview.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import me.sytebex.filterview.R;
import me.sytebex.filterview.bean.BaseFilterConverterBean;
import me.sytebex.filterview.type.FilterInfoType;

public class MultipleCheckFilterListAdapter extends BaseFilterListAdapter {

    public MultipleCheckFilterListAdapter(Context context, List<? extends BaseFilterConverterBean> items) {
        super(context, items);
    }

    @Override
    void bindItemView(int position, BaseFilterConverterBean item, ViewHolder holder) {
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // Rows whose section type isNotClear reports true hide the check box; the rest show it and
        // mirror isChecked, so a toggled position only changes on screen after a redraw.
        if (FilterInfoType.JudgeTypeUtils.isNotClear(item.getSectionType())) {
            holder.multipleCheck.setVisibility(View.GONE);
        } else {
            holder.multipleCheck.setVisibility(View.VISIBLE);
            holder.multipleCheck.setChecked(isChecked(position));
        }
        holder.rowLayout.setBackgroundResource(R.drawable.selector_common_item);
    }
}
