package com.torneza.android.host.model.newbean;

public class HostMainBean implements java.io.Serializable {
    private java.lang.String communityName;
    private java.lang.String cityId;
    private java.util.List<com.torneza.android.host.model.newbean.HostMainBean.WantCommunityBean> wantCommunity;
    private java.util.Collection banner;
    private java.util.Collection icon;
    private com.torneza.android.host.model.newbean.HostMainBean.RecommendAgentBean recommendAgent;
    private com.torneza.android.host.model.newbean.HostMainBean.PriceBean price;
    private com.torneza.android.host.model.newbean.HostMainBean.MigrateBean migrate;
    private com.torneza.android.host.model.newbean.HostMainBean.TrendBean trend;
    private com.torneza.android.host.model.newbean.HostMainBean.SellStrategyBean sellStrategy;
    private com.torneza.android.host.model.newbean.HostMainBean.SellServiceBean sellService;

    public java.lang.String getCommunityName() {
        return communityName;
    }
    public java.lang.String getCityId() {
        return cityId;
    }
    public java.util.List<com.torneza.android.host.model.newbean.HostMainBean.WantCommunityBean> getWantCommunity() {
        return wantCommunity;
    }
    public java.util.Collection getBanner() {
        return banner;
    }
    public java.util.Collection getIcon() {
        return icon;
    }
    public com.torneza.android.host.model.newbean.HostMainBean.RecommendAgentBean getRecommendAgent() {
        return recommendAgent;
    }
    public com.torneza.android.host.model.newbean.HostMainBean.PriceBean getPrice() {
        return price;
    }
    public com.torneza.android.host.model.newbean.HostMainBean.MigrateBean getMigrate() {
        return migrate;
    }
    public com.torneza.android.host.model.newbean.HostMainBean.TrendBean getTrend() {
        return trend;
    }
    public com.torneza.android.host.model.newbean.HostMainBean.SellStrategyBean getSellStrategy() {
        return sellStrategy;
    }
    public com.torneza.android.host.model.newbean.HostMainBean.SellServiceBean getSellService() {
        return sellService;
    }

    public static class RecommendAgentBean implements java.io.Serializable {
        private java.util.Collection<? extends AgentListBean> agentList;
        private java.lang.String title;
        private java.lang.String subTitle;

        public java.util.Collection<? extends AgentListBean> getAgentList() {
            return agentList;
        }
        public java.lang.String getTitle() {
            return title;
        }
        public java.lang.String getSubTitle() {
            return subTitle;
        }

        public static class AgentListBean implements java.io.Serializable {
            private java.lang.String photoUrl;
            private java.lang.String name;
            private java.lang.String agentLevel;
            private java.lang.String shopName;
            private java.lang.String recommendReason;
            private java.lang.String agentUcid;
            private java.lang.String mUrl;
            private java.lang.String phone;
            private java.lang.String mobilePhone;

            public java.lang.String getPhotoUrl() {
                return photoUrl;
            }
            public java.lang.String getName() {
                return name;
            }
            public java.lang.String getAgentLevel() {
                return agentLevel;
            }
            public java.lang.String getShopName() {
                return shopName;
            }
            public java.lang.String getRecommendReason() {
                return recommendReason;
            }
            public java.lang.String getAgentUcid() {
                return agentUcid;
            }
            public java.lang.String getMUrl() {
                return mUrl;
            }
            public java.lang.String getPhone() {
                return phone;
            }
            public java.lang.String getMobilePhone() {
                return mobilePhone;
            }
        }
    }

    public static class PriceBean implements java.io.Serializable {
        private java.util.Collection sold_title;
        private java.util.List<com.torneza.android.host.model.newbean.HostMainBean.PriceBean.GetSold_listBean> sold_list;
        private java.util.Collection sell_title;
        private java.util.List<com.torneza.android.host.model.newbean.HostMainBean.PriceBean.GetSell_listBean> sell_list;
        private java.lang.String name;

