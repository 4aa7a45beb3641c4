/*
 * Holds the first part of a community detail: grouped pictures, basic info, an agent, quality,
 * surroundings, market, buildings, a nav list and share content. Each getter returns its stored
 * object as is, so any section the object was filled without reads as null, and a caller must
 * check before going deeper. QualityBean, MarketBean and NavBean here define their sections'
 * shapes; basic info, surroundings, buildings, agent and share use their own types.
 */
package com.torneza.android.community.model.bean;

import com.torneza.android.community.model.CommunityShareBean;
import com.torneza.android.community.model.PictureGroupBean;
import com.torneza.android.secondhouse.bean.CommunityHouseBean;
import com.torneza.bean.HouseAgentInfo;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class NewCommunityDetailFirstPartBean implements Serializable {
    private List<PictureGroupBean> picture;
    private NewCommunityBasicInfoBean basic_info;
    private HouseAgentInfo agent;
    private NewCommunityDetailFirstPartBean.QualityBean quality;
    private SurroundingsBean surroundings;
    private NewCommunityDetailFirstPartBean.MarketBean market;
    private BuildingsBean buildings;
    /**
     * NavBean here resolves to the nested NewCommunityDetailFirstPartBean.NavBean, a separate type
     * from NewCommunityDetailSecondPartBean.NavBean even though both hold only a name.
     */
    private List<NavBean> nav;
    private CommunityShareBean share;

    public List<PictureGroupBean> getPicture() {
        return picture;
    }
    /**
     * The getter name differs from the field: getBasicInfo returns basic_info.
     */
    public NewCommunityBasicInfoBean getBasicInfo() {
        return basic_info;
    }
    public HouseAgentInfo getAgent() {
        return agent;
    }
    public NewCommunityDetailFirstPartBean.QualityBean getQuality() {
        return quality;
    }
    public SurroundingsBean getSurroundings() {
        return surroundings;
    }
    public NewCommunityDetailFirstPartBean.MarketBean getMarket() {
        return market;
    }
    public BuildingsBean getBuildings() {
        return buildings;
    }
    public List<NavBean> getNav() {
        return nav;
    }
    public CommunityShareBean getShare() {
        return share;
    }

    /**
     * A titled list of quality groups with an mUrl; each group has its own mUrl, title, desc and a
     * list of KeyValueBean entries.
     */
    public static class QualityBean implements Serializable {
        private String title;
        private List<NewCommunityDetailFirstPartBean.QualityBean.ListBean> list;
        private String mUrl;

        public String getTitle() {
            return title;
        }
        public List<NewCommunityDetailFirstPartBean.QualityBean.ListBean> getList() {
            return list;
        }
        /**
         * Spelled getmUrl with a lower-case m, while ListBean and the other beans use getMUrl, so
         * callers must use the exact name for each class.
         */
        public String getmUrl() {
            return mUrl;
        }

        public static class ListBean implements Serializable {
            private String mUrl;
            private String title;
            private List<KeyValueBean> list;
            private String desc;

            public String getMUrl() {
                return mUrl;
            }
            public String getTitle() {
                return title;
            }
            public List<KeyValueBean> getList() {
                return list;
            }
            public String getDesc() {
                return desc;
            }
        }
    }

    public static class SaleBean implements Serializable {
        private String title;
        private String desc;
        private String actionUrl;

        public String getTitle() {
            return title;
        }
        public String getDesc() {
            return desc;
        }
        public String getActionUrl() {
            return actionUrl;
        }
    }

    public static class NavBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * The market section: a month report with desc and url, and rent and sell price trends that
     * share the CommunityHouseBean.CommunityMarketEntity type, so the same code can read either
     * trend.
     */
    public static class MarketBean implements Serializable {
        private String title;
        private NewCommunityDetailFirstPartBean.MarketBean.MonthReportBean monthReport;
        private CommunityHouseBean.CommunityMarketEntity rentPriceTrend;
        private CommunityHouseBean.CommunityMarketEntity sellPriceTrend;

        public String getTitle() {
            return title;
        }
        public NewCommunityDetailFirstPartBean.MarketBean.MonthReportBean getMonthReport() {
            return monthReport;
        }
        public CommunityHouseBean.CommunityMarketEntity getRentPriceTrend() {
            return rentPriceTrend;
        }
        public CommunityHouseBean.CommunityMarketEntity getSellPriceTrend() {
            return sellPriceTrend;
        }

        /**
         * Holds only a desc text and a url string.
         */
        public static class MonthReportBean implements Serializable {
            private String desc;
            private String url;

            public String getDesc() {
                return desc;
            }
            public String getUrl() {
                return url;
            }
        }
    }
}
