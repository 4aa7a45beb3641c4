package com.module.event;

import com.bean.proprietor.OwnerHouseInfoData;

/**
 * The owner's house was edited.
 */
public class ProprietorRefreshEvent extends BaseEvent {

    private final OwnerHouseInfoData houseInfo;

    public ProprietorRefreshEvent(OwnerHouseInfoData houseInfo) {
        this.houseInfo = houseInfo;
    }

    public OwnerHouseInfoData getHouseInfo() {
        return houseInfo;
    }
}
