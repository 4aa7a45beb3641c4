package com.module.event;

import com.framework.component.module.house.ownercenter.bean.HouseIntroduction;

/**
 * The owner's house introduction was edited.
 */
public class ProprietorRefreshIntroductionEvent extends BaseEvent {

    private final HouseIntroduction introduction;

    public ProprietorRefreshIntroductionEvent(HouseIntroduction introduction) {
        this.introduction = introduction;
    }

    public HouseIntroduction getIntroduction() {
        return introduction;
    }
}
