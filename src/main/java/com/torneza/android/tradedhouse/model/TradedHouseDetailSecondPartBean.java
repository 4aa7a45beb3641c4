/*
 * Read-only second part of a sold house's detail: the community card, whose type is the
 * second-hand house detail's nested bean, and the subscribe card model; either reads null when
 * unset.
 */
package com.torneza.android.tradedhouse.model;

import com.torneza.android.asset.model.SubscribeCardModel;
import com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean;
import java.io.Serializable;

public class TradedHouseDetailSecondPartBean implements Serializable {
    private SecondHouseDetailSecondPartBean.CommunityCardBean community_card;
    private SubscribeCardModel asset;

    public SecondHouseDetailSecondPartBean.CommunityCardBean getCommunity_card() {
        return community_card;
    }
    public SubscribeCardModel getAsset() {
        return asset;
    }
}
