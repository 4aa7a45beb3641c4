/*
 * Binds filter rows with the selector_cityinfo_filter_first background and hides the divider and
 * the multi-check box, so the check state is never drawn.
 */
package me.sytebex.filterview.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import me.sytebex.filterview.R;
import me.sytebex.filterview.bean.BaseFilterConverterBean;

public class FirstFilterSectionAdapter extends BaseFilterListAdapter {

    public FirstFilterSectionAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    void bindItemView(int position, BaseFilterConverterBean item, ViewHolder holder) {
        // Set on every bind, so each recycled row ends up with the same background.
        holder.rowLayout.setBackgroundResource(R.drawable.selector_cityinfo_filter_first);
        holder.divider.setVisibility(View.GONE);
        holder.multipleCheck.setVisibility(View.GONE);
    }
}
