/*
 * Holds one followed rental house. Its public fields carry the listing's data, and isChecked and
 * showCheckBox hold the edit-mode state written through the Followable methods. getTarget returns
 * houseRentId rather than propertyNo. Tags come in two forms: a tags list and the englishTags and
 * chineseTags strings.
 */
package com.framework.component.module.followed.bean;

import java.util.List;

public class FollowTenementListBean implements Followable {

    public String houseRentId;
    public String propertyNo;
    public String mainPhotoUrl;
    public int rentType;
    public String title;

    public String districtSpelling;
    public int room;
    public String districtName;
    public String metroRemark;
    public String houseServerUrl;
    public int hall;
    public String plateSpelling;
    public int display;
    public String propertyName;
    public String plateName;
    public int rentPrice;
    public double acreage;
    public String face;
    public int buildingYear;
    public long onlineTime;
    public String cityCode;
    public int floorType;
    public String floorTypeName;
    public int totalFloor;
    public int putAway;
    public int lookCount;
    /**
     * The tags list sits alongside the englishTags and chineseTags strings; each is a separate
     * field and nothing here fills one from another.
     */
    public List<String> tags;

    public boolean isChecked;
    public boolean showCheckBox;
    public boolean isNew;
    public boolean isSole;
    public boolean isKeyHouse;

    public String englishTags;
    public String chineseTags;
    public String brand;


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
        // Rentals are identified by houseRentId, unlike the second-hand bean, which uses
        // houseSellId.
        return houseRentId;
    }
}
