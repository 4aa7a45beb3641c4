/*
 * Binds school records into a pull-to-refresh list. The list view is handed to the base adapter,
 * and each row inflates the school district item layout inside a SchoolDistrictViewHolder typed on
 * SchoolBean. The view type argument i is ignored, so every row gets the same holder.
 */
package com.framework.component.module.house.school.adapter;

import android.view.ViewGroup;

import com.framework.component.module.house.school.bean.SchoolBean;
import com.framework.component.module.house.school.holder.SchoolDistrictViewHolder;
import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

public class SchoolDistrictAdapter extends PullBaseAdapter<SchoolBean> {

    public SchoolDistrictAdapter(PullRecyclerView view) {
        super(view);
    }

    @Override
    protected PullBaseViewHolder<SchoolBean> createItemHolder(ViewGroup viewGroup, int i) {
        return new SchoolDistrictViewHolder(UIUtils.inflateView(R.layout.list_item_school_district));
    }

}
