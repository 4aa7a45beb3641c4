/*
 * Carries the second part of a rental's detail: the community card, reusing the second-hand house
 * type, and a recommend string. Either may be null.
 */
package com.torneza.android.rentalhouse.bean;

import com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean;
import java.io.Serializable;

public class RentHouseDetailSecondPartBean implements Serializable {
    private SecondHouseDetailSecondPartBean.CommunityCardBean communityCard;
    private String recommend;

    public SecondHouseDetailSecondPartBean.CommunityCardBean getCommunityCard() {
        return communityCard;
    }
    public String getRecommend() {
        return recommend;
    }
}
