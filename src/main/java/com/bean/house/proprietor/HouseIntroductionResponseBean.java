/*
 * Wraps a single HouseIntroduction object in a subclass of MyBaseResponseBean, reached only
 * through getData and setData, and null until set.
 */
package com.bean.house.proprietor;

import com.framework.component.module.house.ownercenter.bean.HouseIntroduction;
import com.framework.net.bean.MyBaseResponseBean;

public class HouseIntroductionResponseBean extends MyBaseResponseBean {

    private HouseIntroduction data;

    public HouseIntroduction getData() {
        return data;
    }

    public void setData(HouseIntroduction data) {
        this.data = data;
    }
}
