package com.torneza.android.community.model.bean;

public class NewCommunityDetailFirstPartBean implements java.io.Serializable {
    private java.util.List<com.torneza.android.community.model.PictureGroupBean> picture;
    private com.torneza.android.community.model.bean.NewCommunityBasicInfoBean basicInfo;
    private com.torneza.bean.HouseAgentInfo agent;
    private com.torneza.android.community.model.bean.NewCommunityDetailFirstPartBean.QualityBean quality;
    private com.torneza.android.community.model.bean.SurroundingsBean surroundings;
    private com.torneza.android.community.model.bean.NewCommunityDetailFirstPartBean.MarketBean market;
    private com.torneza.android.community.model.bean.BuildingsBean buildings;
    private java.util.Collection nav;
    private com.torneza.android.community.model.CommunityShareBean share;

    public java.util.List<com.torneza.android.community.model.PictureGroupBean> getPicture() {
        return picture;
    }
    public com.torneza.android.community.model.bean.NewCommunityBasicInfoBean getBasicInfo() {
        return basicInfo;
    }
    public com.torneza.bean.HouseAgentInfo getAgent() {
        return agent;
    }
    public com.torneza.android.community.model.bean.NewCommunityDetailFirstPartBean.QualityBean getQuality() {
        return quality;
    }
    public com.torneza.android.community.model.bean.SurroundingsBean getSurroundings() {
        return surroundings;
    }
    public com.torneza.android.community.model.bean.NewCommunityDetailFirstPartBean.MarketBean getMarket() {
        return market;
    }
    public com.torneza.android.community.model.bean.BuildingsBean getBuildings() {
        return buildings;
    }
    public java.util.Collection getNav() {
        return nav;
    }
    public com.torneza.android.community.model.CommunityShareBean getShare() {
        return share;
    }

    public static class QualityBean implements java.io.Serializable {
        private java.lang.String title;
        private java.util.Collection<? extends com.torneza.android.community.model.bean.NewCommunityDetailFirstPartBean.QualityBean.ListBean> list;

        public java.lang.String getTitle() {
            return title;
        }
        public java.util.Collection<? extends com.torneza.android.community.model.bean.NewCommunityDetailFirstPartBean.QualityBean.ListBean> getList() {
            return list;
        }
        public java.lang.String getmUrl() {
            return null;
        }

        public static class ListBean implements java.io.Serializable {
            private java.lang.String mUrl;
            private java.lang.String title;
            private java.util.Collection list;
            private java.lang.String desc;

            public java.lang.String getMUrl() {
                return mUrl;
            }
            public java.lang.String getTitle() {
                return title;
            }
            public java.util.Collection getList() {
                return list;
            }
            public java.lang.String getDesc() {
                return desc;
            }
        }
    }

    public static class SaleBean implements java.io.Serializable {
        private java.lang.String title;
        private java.lang.String desc;
        private java.lang.String actionUrl;

        public java.lang.String getTitle() {
            return title;
        }
        public java.lang.String getDesc() {
            return desc;
        }
        public java.lang.String getActionUrl() {
            return actionUrl;
        }
    }

    public static class NavBean implements java.io.Serializable {
        private java.lang.String name;

        public java.lang.String getName() {
            return name;
        }
    }

    public static class MarketBean implements java.io.Serializable {
        private java.lang.String title;
        private com.torneza.android.community.model.bean.NewCommunityDetailFirstPartBean.MarketBean.MonthReportBean monthReport;
        private com.torneza.android.secondhouse.bean.CommunityHouseBean.CommunityMarketEntity rentPriceTrend;
        private com.torneza.android.secondhouse.bean.CommunityHouseBean.CommunityMarketEntity sellPriceTrend;

        public java.lang.String getTitle() {
            return title;
        }
        public com.torneza.android.community.model.bean.NewCommunityDetailFirstPartBean.MarketBean.MonthReportBean getMonthReport() {
            return monthReport;
        }
        public com.torneza.android.secondhouse.bean.CommunityHouseBean.CommunityMarketEntity getRentPriceTrend() {
            return rentPriceTrend;
        }
        public com.torneza.android.secondhouse.bean.CommunityHouseBean.CommunityMarketEntity getSellPriceTrend() {
            return sellPriceTrend;
        }

        public static class MonthReportBean implements java.io.Serializable {
            private java.lang.String desc;
            private java.lang.String url;

            public java.lang.String getDesc() {
                return desc;
            }
            public java.lang.String getUrl() {
                return url;
            }
        }

        public static class SellPriceTrendBean implements java.io.Serializable {
            private int currentLevel;

            public int getCurrentLevel() {
                return currentLevel;
            }
        }

        public static class RentPriceTrendBean implements java.io.Serializable {
            private int currentLevel;

            public int getCurrentLevel() {
                return currentLevel;
            }
        }
    }
}
