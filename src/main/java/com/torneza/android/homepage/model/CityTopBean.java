/*
 * City entry that supplies its own suspension tag, which stays null until setSuspensionTag is
 * called.
 */
package com.torneza.android.homepage.model;

public class CityTopBean extends CityBean {
    private String suspensionTag;

    public CityTopBean(String city, int cityId) {
        super(city, cityId);

    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    public CityTopBean setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
        return this;
    }


}
