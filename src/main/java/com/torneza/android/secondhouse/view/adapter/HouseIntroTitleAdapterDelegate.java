/*
 * Renders a section-title row for the house introduction list, optionally with two tabs. When the
 * bean marks an agent-comment section, the tab bar is shown and the highlighted tab starts from
 * the bean's type. A tap recolors the tabs and reports the index (0 or 1) to the listener given
 * through setTabChangeListener.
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
import com.torneza.android.secondhouse.activity.HouseIntroduceDetailActivity;
import com.torneza.android.secondhouse.bean.newbean.HouseIntroTitleBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.List;

class HouseIntroTitleAdapterDelegate extends AdapterDelegate<List<DataBean>> {
    /**
     * Set by HouseIntroduceAdapter right after construction; tab clicks dereference it without a
     * null check, so it must be set before any tab is tapped.
     */
    HouseIntroduceDetailActivity.OnTabChangeListener tabChangeListener;

    HouseIntroTitleAdapterDelegate(BaseActivity activity) {
        super(activity);
    }

    void setTabChangeListener(HouseIntroduceDetailActivity.OnTabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<DataBean> item, int position) {
        return item.get(position) instanceof HouseIntroTitleBean;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TitleViewHolder(inflater.inflate(R.layout.item_house_intro_title, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<DataBean> item, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final TitleViewHolder titleHolder = (TitleViewHolder) holder;
        HouseIntroTitleBean bean = (HouseIntroTitleBean) item.get(position);
        titleHolder.titleText.setText(bean.getTitle());
        // Listeners are reattached on every bind, replacing those left from the item this holder
        // showed before; other titles only hide the tabs, and a hidden tab bar cannot be tapped.
        if (bean.isAgentComment()) {
            titleHolder.tabContainer.setVisibility(View.VISIBLE);
            titleHolder.firstTabText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The colors change here first so the tap shows at once, then the listener is
                    // told of tab 0.
                    updateTabColors(titleHolder, 0);
                    tabChangeListener.onTabSelected(0);
                }
            });
            titleHolder.secondTabText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateTabColors(titleHolder, 1);
                    tabChangeListener.onTabSelected(1);
                }
            });
            // The starting highlight comes from the bean; a type other than 0 or 1 leaves both
            // tabs unhighlighted.
            updateTabColors(titleHolder, bean.getType());
        } else {
            titleHolder.tabContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Resets both tabs to the off color, then turns on only the chosen one; resetting first keeps
     * a reused holder from showing two highlighted tabs. Any type outside 0 and 1 leaves both off.
     */
    private void updateTabColors(TitleViewHolder holder, int type) {
        holder.firstTabText.setTextColor(UIUtils.getColor(R.color.v5_text_title_state_emphasize_off));
        holder.secondTabText.setTextColor(UIUtils.getColor(R.color.v5_text_title_state_emphasize_off));

        switch (type) {
            case 0:
                holder.firstTabText.setTextColor(UIUtils.getColor(R.color.v5_text_title_state_emphasize_on));
                break;
            case 1:
                holder.secondTabText.setTextColor(UIUtils.getColor(R.color.v5_text_title_state_emphasize_on));
                break;
            default:
        }
    }

    /**
     * Also used by HouseIntroTitleItemViewBinder, which binds the same layout for the sticky
     * header.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, firstTabText, secondTabText;
        LinearLayout tabContainer;

        TitleViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            tabContainer = (LinearLayout) itemView.findViewById(R.id.ll_tab_container);
            firstTabText = (TextView) itemView.findViewById(R.id.tv_tab_text_one);
            secondTabText = (TextView) itemView.findViewById(R.id.tv_tab_text_two);
        }
    }
}