        public java.util.Collection getSold_title() {
            return sold_title;
        }
        public java.util.List<com.torneza.android.host.model.newbean.HostMainBean.PriceBean.GetSold_listBean> getSold_list() {
            return sold_list;
        }
        public java.util.Collection getSell_title() {
            return sell_title;
        }
        public java.util.List<com.torneza.android.host.model.newbean.HostMainBean.PriceBean.GetSell_listBean> getSell_list() {
            return sell_list;
        }
        public java.lang.String getName() {
            return name;
        }

        public static class GetSold_listBean implements java.io.Serializable {
            private java.util.List<ListBean> list;
            private com.torneza.android.host.model.newbean.HostMainBean.PriceBean.GetSold_listBean.House_infoBean house_info;

            public java.util.List<ListBean> getList() {
                return list;
            }
            public com.torneza.android.host.model.newbean.HostMainBean.PriceBean.GetSold_listBean.House_infoBean getHouse_info() {
                return house_info;
            }

            public static class House_infoBean implements java.io.Serializable {
                private java.lang.String house_code;

                public java.lang.String getHouse_code() {
                    return house_code;
                }
            }
        }

        public static class GetSell_listBean implements java.io.Serializable {
            private java.util.List<ListBean> list;
            private com.torneza.android.host.model.newbean.HostMainBean.PriceBean.GetSell_listBean.House_infoBean house_info;

            public java.util.List<ListBean> getList() {
                return list;
            }
            public com.torneza.android.host.model.newbean.HostMainBean.PriceBean.GetSell_listBean.House_infoBean getHouse_info() {
                return house_info;
            }

            public static class House_infoBean implements java.io.Serializable {
                private java.lang.String house_code;

                public java.lang.String getHouse_code() {
                    return house_code;
                }
            }
        }

        public static class SellTitleBean implements java.io.Serializable {
            private int room_count;
            private java.lang.String condition_key;
            private java.lang.String condition_name;

            public int getRoom_count() {
                return room_count;
            }
            public java.lang.String getCondition_key() {
                return condition_key;
            }
            public java.lang.String getCondition_name() {
                return condition_name;
            }
        }

        public static class SoldListBean implements java.io.Serializable {

            public static class HouseInfoBean implements java.io.Serializable {
                private int blueprint_bedroom_num;
                private int blueprint_hall_num;
                private double area;
                private java.lang.String orientation;
                private int price;
                private int unit_price;
                private long sign_timestamp;
                private long se_ctime;
                private java.lang.String desc;

                public int getBlueprint_bedroom_num() {
                    return blueprint_bedroom_num;
                }
                public int getBlueprint_hall_num() {
                    return blueprint_hall_num;
                }
                public double getArea() {
                    return area;
                }
                public java.lang.String getOrientation() {
                    return orientation;
                }
                public int getPrice() {
                    return price;
                }
                public int getUnit_price() {
                    return unit_price;
                }
                public long getSign_timestamp() {
                    return sign_timestamp;
                }
                public long getSe_ctime() {
                    return se_ctime;
                }
                public java.lang.String getDesc() {
                    return desc;
                }
            }
        }
    }

    public static class TrendBean implements java.io.Serializable {
        private java.lang.String title;
        private java.util.Collection list;
        private java.lang.String desc;
        private com.torneza.android.host.model.newbean.HostMainBean.TrendBean.More_urlBean more_url;
        private com.torneza.android.secondhouse.bean.CommunityHouseBean.CommunityMarketEntity priceTrend;

        public java.lang.String getTitle() {
            return title;
        }
        public java.util.Collection getList() {
            return list;
        }
        public java.lang.String getDesc() {
            return desc;
        }
        public com.torneza.android.host.model.newbean.HostMainBean.TrendBean.More_urlBean getMore_url() {
            return more_url;
        }
        public com.torneza.android.secondhouse.bean.CommunityHouseBean.CommunityMarketEntity getPriceTrend() {
            return priceTrend;
        }

        public static class More_urlBean implements java.io.Serializable {
            private java.lang.String titleX;
            private java.lang.String detail_url;

            public java.lang.String getTitleX() {
                return titleX;
            }
            public java.lang.String getDetail_url() {
                return detail_url;
            }
        }

