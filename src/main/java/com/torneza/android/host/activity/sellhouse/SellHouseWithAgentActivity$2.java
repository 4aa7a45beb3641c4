/*
 * Room-count picker callback that stores the chosen label and count on the activity and shows the
 * label in mTvHouseCount. Only the first column's index is used.
 */
package com.torneza.android.host.activity.sellhouse;

import com.torneza.bean.OptionsBean;
import com.torneza.view.pickerview.OptionsPickerView;

import java.util.ArrayList;

class SellHouseWithAgentActivity$2 implements OptionsPickerView.OnOptionsSelectListener {
	final SellHouseWithAgentActivity activity;
	final ArrayList options1Items;

	SellHouseWithAgentActivity$2(SellHouseWithAgentActivity activity, ArrayList options1Items) {
		super();
		this.activity = activity;
		this.options1Items = options1Items;
	}

	@Override
	public void onOptionsSelect(int options1, int option2, int options3) {
		this.activity.roomCountText = ((OptionsBean) this.options1Items.get(options1)).getPickerViewText();
		// The items were built from 1 to 9, so index plus one is the room number: index 2 holds 3室
		// and gives roomCount 3.
		this.activity.roomCount = options1 + 1;
		this.activity.mTvHouseCount.setText(this.activity.roomCountText);
	}
}
