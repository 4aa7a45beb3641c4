/*
 * Feeds the house introduction RecyclerView from one DataBean list held by the sticky header base
 * class, dispatching each row to the delegate whose isForViewType accepts it. View type, holder
 * creation and binding all go through the same AdapterDelegatesManager, so adding a new row type
 * means registering a delegate in the constructor.
 */
package com.torneza.android.secondhouse.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torneza.android.common.view.stickyHeaderView.adapter.DataBean;
import com.torneza.android.common.view.stickyHeaderView.adapter.StickyHeaderViewAdapter;
import com.torneza.android.common.widget.base.AdapterDelegatesManager;
import com.torneza.android.secondhouse.activity.HouseIntroduceDetailActivity;
import com.torneza.middlewarelibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HouseIntroduceAdapter extends StickyHeaderViewAdapter {

    private AdapterDelegatesManager<List<DataBean>> delegatesManager = new AdapterDelegatesManager<>();

    public HouseIntroduceAdapter(BaseActivity activity, HouseIntroduceDetailActivity.OnTabChangeListener listener, String sourceTag, boolean showTag) {
        // Starts with an empty list, so getItemCount is 0 until data is filled.
        super(new ArrayList<>());
        HouseIntroTitleAdapterDelegate titleAdapterDelegate = new HouseIntroTitleAdapterDelegate(activity);
        // The title delegate needs the listener before any title row's tab is tapped.
        titleAdapterDelegate.setTabChangeListener(listener);
        delegatesManager.addDelegate(titleAdapterDelegate);
        delegatesManager.addDelegate(new HouseIntroAgentAdapterDelegate(activity, sourceTag));
        delegatesManager.addDelegate(new HouseIntroDescAdapterDelegate(activity, showTag));
        delegatesManager.addDelegate(new HouseIntroOwnerAdapterDelegate(activity));
        delegatesManager.addDelegate(new HouseIntroAgentCommentAdapterDelegate(activity, sourceTag));
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(data, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds first, then the matching delegate fills the row for the same
        // position; the payload overload below keeps the same order.
        super.onBindViewHolder(holder, position);
        delegatesManager.onBindViewHolder(data, position, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        delegatesManager.onBindViewHolder(data, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
