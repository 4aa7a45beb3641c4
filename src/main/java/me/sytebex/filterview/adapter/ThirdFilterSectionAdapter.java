/*
 * Binds filter rows with a plain white background and hides the divider and the multi-check box.
 */
package me.sytebex.filterview.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import me.sytebex.filterview.R;
import me.sytebex.filterview.bean.BaseFilterConverterBean;

public class ThirdFilterSectionAdapter extends BaseFilterListAdapter {

    public ThirdFilterSectionAdapter(Context context, List items) {
        super(context, items);
    }


    @Override
    void bindItemView(int position, BaseFilterConverterBean item, ViewHolder holder) {
        // Setting it on every bind overwrites any background a recycled row carried.
        holder.rowLayout.setBackgroundResource(R.color.white);
        holder.divider.setVisibility(View.GONE);
        holder.multipleCheck.setVisibility(View.GONE);
    }
}
