/*
 * Click listener shared by the map's bottom tabs; it routes each tap by the tab's tag, and 101
 * opens the presenter's subway options for the fragment.
 */
package com.torneza.android.map.fragment;

import android.view.View;

import com.torneza.android.map.util.FilterCacheUtil;
import com.torneza.middlewarelibrary.util.LjLogUtil;

class MapHouseShowFragment$2 implements View.OnClickListener {
	final MapHouseShowFragment fragment;

	MapHouseShowFragment$2(MapHouseShowFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The tag must be an Integer, as createTabView sets it; values other than 100 and 101 do
		// nothing.
		switch (((Integer) v.getTag()).intValue()) {
			// 通勤
			case 100:
				FilterCacheUtil.getCommuteFilter();
				break;
			// 地铁
			case 101:
				LjLogUtil.error("click: 101");
				this.fragment.presenter.showSubwayOptions(fragment.getActivity(), this.fragment, null, null);
				break;
			default:
				break;
		}
	}
}