        public static class PriceTrendBean implements java.io.Serializable {
            private int currentLevel;

            public int getCurrentLevel() {
                return currentLevel;
            }
        }

        public static class ListBean implements java.io.Serializable {
            private java.lang.String title;
            private java.lang.String count;

            public java.lang.String getTitle() {
                return title;
            }
            public java.lang.String getCount() {
                return count;
            }
        }
    }

    public static class SellServiceBean implements java.io.Serializable {
        private java.util.List<BannerBean> banner;
        private java.util.List<BannerBean> list;

        public java.util.List<BannerBean> getBanner() {
            return banner;
        }
        public java.util.List<BannerBean> getList() {
            return list;
        }

        public static class BannerBean implements java.io.Serializable {
            private java.lang.String title;
            private java.lang.String subTitle;
            private java.lang.String picUrl;

            public java.lang.String getTitle() {
                return title;
            }
            public java.lang.String getSubTitle() {
                return subTitle;
            }
            public java.lang.String getPicUrl() {
                return picUrl;
            }
        }
    }

    public static class MigrateBean implements java.io.Serializable {
        private java.lang.String title;
        private java.lang.String mainTitle;
        private java.lang.String sub_title;
        private java.lang.String title_desc;
        private java.lang.String picUrl;
        private java.lang.String detailUrl;

        public java.lang.String getTitle() {
            return title;
        }
        public java.lang.String getMainTitle() {
            return mainTitle;
        }
        public java.lang.String getSub_title() {
            return sub_title;
        }
        public java.lang.String getTitle_desc() {
            return title_desc;
        }
        public java.lang.String getPicUrl() {
            return picUrl;
        }
        public java.lang.String getDetailUrl() {
            return detailUrl;
        }
    }

    public static class ImgTxtBean implements java.io.Serializable {
        private java.lang.String picUrl;
        private java.lang.String title;
        private java.lang.String detailUrl;

        public java.lang.String getPicUrl() {
            return picUrl;
        }
        public java.lang.String getTitle() {
            return title;
        }
        public java.lang.String getDetailUrl() {
            return detailUrl;
        }
    }

    public static class WantCommunityBean implements java.io.Serializable {
        private java.lang.String communityName;
        private java.lang.String communityId;

        public java.lang.String getCommunityName() {
            return communityName;
        }
        public java.lang.String getCommunityId() {
            return communityId;
        }
    }

    public static class SellStrategyBean implements java.io.Serializable {
        private java.lang.String title;
        private java.lang.String subTitle;
        private java.util.List<StrategyBean> strategy;
        private java.util.List<ArticleListBean> articleList;
        private java.lang.String articleListMore;

        public java.lang.String getTitle() {
            return title;
        }
        public java.lang.String getSubTitle() {
            return subTitle;
        }
        public java.util.List<StrategyBean> getStrategy() {
            return strategy;
        }
        public java.util.List<ArticleListBean> getArticleList() {
            return articleList;
        }
        public java.lang.String getArticleListMore() {
            return articleListMore;
        }

        public static class StrategyBean implements java.io.Serializable {
            private java.lang.String title;
            private java.lang.String desc;
            private java.lang.String imageUrl;
            private java.lang.String actionUrl;

            public java.lang.String getTitle() {
                return title;
            }
            public java.lang.String getDesc() {
                return desc;
            }
            public java.lang.String getImageUrl() {
                return imageUrl;
            }
            public java.lang.String getActionUrl() {
                return actionUrl;
            }
        }

        public static class ArticleListBean implements java.io.Serializable {
            private java.lang.String title;
            private java.lang.String tag;
            private int readCount;
            private java.lang.String descTime;
            private java.lang.String actionUrl;

            public java.lang.String getTitle() {
                return title;
            }
            public java.lang.String getTag() {
                return tag;
            }
            public int getReadCount() {
                return readCount;
            }
            public java.lang.String getDescTime() {
                return descTime;
            }
            public java.lang.String getActionUrl() {
                return actionUrl;
            }
        }
    }
}
