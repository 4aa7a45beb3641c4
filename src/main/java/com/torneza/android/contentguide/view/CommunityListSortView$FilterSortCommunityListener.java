/*
 * Callback receiving the key of the sort option the user picked from the sort dialog.
 */
package com.torneza.android.contentguide.view;

public interface CommunityListSortView$FilterSortCommunityListener {
	void onSortSelected(String selectedSortKey);
}
