/*
 * Handles a tap in the fragment's bedroom dropdown list. It records the position and reports the
 * bedroom count to the listener. It then labels the bedroom tab and closes the dropdown, writing
 * the fragment's package-visible fields directly.
 */
package com.torneza.android.account.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.util.UIUtils;

class HouseRentFilterFragment$2 implements AdapterView.OnItemClickListener {
    final HouseRentFilterFragment fragment;
	
		HouseRentFilterFragment$2(HouseRentFilterFragment fragment) {
			super();
			this.fragment = fragment;
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			this.fragment.expandedPanel = -1;
			this.fragment.selectedBedroomIndex = position;
			// The item is read back from the list's adapter and unboxed to int, so the value
			// reported is the count itself, not the position.
			int item = (Integer) this.fragment.filterListView.getAdapter().getItem(position);
			if (this.fragment.filterListener != null) {
				this.fragment.filterListener.onBedroomNumSelected(item);
			}
			// 0 is the leading all-bedrooms entry. Any other count is shown as the number followed
			// by the unit text; for example, 3 shows "3" plus text_bedroom_unit, in blue.
			if (item == 0) {
				this.fragment.bedroomText.setText(UIUtils.getString(R.string.all_bedroom));
				this.fragment.bedroomText.setTextColor(this.fragment.getResources().getColor(R.color.common_black_text));
				this.fragment.bedroomText.setCompoundDrawables(null, null, this.fragment.defaultArrowDrawable, null);
			} else {
				this.fragment.bedroomText.setText(item + UIUtils.getString(R.string.text_bedroom_unit));
				this.fragment.bedroomText.setTextColor(this.fragment.getResources().getColor(R.color.common_blue_text));
				this.fragment.bedroomText.setCompoundDrawables(null, null, this.fragment.selectedArrowDrawable, null);
			}
			this.fragment.dropdownLayout.setVisibility(View.GONE);
		}

	}
