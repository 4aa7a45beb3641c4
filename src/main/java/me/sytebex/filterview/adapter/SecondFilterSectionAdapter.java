/*
 * Binds filter rows with a background chosen by section type and hides the divider and the
 * multi-check box on every row.
 */
package me.sytebex.filterview.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import java.util.List;

import me.sytebex.filterview.R;
import me.sytebex.filterview.bean.BaseFilterConverterBean;
import me.sytebex.filterview.type.FilterInfoType;

public class SecondFilterSectionAdapter extends BaseFilterListAdapter{

    public SecondFilterSectionAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    void bindItemView(int position, BaseFilterConverterBean item, ViewHolder holder) {
        // Rows whose section type isNotClear reports true get the flat black_fa colour; all others
        // get the selector_cityinfo_filter_second drawable, and both branches set it so recycled
        // rows come out right.
        if (FilterInfoType.JudgeTypeUtils.isNotClear(item.getSectionType())) {
            holder.rowLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.black_fa));
        } else {
            holder.rowLayout.setBackgroundResource(R.drawable.selector_cityinfo_filter_second);
        }
        holder.divider.setVisibility(View.GONE);
        holder.multipleCheck.setVisibility(View.GONE);
    }
}
