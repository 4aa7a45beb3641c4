/*
 * Holds the one CommunityFilterInfo object that CommunityFilterResponse carries as its data.
 */
package com.framework.component.module.filter.bean;

public class CommunityFilterData {
    private CommunityFilterInfo info;

    public CommunityFilterInfo getInfo() {
        return info;
    }

    public void setInfo(CommunityFilterInfo info) {
        this.info = info;
    }
}
