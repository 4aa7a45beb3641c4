package com.torneza.android.secondhouse.interf;

/**
 * Told by the filter menus of a house list what the user picked: the tab text and the request values.
 */
public interface FilterMenuUpdtateListener {
    void onMultiFilterSelected(String tabText, String areaRequest, String areaName, String districtName, String regionName);

    void onNearbySelected(String tabText, String radius);

    void onPriceSelected(String tabText, String priceRequest);

    void onRoomSelected(String tabText, String roomRequest, String roomNames);

    void onMoreSelected(String tabText, String moreRequest, String moreNames);

    void onSortSelected(String sortText, String sortKey);

    /** A list with no community menu (a rental list's) ignores it. */
    default void onCommunityMenuUpdate(String tabText, String communityRequest, String communityNames) {
    }

    /** A price range typed in (a rental list's); the other lists have none. */
    default void onCustomRangeSelected(String min, String max, String tabName) {
    }
}
