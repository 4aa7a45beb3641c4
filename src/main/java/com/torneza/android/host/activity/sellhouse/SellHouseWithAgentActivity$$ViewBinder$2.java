/*
 * Click handler installed by the view binder. ButterKnife's DebouncingOnClickListener drops rapid
 * repeat clicks, and each click that gets through reaches doClick, which calls
 * onSelectPriceClicked to open the price input screen with request code 3.
 */
package com.torneza.android.host.activity.sellhouse;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SellHouseWithAgentActivity$$ViewBinder$2 extends DebouncingOnClickListener {
	final SellHouseWithAgentActivity$$ViewBinder binder;
	final SellHouseWithAgentActivity target;

	SellHouseWithAgentActivity$$ViewBinder$2(SellHouseWithAgentActivity$$ViewBinder binder, SellHouseWithAgentActivity target) {
		super();
		this.binder = binder;
		this.target = target;
	}

	@Override
	public void doClick(View view) {
		this.target.onSelectPriceClicked();
	}
}
