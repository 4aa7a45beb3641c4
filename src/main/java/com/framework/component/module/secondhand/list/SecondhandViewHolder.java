/*
 * A pull-refresh list holder whose item view is a SecondHandHouseItemLayout made in its
 * constructor. Binding and styling calls are passed on to that layout.
 */
package com.framework.component.module.secondhand.list;

import android.content.Context;
import android.view.View;

import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.cydetec.sh.android.tenement.bean.ListBean;

public class SecondhandViewHolder extends PullBaseViewHolder<ListBean> {

	private SecondHandHouseItemLayout itemLayout;
	private boolean useSimpleLayout;

	public SecondhandViewHolder(Context context) {
		super(new SecondHandHouseItemLayout(context));
		// The cast holds because super was given this same layout as its item view.
		itemLayout = (SecondHandHouseItemLayout) itemView;
	}

	@Override
	protected void initViews(View itemView) {

	}

	@Override
	public void bindData(ListBean listBean) {
		itemLayout.bindHouse(listBean);
		// The flag is read at bind time, so setUseSimpleLayout must be called before bindData to
		// affect that item.
		itemLayout.setAddressVisible(!useSimpleLayout);
	}

	@Override
	public void onLastItemBound() {
		// The last item in the list drops its divider.
		itemLayout.hideDivider();
	}

	/**
	 * A list inside one community leaves out the community name of each house.
	 */
	public void setUseSimpleLayout(boolean useSimpleLayout) {
		this.useSimpleLayout = useSimpleLayout;
	}

	public void setRecommended(boolean recommed) {
		itemLayout.setRecommended(recommed);
	}

	public void setTitleLight() {
		itemLayout.setTitleLight();
	}

	public void setTitleDark() {
		itemLayout.setTitleDark();
	}

}
