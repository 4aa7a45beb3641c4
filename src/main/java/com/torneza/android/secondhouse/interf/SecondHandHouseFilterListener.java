package com.torneza.android.secondhouse.interf;

/**
 * Told by a house list's filter bar what the user picked, so that the list can reload.
 */
public interface SecondHandHouseFilterListener {
    /** The bar has its tabs: the list shows its request on them. */
    void onFilterReady();

    void onAreaSelected(String areaRequest, String areaTabText, String areaNameText, String districtNameText, String regionNameText);

    /** Bounds as min longitude, max longitude, min latitude, max latitude. */
    void onMapBoundsSelected(double[] bounds);

    void onPriceSelected(String priceRequest, String housePriceText);

    void onRoomSelected(String roomRequest, String roomTabText, String roomCountText);

    void onMoreSelected(String moreRequest, String moreTabText, String tagsText);

    void onOrderSelected(String order);

    void onCommunitySelected(String communityRequest, String communityText);
}
