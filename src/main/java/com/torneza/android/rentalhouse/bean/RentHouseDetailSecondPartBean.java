package com.torneza.android.rentalhouse.bean;

public class RentHouseDetailSecondPartBean implements java.io.Serializable {
    private com.torneza.android.rentalhouse.bean.RentHouseDetailSecondPartBean.CommunityCardBean communityCard;
    private java.lang.String recommend;

    public com.torneza.android.rentalhouse.bean.RentHouseDetailSecondPartBean.CommunityCardBean getCommunityCard() {
        return communityCard;
    }
    public java.lang.String getRecommend() {
        return recommend;
    }

    public static class CommunityCardBean implements java.io.Serializable {
        private java.lang.String basic_info;
        private com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean.MarketBean market;
        private com.torneza.android.rentalhouse.bean.RentHouseDetailSecondPartBean.CommunityCardBean.Same_community_dealBean same_community_deal;
        private com.torneza.android.secondhouse.bean.newbean.SameCommunityHouseBean same_community_house;

        public java.lang.String getBasic_info() {
            return basic_info;
        }
        public com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean.MarketBean getMarket() {
            return market;
        }
        public com.torneza.android.rentalhouse.bean.RentHouseDetailSecondPartBean.CommunityCardBean.Same_community_dealBean getSame_community_deal() {
            return same_community_deal;
        }
        public com.torneza.android.secondhouse.bean.newbean.SameCommunityHouseBean getSame_community_house() {
            return same_community_house;
        }

        public static class Same_community_dealBean implements java.io.Serializable {
            private java.util.Collection list;

            public java.util.Collection getList() {
                return list;
            }
        }
    }
}
