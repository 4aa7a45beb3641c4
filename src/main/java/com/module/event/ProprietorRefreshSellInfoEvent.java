package com.module.event;

import com.bean.proprietor.OwnerHouseInfoData;

/**
 * The sale information of the owner's house was edited.
 */
public class ProprietorRefreshSellInfoEvent extends BaseEvent {

    private final OwnerHouseInfoData sellInfo;

    public ProprietorRefreshSellInfoEvent(OwnerHouseInfoData sellInfo) {
        this.sellInfo = sellInfo;
    }

    public OwnerHouseInfoData getSellInfo() {
        return sellInfo;
    }
}
