/*
 * Binds the same title layout as HouseIntroTitleAdapterDelegate for the sticky header adapter,
 * reusing its TitleViewHolder. The sticky adapter calls createViewHolder and bindViewHolder, which
 * cast to the title types and forward to createTitleViewHolder and bindTitle. The listener given
 * to the constructor both receives tab taps and supplies the currently selected tab, so the pinned
 * header's highlight comes from the listener rather than from the bean.
 */
package com.torneza.android.secondhouse.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torneza.android.R;
import com.torneza.android.common.view.stickyHeaderView.adapter.IViewBinderProvider;
import com.torneza.android.common.view.stickyHeaderView.adapter.StickyHeaderViewAdapter;
import com.torneza.android.common.view.stickyHeaderView.adapter.ViewBinder;
import com.torneza.android.secondhouse.activity.HouseIntroduceDetailActivity;
import com.torneza.android.secondhouse.bean.newbean.HouseIntroTitleBean;
import com.torneza.android.secondhouse.view.adapter.HouseIntroTitleAdapterDelegate.TitleViewHolder;
import com.torneza.middlewarelibrary.util.UIUtils;

public class HouseIntroTitleItemViewBinder extends ViewBinder {
    HouseIntroduceDetailActivity.OnTabChangeListener tabChangeListener;

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView) {
        return createTitleViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(StickyHeaderViewAdapter adapter, RecyclerView.ViewHolder holder, int section, IViewBinderProvider data) {
        // The casts assume only HouseIntroTitleBean data and TitleViewHolder holders reach this
        // binder; anything else throws ClassCastException.
        bindTitle(adapter, (TitleViewHolder) holder, section, (HouseIntroTitleBean) data);
    }

    @Override
    public int getItemLayoutId(StickyHeaderViewAdapter adapter) {
        return R.layout.item_house_intro_title;
    }

    public HouseIntroTitleItemViewBinder(HouseIntroduceDetailActivity.OnTabChangeListener listener) {
        this.tabChangeListener = listener;
    }

    public TitleViewHolder createTitleViewHolder(View view) {
        return new TitleViewHolder(view);
    }

    public void bindTitle(StickyHeaderViewAdapter adapter, final TitleViewHolder holder, int section, HouseIntroTitleBean bean) {
        holder.titleText.setText(bean.getTitle());
        if (bean.isAgentComment()) {
            holder.tabContainer.setVisibility(View.VISIBLE);
            // Tabs are wired only for agent-comment titles; each tap recolors this header and
            // passes the index to the listener, which must not be null.
            holder.firstTabText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateTabColors(holder, 0);
                    tabChangeListener.onTabSelected(0);
                }
            });

            holder.secondTabText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateTabColors(holder, 1);
                    tabChangeListener.onTabSelected(1);
                }
            });
            // Unlike the list delegate, the starting highlight is asked of the listener, so it
            // reflects the listener's current selection instead of the bean's type.
            updateTabColors(holder, tabChangeListener.getSelectedTab());
        } else {
            holder.tabContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Same reset-then-highlight rule as the delegate: both tabs go off, then 0 or 1 turns on, and
     * any other value leaves both off.
     */
    final void updateTabColors(TitleViewHolder holder, int tabType) {
        holder.firstTabText.setTextColor(UIUtils.getColor(R.color.v5_text_title_state_emphasize_off));
        holder.secondTabText.setTextColor(UIUtils.getColor(R.color.v5_text_title_state_emphasize_off));

        switch (tabType) {
            case 0:
                holder.firstTabText.setTextColor(UIUtils.getColor(R.color.v5_text_title_state_emphasize_on));
                break;
            case 1:
                holder.secondTabText.setTextColor(UIUtils.getColor(R.color.v5_text_title_state_emphasize_on));
                break;
            default:
        }
    }
}
