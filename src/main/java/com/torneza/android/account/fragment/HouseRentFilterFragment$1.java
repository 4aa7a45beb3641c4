/*
 * Handles a tap in the fragment's community dropdown list. It clears the open-panel marker and
 * records the tapped position. It then sends the tapped entry's community id to the fragment's
 * listener, restyles the community label and hides the dropdown. It writes the fragment's
 * package-visible fields directly, so it must stay in the fragment's package.
 */
package com.torneza.android.account.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.torneza.android.R;
import com.torneza.bean.MyFollowHouseRentCommunityConditionBean;
import com.torneza.middlewarelibrary.util.UIUtils;

class HouseRentFilterFragment$1 implements AdapterView.OnItemClickListener {
    final HouseRentFilterFragment fragment;
    
        HouseRentFilterFragment$1(HouseRentFilterFragment fragment) {
            super();
            this.fragment = fragment;
        }
        
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // -1 marks no panel as open, so the next tap on the community tab opens the list again
            // instead of closing it.
            this.fragment.expandedPanel = -1;
            this.fragment.selectedCommunityIndex = position;
            MyFollowHouseRentCommunityConditionBean item = (MyFollowHouseRentCommunityConditionBean) this.fragment.filterListView.getAdapter().getItem(position);
            if (this.fragment.filterListener != null) {
                this.fragment.filterListener.onCommunitySelected(item.community_id);
            }

            // Id "0" is the leading all-communities entry that onClick puts at position 0. That
            // entry restores the black label and plain arrow. Any other entry shows its community
            // name in blue with the highlighted arrow.
            if ("0".equals(item.community_id)) {
                this.fragment.communityText.setText(UIUtils.getString(R.string.all_community));
                this.fragment.communityText.setTextColor(this.fragment.getResources().getColor(R.color.common_black_text));
                this.fragment.communityText.setCompoundDrawables(null, null, this.fragment.defaultArrowDrawable, null);
            } else {
                this.fragment.communityText.setText(item.community_name);
                this.fragment.communityText.setTextColor(this.fragment.getResources().getColor(R.color.common_blue_text));
                this.fragment.communityText.setCompoundDrawables(null, null, this.fragment.selectedArrowDrawable, null);
            }
            this.fragment.dropdownLayout.setVisibility(View.GONE);
        }
    }
