/*
 * Builds a HouseSecondHandMapDataHolder for every row of the second-hand listing list. The
 * fragment reuses an existing instance of this class by clearing it, and item clicks are ignored
 * for it.
 */
package com.framework.component.map;

import android.view.ViewGroup;

import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.cydetec.sh.android.tenement.bean.ListBean;

/**
 * 二手房数据的展示适配器
 */
public class MapSecondHandHouseListAdapter extends PullBaseAdapter<ListBean> {

    public MapSecondHandHouseListAdapter(PullRecyclerView listView){
        super(listView);

    }

    @Override
    protected PullBaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        HouseSecondHandMapDataHolder
                holder = new HouseSecondHandMapDataHolder(getContext());
        return holder;
    }

}
