/*
 * Binds filter rows with the common item selector and a divider on every row except the last.
 */
package me.sytebex.filterview.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import me.sytebex.filterview.R;
import me.sytebex.filterview.bean.BaseFilterConverterBean;

public class SingleCheckFilterListAdapter extends BaseFilterListAdapter {

    public SingleCheckFilterListAdapter(Context context, List<? extends BaseFilterConverterBean> items) {
        super(context, items);

    }

    @Override
    void bindItemView(int position, BaseFilterConverterBean item, ViewHolder holder) {
        // getCount() - 1 is the last position, so in a list of 5 only position 4 hides its
        // divider.
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        holder.rowLayout.setBackgroundResource(R.drawable.selector_common_item);
    }
}
