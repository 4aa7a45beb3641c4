/*
 * Holds one followed community for the list. The public fields carry its data, and showCheckBox
 * and isChecked hold the edit-mode state that FollowedAdapter sets through the Followable methods.
 * getTarget returns propertyNo as the item's identifier, and getPutAway exposes the putAway code.
 */
package com.framework.component.module.followed.bean;

public class FollowCommunityItem implements Followable {

    public String houseType;
    public String allSpell;
    public double dealAvgPrice;
    public String districtSpelling;
    public int saleTotal;
    public String propertyName;
    public int completeYear;
    public String districtName;
    public int favorPId;
    public String houseServerUrl;
    public String plateSpelling;
    public String propertyNo;
    public String plateName;
    public String hotImage;
    /**
     * Edit-mode state lives on the item itself, so it stays with the data when rows are rebound.
     */
    public boolean showCheckBox;
    public boolean isChecked;
    public String metroRemark;
    public String schoolRemark;
    public int putAway;

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public boolean getChecked() {
        return isChecked;
    }

    @Override
    public void setCheckBoxVisible(boolean visible) {
        showCheckBox = visible;
    }

    @Override
    public boolean getCheckBoxVisible() {
        return showCheckBox;
    }

    @Override
    public int getPutAway() {
        return putAway;
    }

    @Override
    public String getTarget() {
        // The community's identifier is propertyNo rather than a house id.
        return propertyNo;
    }
}
