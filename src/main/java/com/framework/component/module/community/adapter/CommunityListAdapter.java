/*
 * A pull-refresh adapter for community rows in which every holder wraps a newly built
 * CommunityListItemRelativeLayout; the holder does the binding.
 */
package com.framework.component.module.community.adapter;

import android.view.ViewGroup;

import com.framework.component.module.community.CommunityListItemRelativeLayout;
import com.framework.component.module.community.bean.CommunityListInfo;
import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.cydetec.sh.android.utils.UIUtils;

public class CommunityListAdapter extends PullBaseAdapter<CommunityListInfo> {

	public CommunityListAdapter(PullRecyclerView recyclerView) {
		super(recyclerView);
	}

	@Override
	protected PullBaseViewHolder<CommunityListInfo> createItemHolder(ViewGroup parent, int viewType) {
		// viewType and parent are not used, so every row is the same kind, and the view is built
		// with the context from UIUtils rather than the parent's.
		return new CommunityListViewHolder(new CommunityListItemRelativeLayout(UIUtils.getContext()));
	}

}
