/*
 * Supplies a TenementViewHolder for every row of the rent listing list. The fragment uses this
 * adapter class to decide that item clicks open the rent detail page, and it reuses an existing
 * instance by clearing it.
 */
package com.framework.component.map;

import android.view.ViewGroup;

import com.framework.component.module.rent.Holder.TenementViewHolder;
import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.cydetec.sh.android.tenement.bean.ListBean;

/**
 * 租房数据的展示适配器
 */
public class MapRentHouseListAdapter extends PullBaseAdapter<ListBean> {

    public MapRentHouseListAdapter(PullRecyclerView listView){
        super(listView);
    }

    @Override
    protected PullBaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new TenementViewHolder(getContext());
    }


}
