/*
 * Shows HouseIntroDescBean items as a row with a title and a description, and a divider between
 * rows. When noBottomMargin is false, only the last row gets a 12 dp bottom margin. When it is
 * true, no row gets one. The last row always hides its divider.
 */
package com.torneza.android.secondhouse.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.common.view.stickyHeaderView.adapter.DataBean;
import com.torneza.android.common.widget.base.AdapterDelegate;
import com.torneza.android.secondhouse.bean.newbean.HouseIntroDescBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.DensityUtil;

import java.util.List;

class HouseIntroDescAdapterDelegate extends AdapterDelegate<List<DataBean>> {

    /**
     * Fixed at construction; when true it overrides the last-item margin for every row this
     * delegate binds.
     */
    private boolean noBottomMargin;

    HouseIntroDescAdapterDelegate(BaseActivity context, boolean noBottomMargin) {
        super(context);
        this.noBottomMargin = noBottomMargin;
    }

    @Override
    protected boolean isForViewType(@NonNull List<DataBean> items, int position) {
        return items.get(position) instanceof HouseIntroDescBean;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new DescViewHolder(inflater.inflate(2130969128, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<DataBean> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        DescViewHolder viewHolder = (DescViewHolder) holder;
        HouseIntroDescBean bean = (HouseIntroDescBean) items.get(position);
        viewHolder.titleView.setText(bean.getTitle());
        viewHolder.descView.setText(bean.getDesc());
        // A fresh params object is built on each bind, so a recycled row never keeps the margin
        // from the item it showed before.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        if(noBottomMargin){
            layoutParams.bottomMargin = 0;
        } else {
            // With noBottomMargin false, the last item gets DensityUtil.dpToPx(12) pixels below it
            // and every other item gets 0.
            layoutParams.bottomMargin = bean.isLast() ? DensityUtil.dpToPx(12): 0;
        }
        viewHolder.itemView.setLayoutParams(layoutParams);
        viewHolder.dividerView.setVisibility(bean.isLast() ? View.GONE : View.VISIBLE);
    }

    static class DescViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView descView;
        View dividerView;

        /**
         * Views are looked up once per holder by findViewById and reused on each rebind.
         */
        DescViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            descView = (TextView) view.findViewById(R.id.tv_desc);
            dividerView = view.findViewById(R.id.v_bottom_line);
        }
    }
}
