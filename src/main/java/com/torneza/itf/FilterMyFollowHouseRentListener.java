package com.torneza.itf;

/** Filter of the followed houses: community, bedrooms, house state. */
public interface FilterMyFollowHouseRentListener {
    default void onCommunityChanged(String communityId) {
        onCommunitySelected(communityId);
    }

    default void onBedroomChanged(int bedrooms) {
        onBedroomNumSelected(bedrooms);
    }

    default void onStatusChanged(String status) {
        onHouseStateSelected(status);
    }

    void onCommunitySelected(String id);

    void onHouseStateSelected(String state);

    default void onBedroomNumSelected(int num) {
        onRoomNumSelected(num);
    }

    default void onRoomNumSelected(int num) {
    }

    default void onAreaSelected(String areaName, String blockName, String blockId) {
    }

    default void onFilterResult(int result) {
    }

    default void onBlockSelected(int blockId) {
    }
}
