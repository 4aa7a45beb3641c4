package com.torneza.itf;

/** Filter of the followed houses: community, bedrooms, house state. */
public interface FilterMyFollowHouseRentListener {
    void onCommunitySelected(String id);

    void onHouseStateSelected(String state);

    default void onBedroomNumSelected(int num) {
    }

    default void onAreaSelected(String areaName, String blockName, String blockId) {
    }

    default void onFilterResult(int result) {
    }

    default void onBlockSelected(int blockId) {
    }
}
