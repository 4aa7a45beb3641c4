/*
 * Holds two read-only trees, community_card and recommend. The community card gathers
 * same-community houses, basic info, market data, same-community deals and a strategy entry. It
 * reuses SameCommunityHouseBean for the houses and CommunityHouseBean.CommunityMarketEntity for
 * the price trend. The recommend part holds a house list and a community list of the same element
 * type. Any branch may be null, so readers check each level before going deeper.
 */
package com.torneza.android.secondhouse.bean.newbean;

import com.torneza.android.common.detail.model.TradedHouseCardBean;
import com.torneza.android.secondhouse.bean.CommunityHouseBean;
import java.io.Serializable;
import java.util.List;

public class SecondHouseDetailSecondPartBean implements Serializable {
    private SecondHouseDetailSecondPartBean.CommunityCardBean community_card;
    private SecondHouseDetailSecondPartBean.RecommendBean recommend;

    public SecondHouseDetailSecondPartBean.CommunityCardBean getCommunity_card() {
        return community_card;
    }
    public SecondHouseDetailSecondPartBean.RecommendBean getRecommend() {
        return recommend;
    }

    public static class CommunityCardBean implements Serializable {
        /**
         * Reuses the standalone SameCommunityHouseBean, so any change to that type changes this
         * card's shape too.
         */
        private SameCommunityHouseBean same_community_house;
        /**
         * name, more_desc and action_url belong to the card itself; each nested section carries
         * its own copies of these where it has them.
         */
        private String name;
        private String more_desc;
        private String action_url;
        private SecondHouseDetailSecondPartBean.CommunityCardBean.BasicInfoBean basic_info;
        private SecondHouseDetailSecondPartBean.CommunityCardBean.MarketBean market;
        /**
         * Declared with the nested subclass rather than its parent type, so only that subclass, or
         * null, can be stored here.
         */
        private SecondHouseDetailSecondPartBean.CommunityCardBean.Same_community_dealBean same_community_deal;
        private SecondHouseDetailSecondPartBean.CommunityCardBean.StrategyBean strategy;

        public SameCommunityHouseBean getSame_community_house() {
            return same_community_house;
        }
        public String getName() {
            return name;
        }
        public String getMore_desc() {
            return more_desc;
        }
        public String getAction_url() {
            return action_url;
        }
        public SecondHouseDetailSecondPartBean.CommunityCardBean.BasicInfoBean getBasic_info() {
            return basic_info;
        }
        public SecondHouseDetailSecondPartBean.CommunityCardBean.MarketBean getMarket() {
            return market;
        }
        public SecondHouseDetailSecondPartBean.CommunityCardBean.Same_community_dealBean getSame_community_deal() {
            return same_community_deal;
        }
        public SecondHouseDetailSecondPartBean.CommunityCardBean.StrategyBean getStrategy() {
            return strategy;
        }

        /**
         * Besides name, summary, more_desc and action_url, it has its own id and community_name.
         * Nothing here links community_name to the card's name.
         */
        public static class StrategyBean implements Serializable {
            private String name;
            private String more_desc;
            private String summary;
            private String action_url;
            private String id;
            private String community_name;

            public String getName() {
                return name;
            }
            public String getMore_desc() {
                return more_desc;
            }
            public String getSummary() {
                return summary;
            }
            public String getAction_url() {
                return action_url;
            }
            public String getId() {
                return id;
            }
            public String getCommunity_name() {
                return community_name;
            }
        }

        public static class BasicInfoBean implements Serializable {
            /**
             * A name/value pair of strings; the value is text, not a number, so formatting is left
             * to the caller.
             */
            private SecondHouseDetailSecondPartBean.CommunityCardBean.BasicInfoBean.Unit_priceBean unit_price;
            /**
             * Plain strings with no labels, unlike the name/value pair in unit_price.
             */
            private List<String> list;
            /**
             * A single string, not a list, so this section holds at most one picture reference.
             */
            private String picture;
            private String action_url;

            public SecondHouseDetailSecondPartBean.CommunityCardBean.BasicInfoBean.Unit_priceBean getUnit_price() {
                return unit_price;
            }
            public List<String> getList() {
                return list;
            }
            public String getPicture() {
                return picture;
            }
            public String getAction_url() {
                return action_url;
            }

            public static class Unit_priceBean implements Serializable {
                private String name;
                private String value;

                public String getName() {
                    return name;
                }
                public String getValue() {
                    return value;
                }
            }
        }

        public static class MarketBean implements Serializable {
            private String name;
            /**
             * Reuses CommunityHouseBean.CommunityMarketEntity, so the same null and unboxing rules
             * for its Double series apply to this trend.
             */
            private CommunityHouseBean.CommunityMarketEntity price_trend;
            private String more_desc;
            private String month_report_desc;
            /**
             * There are two separate links here: action_url for the card, and month_report_url
             * beside month_report_desc. Neither is derived from the other.
             */
            private String action_url;
            private String month_report_url;

            public String getName() {
                return name;
            }
            public CommunityHouseBean.CommunityMarketEntity getPrice_trend() {
                return price_trend;
            }
            public String getMore_desc() {
                return more_desc;
            }
            public String getMonth_report_desc() {
                return month_report_desc;
            }
            public String getAction_url() {
                return action_url;
            }
            public String getMonth_report_url() {
                return month_report_url;
            }
        }

        /** The community's latest deals, as the deals card (TradedHouseView) binds them. */
        public static class Same_community_dealBean extends TradedHouseCardBean {
        }
    }

    /**
     * house and community are independent branches, each with its own name, action_url and
     * more_desc, and either may be null.
     */
    public static class RecommendBean implements Serializable {
        private String name;
        private SecondHouseDetailSecondPartBean.RecommendBean.HouseBean house;
        private SecondHouseDetailSecondPartBean.RecommendBean.CommunityBean community;

        public String getName() {
            return name;
        }
        public SecondHouseDetailSecondPartBean.RecommendBean.HouseBean getHouse() {
            return house;
        }
        public SecondHouseDetailSecondPartBean.RecommendBean.CommunityBean getCommunity() {
            return community;
        }

        public static class HouseBean implements Serializable {
            /**
             * May be null when absent, so check it before binding rows.
             */
            private List<SimpleHouseListBean> list;
            private String name;
            private String action_url;
            private String more_desc;

            public List<SimpleHouseListBean> getList() {
                return list;
            }
            public String getName() {
                return name;
            }
            public String getAction_url() {
                return action_url;
            }
            public String getMore_desc() {
                return more_desc;
            }
        }

        /**
         * Has the same fields as HouseBean, and its list also holds SimpleHouseListBean, but it is
         * a distinct type, so the two are not interchangeable.
         */
        public static class CommunityBean implements Serializable {
            private List<SimpleHouseListBean> list;
            private String name;
            private String action_url;
            private String more_desc;

            public List<SimpleHouseListBean> getList() {
                return list;
            }
            public String getName() {
                return name;
            }
            public String getAction_url() {
                return action_url;
            }
            public String getMore_desc() {
                return more_desc;
            }
        }
    }
}
