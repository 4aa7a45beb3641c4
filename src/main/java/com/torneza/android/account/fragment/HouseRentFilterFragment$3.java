/*
 * Handles a tap in the fragment's status dropdown list. It records the position and passes the
 * tapped status string unchanged to the listener. It then sets the status tab's label, colour and
 * arrow, and hides the dropdown. It reaches into the fragment's package-visible fields, so it
 * depends on sharing that package.
 */
package com.torneza.android.account.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.util.UIUtils;

class HouseRentFilterFragment$3 implements AdapterView.OnItemClickListener {
    final HouseRentFilterFragment fragment;
	
		HouseRentFilterFragment$3(HouseRentFilterFragment fragment) {
			super();
			this.fragment = fragment;
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			this.fragment.expandedPanel = -1;
			this.fragment.selectedStatusIndex = position;
			String item = (String) this.fragment.filterListView.getAdapter().getItem(position);
			if (this.fragment.filterListener != null) {
				this.fragment.filterListener.onHouseStateSelected(item);
			}
			// Only the three status keys tested here get a specific status label, blue text and
			// the highlighted arrow. The key string is what the listener received, not the label
			// shown.
			if (item.equals("zai_shou")) {
				this.fragment.statusText.setText(UIUtils.getString(R.string.house_status_normal_sell));
				this.fragment.statusText.setTextColor(this.fragment.getResources().getColor(R.color.common_blue_text));
				this.fragment.statusText.setCompoundDrawables(null, null, this.fragment.selectedArrowDrawable, null);
			} else if (item.equals("yi_shou")) {
				this.fragment.statusText.setText(UIUtils.getString(R.string.house_status_sold));
				this.fragment.statusText.setTextColor(this.fragment.getResources().getColor(R.color.common_blue_text));
				this.fragment.statusText.setCompoundDrawables(null, null, this.fragment.selectedArrowDrawable, null);
			} else if (item.equals("ting_shou")) {
				this.fragment.statusText.setText(UIUtils.getString(R.string.house_status_pause_sell));
				this.fragment.statusText.setTextColor(this.fragment.getResources().getColor(R.color.common_blue_text));
				this.fragment.statusText.setCompoundDrawables(null, null, this.fragment.selectedArrowDrawable, null);
			} else {
				this.fragment.statusText.setText(UIUtils.getString(R.string.all_status));
				this.fragment.statusText.setTextColor(this.fragment.getResources().getColor(R.color.common_black_text));
				this.fragment.statusText.setCompoundDrawables(null, null, this.fragment.defaultArrowDrawable, null);

			}
			this.fragment.dropdownLayout.setVisibility(View.GONE);
		}

	}
