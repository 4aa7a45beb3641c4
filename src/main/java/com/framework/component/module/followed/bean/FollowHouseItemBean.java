/*
 * Holds one followed second-hand house. It is Serializable, so it can be packed into Intent extras
 * or Bundles. FollowedSecondHandActivity reads putAway to choose a screen (0 for the agent list, 2
 * for the trade detail, any other value for the house detail) and reads agents only in the putAway
 * 0 case. getTarget returns houseSellId, the same id passed to the detail screens and to the
 * unfollow call.
 */
package com.framework.component.module.followed.bean;

import com.cydetec.sh.android.bean.HouseAgentInfo;

import java.io.Serializable;
import java.util.List;

public class FollowHouseItemBean implements Followable,Serializable {
    public String houseSellId;
    public String districtName;
    public String districtSpelling;
    public String propertyNo;
    public String propertyName;
    public String allowedPhoto;
    public String mainPhotoUrl;
    public String houseServerUrl;
    public String title;
    public String schoolRemark;
    public String face;
    public String room;
    public String hall;
    public String floorTypeName;
    public String totalFloor;
    public double acreage;
    public String label;
    public int unitPrice;
    public int showPrice;

    public String metroRemark;
    public String lookTime;
    public int lookCount;
    public String fangBenRemark;

    public String englishTags;
    public String chineseTags;
    public boolean isNew;
    public boolean isSole;
    public boolean isKeyHouse;
    public boolean videoDisplay;
    public String brand;
    /**
     * The value drives routing: 0 blocks card sending and leads to the agent list, 2 leads to the
     * signed-price detail.
     */
    public int putAway;
    public int rentType;

    /**
     * May be null or empty; openAgentList treats both cases as having no agents.
     */
    public List<HouseAgentInfo> agents;

    public long onlineTime;

    public String favorPId;

    public String userName;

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
        // houseSellId is the identifier used for opening details and for unfollowing.
        return houseSellId;
    }

    /**
     * Same edit-mode flags as the other beans, declared after the methods; their position does not
     * affect behaviour.
     */
    public boolean isChecked;
    public boolean showCheckBox;
}
