/*
 * Click listener that passes a click on the view it is attached to into the fragment's locClicked
 * method, keeping the binder and fragment it was built with.
 */
package com.torneza.android.map.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MapHouseShowFragment$$ViewBinder$1 extends DebouncingOnClickListener {
	final MapHouseShowFragment$$ViewBinder binder;
	final MapHouseShowFragment target;

	MapHouseShowFragment$$ViewBinder$1(MapHouseShowFragment$$ViewBinder mapHouseShowFragment$$ViewBinder, MapHouseShowFragment mapHouseShowFragment) {
		this.binder = mapHouseShowFragment$$ViewBinder;
		this.target = mapHouseShowFragment;
	}

	@Override
	public void doClick(View view) {
		this.target.locClicked();
	}
}
