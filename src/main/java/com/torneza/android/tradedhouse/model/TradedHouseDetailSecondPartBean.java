package com.torneza.android.tradedhouse.model;

public class TradedHouseDetailSecondPartBean implements java.io.Serializable {
    private com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean community_card;
    private com.torneza.android.asset.model.SubscribeCardModel asset;

    public com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean getCommunity_card() {
        return community_card;
    }
    public com.torneza.android.asset.model.SubscribeCardModel getAsset() {
        return asset;
    }
}
