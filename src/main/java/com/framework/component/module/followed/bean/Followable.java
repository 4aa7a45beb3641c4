/*
 * The contract that FollowedAdapter needs for each listed item: edit-mode flags, the putAway code
 * and an identifier.
 */
package com.framework.component.module.followed.bean;

public interface Followable {
    void setChecked(boolean isChecked);

    boolean getChecked();

    void setCheckBoxVisible(boolean visible);

    boolean getCheckBoxVisible();

    int getPutAway();
    /**
     * Each bean returns its own id field here: propertyNo, houseSellId or houseRentId.
     */
    String getTarget();
}
