/*
 * A view holder that passes everything to the row view it wraps: bindData fills the row and
 * onLastItemBound hides its divider.
 */
package com.framework.component.module.community.adapter;

import android.view.View;

import com.framework.component.module.community.CommunityListItemRelativeLayout;
import com.framework.component.module.community.bean.CommunityListInfo;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;

public class CommunityListViewHolder extends PullBaseViewHolder<CommunityListInfo> {

	private final CommunityListItemRelativeLayout layout;

	public CommunityListViewHolder(CommunityListItemRelativeLayout itemView) {
		super(itemView);
		this.layout = itemView;
	}

	@Override
	protected void initViews(View itemView) {
		
	}

	@Override
	public void bindData(CommunityListInfo data) {
		layout.bindData(data);
	}
	
	@Override
	public void onLastItemBound() {
		layout.hideDivider();
	}

}
