/*
 * Request bean for a demand-house submission, added to the base request fields. It holds rooms,
 * labels, regions, other requirements and a user code as strings, plus showPrice as an int.
 */
package com.bean.house.demandhouse;

import com.framework.net.bean.MyBaseRequestBean;

public class SubmitDemandhouseRequestBean extends MyBaseRequestBean {

    /**
     * The string fields have no default, so any that are not set stay null.
     */
    private String rooms;
    /**
     * Primitive int, so an unset price reads as 0 rather than null.
     */
    private int showPrice;
    private String labels;
    private String regions;
    private String otherRequirements;
    private String usercode;

    public String getRooms() {
        return rooms;
    }

    public void setRooms(String rooms) {
        this.rooms = rooms;
    }

    public int getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(int showPrice) {
        this.showPrice = showPrice;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getRegions() {
        return regions;
    }

    public void setRegions(String regions) {
        this.regions = regions;
    }

    public String getOtherRequirements() {
        return otherRequirements;
    }

    public void setOtherRequirements(String otherRequirements) {
        this.otherRequirements = otherRequirements;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }
}
