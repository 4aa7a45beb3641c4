package com.torneza.itf;

/** Edit mode of a followed-houses list: select all, checked count, a house's remark. */
public interface IFollowListListener {
    default void onAllSelectChanged(boolean selectAll) {
    }

    default void onCheckedNumChanged(int checkedNum) {
    }

    default void onEditRemark(String city, String houseCode, String remarkInfo) {
    }
}
