package com.torneza.android.secondhouse.bean.newbean;

public class SecondHouseDetailSecondPartBean implements java.io.Serializable {
    private com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean community_card;
    private java.lang.String recommend;

    public com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean getCommunity_card() {
        return community_card;
    }
    public java.lang.String getRecommend() {
        return recommend;
    }

    public static class CommunityCardBean implements java.io.Serializable {
        private com.torneza.android.secondhouse.bean.newbean.SameCommunityHouseBean same_community_house;
        private java.lang.String name;
        private java.lang.String more_desc;
        private java.lang.String action_url;
        private com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean.BasicInfoBean basic_info;
        private com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean.MarketBean market;
        private com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean.Same_community_dealBean same_community_deal;
        private com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean.StrategyBean strategy;

        public com.torneza.android.secondhouse.bean.newbean.SameCommunityHouseBean getSame_community_house() {
            return same_community_house;
        }
        public java.lang.String getName() {
            return name;
        }
        public java.lang.String getMore_desc() {
            return more_desc;
        }
        public java.lang.String getAction_url() {
            return action_url;
        }
        public com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean.BasicInfoBean getBasic_info() {
            return basic_info;
        }
        public com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean.MarketBean getMarket() {
            return market;
        }
        public com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean.Same_community_dealBean getSame_community_deal() {
            return same_community_deal;
        }
        public com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean.StrategyBean getStrategy() {
            return strategy;
        }

        public static class StrategyBean implements java.io.Serializable {
            private java.lang.String name;
            private java.lang.String more_desc;
            private java.lang.String summary;
            private java.lang.String action_url;
            private java.lang.String id;
            private java.lang.String community_name;

            public java.lang.String getName() {
                return name;
            }
            public java.lang.String getMore_desc() {
                return more_desc;
            }
            public java.lang.String getSummary() {
                return summary;
            }
            public java.lang.String getAction_url() {
                return action_url;
            }
            public java.lang.String getId() {
                return id;
            }
            public java.lang.String getCommunity_name() {
                return community_name;
            }
        }

        public static class BasicInfoBean implements java.io.Serializable {
            private com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean.BasicInfoBean.Unit_priceBean unit_price;
            private java.util.List<java.lang.String> list;
            private java.lang.String picture;
            private java.lang.String action_url;

            public com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean.BasicInfoBean.Unit_priceBean getUnit_price() {
                return unit_price;
            }
            public java.util.List<java.lang.String> getList() {
                return list;
            }
            public java.lang.String getPicture() {
                return picture;
            }
            public java.lang.String getAction_url() {
                return action_url;
            }

            public static class Unit_priceBean implements java.io.Serializable {
                private java.lang.String name;
                private java.lang.String value;

                public java.lang.String getName() {
                    return name;
                }
                public java.lang.String getValue() {
                    return value;
                }
            }
        }

        public static class MarketBean implements java.io.Serializable {
            private java.lang.String name;
            private com.torneza.android.secondhouse.bean.CommunityHouseBean.CommunityMarketEntity price_trend;
            private java.lang.String more_desc;
            private java.lang.String month_report_desc;
            private java.lang.String action_url;
            private java.lang.String month_report_url;

            public java.lang.String getName() {
                return name;
            }
            public com.torneza.android.secondhouse.bean.CommunityHouseBean.CommunityMarketEntity getPrice_trend() {
                return price_trend;
            }
            public java.lang.String getMore_desc() {
                return more_desc;
            }
            public java.lang.String getMonth_report_desc() {
                return month_report_desc;
            }
            public java.lang.String getAction_url() {
                return action_url;
            }
            public java.lang.String getMonth_report_url() {
                return month_report_url;
            }

            public static class Price_trendBean implements java.io.Serializable {
                private int currentLevel;

                public int getCurrentLevel() {
                    return currentLevel;
                }
            }
        }

        public static class Same_community_dealBean implements java.io.Serializable {
            private java.util.Collection list;

            public java.util.Collection getList() {
                return list;
            }
        }
    }

    public static class RecommendBean implements java.io.Serializable {
        private java.lang.String name;
        private com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.RecommendBean.HouseBean house;
        private com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.RecommendBean.CommunityBean community;

        public java.lang.String getName() {
            return name;
        }
        public com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.RecommendBean.HouseBean getHouse() {
            return house;
        }
        public com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.RecommendBean.CommunityBean getCommunity() {
            return community;
        }

        public static class HouseBean implements java.io.Serializable {
            private java.util.Collection list;
            private java.lang.String name;
            private java.lang.String action_url;
            private java.lang.String more_desc;

            public java.util.Collection getList() {
                return list;
            }
            public java.lang.String getName() {
                return name;
            }
            public java.lang.String getAction_url() {
                return action_url;
            }
            public java.lang.String getMore_desc() {
                return more_desc;
            }
        }

        public static class CommunityBean implements java.io.Serializable {
            private java.util.Collection list;
            private java.lang.String name;
            private java.lang.String action_url;
            private java.lang.String more_desc;

            public java.util.Collection getList() {
                return list;
            }
            public java.lang.String getName() {
                return name;
            }
            public java.lang.String getAction_url() {
                return action_url;
            }
            public java.lang.String getMore_desc() {
                return more_desc;
            }
        }
    }

    public static class Community_cardBean implements java.io.Serializable {
        private java.lang.String basic_info;
        private java.lang.String strategy;
        private java.lang.String market;
        private java.lang.String same_community_deal;
        private java.lang.String same_community_house;

        public java.lang.String getBasic_info() {
            return basic_info;
        }
        public java.lang.String getStrategy() {
            return strategy;
        }
        public java.lang.String getMarket() {
            return market;
        }
        public java.lang.String getSame_community_deal() {
            return same_community_deal;
        }
        public java.lang.String getSame_community_house() {
            return same_community_house;
        }
    }
}
