package com.torneza.android.rentalhouse.bean;

public class RentHouseDetailSecondPartBean implements java.io.Serializable {
    private com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean communityCard;
    private java.lang.String recommend;

    public com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean getCommunityCard() {
        return communityCard;
    }
    public java.lang.String getRecommend() {
        return recommend;
    }
}
