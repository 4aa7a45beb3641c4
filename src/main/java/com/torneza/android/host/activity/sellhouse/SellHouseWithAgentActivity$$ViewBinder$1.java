/*
 * Click handler installed by the view binder. ButterKnife's DebouncingOnClickListener drops rapid
 * repeat clicks, and each click that gets through reaches doClick, which calls the activity's
 * onSelectHouseClicked to show the room-count picker.
 */
package com.torneza.android.host.activity.sellhouse;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SellHouseWithAgentActivity$$ViewBinder$1 extends DebouncingOnClickListener {
	final SellHouseWithAgentActivity$$ViewBinder binder;
	final SellHouseWithAgentActivity target;

	SellHouseWithAgentActivity$$ViewBinder$1(SellHouseWithAgentActivity$$ViewBinder binder, SellHouseWithAgentActivity target) {
		super();
		this.binder = binder;
		this.target = target;
	}

	@Override
	public void doClick(View view) {
		this.target.onSelectHouseClicked();
	}
}
