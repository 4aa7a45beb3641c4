package com.torneza.android.asset.model;

public class AssetHomePageDetail implements java.io.Serializable {
    private com.torneza.android.asset.model.AssetHomePageDetail.BasicInfoBean basicInfo;
    private com.torneza.android.asset.model.AssetHomePageDetail.GujiaDataBean gujiaData;
    private java.util.List<java.lang.String> latestNews;
    private com.torneza.android.asset.model.AssetHomePageDetail.FurnitureBean furniture;
    private com.torneza.android.asset.model.AssetHomePageDetail.RelateHouseBean relateHouse;
    private com.torneza.android.asset.model.AssetHomePageDetail.MarketInfoBean marketInfo;
    private com.torneza.bean.HouseAgentInfo agent;
    private com.torneza.android.migrate.bean.CommunityMigrateCardBean migrate;
    private com.torneza.android.asset.model.AssetHomePageDetail.GoodLifeBean goodLife;

    public com.torneza.android.asset.model.AssetHomePageDetail.BasicInfoBean getBasicInfo() {
        return basicInfo;
    }
    public com.torneza.android.asset.model.AssetHomePageDetail.GujiaDataBean getGujiaData() {
        return gujiaData;
    }
    public java.util.List<java.lang.String> getLatestNews() {
        return latestNews;
    }
    public com.torneza.android.asset.model.AssetHomePageDetail.FurnitureBean getFurniture() {
        return furniture;
    }
    public com.torneza.android.asset.model.AssetHomePageDetail.RelateHouseBean getRelateHouse() {
        return relateHouse;
    }
    public com.torneza.android.asset.model.AssetHomePageDetail.MarketInfoBean getMarketInfo() {
        return marketInfo;
    }
    public com.torneza.bean.HouseAgentInfo getAgent() {
        return agent;
    }
    public com.torneza.android.migrate.bean.CommunityMigrateCardBean getMigrate() {
        return migrate;
    }
    public com.torneza.android.asset.model.AssetHomePageDetail.GoodLifeBean getGoodLife() {
        return goodLife;
    }

    public static class RelateHouseBean implements java.io.Serializable {
        private java.util.List<com.torneza.bean.TradedHouseDataInfo> sold;
        private java.util.List<com.torneza.bean.HouseListBean> sell;
        private java.util.List<com.torneza.bean.HouseListBean> rent;
        private int isSoldMore;
        private int isSellMore;
        private int isRentMore;

        public java.util.List<com.torneza.bean.TradedHouseDataInfo> getSold() {
            return sold;
        }
        public java.util.List<com.torneza.bean.HouseListBean> getSell() {
            return sell;
        }
        public java.util.List<com.torneza.bean.HouseListBean> getRent() {
            return rent;
        }
        public int getIsSoldMore() {
            return isSoldMore;
        }
        public int getIsSellMore() {
            return isSellMore;
        }
        public int getIsRentMore() {
            return isRentMore;
        }
    }

    public static class FurnitureBean implements java.io.Serializable {
        private java.lang.String storeUrl;
        private java.lang.String title;
        private java.util.List<java.lang.String> furnitureInfoList;

        public java.lang.String getStoreUrl() {
            return storeUrl;
        }
        public java.lang.String getTitle() {
            return title;
        }
        public java.util.List<java.lang.String> getFurnitureInfoList() {
            return furnitureInfoList;
        }
    }

    public static class GujiaDataBean implements java.io.Serializable {
        private com.torneza.android.asset.model.AssetHomePageDetail.GujiaDataBean.MonthBean month;
        private com.torneza.android.asset.model.AssetHomePageDetail.GujiaDataBean.DayBean day;
        private java.lang.String desc;

        public com.torneza.android.asset.model.AssetHomePageDetail.GujiaDataBean.MonthBean getMonth() {
            return month;
        }
        public com.torneza.android.asset.model.AssetHomePageDetail.GujiaDataBean.DayBean getDay() {
            return day;
        }
        public java.lang.String getDesc() {
            return desc;
        }

        public static class MonthBean implements java.io.Serializable {
            private com.torneza.android.asset.model.AssetHomePageDetail.GujiaDataBean.MonthBean.DataListBean dataList;
            private com.torneza.android.asset.model.AssetHomePageDetail.GujiaDataBean.MonthBean.InfoBean info;

            public com.torneza.android.asset.model.AssetHomePageDetail.GujiaDataBean.MonthBean.DataListBean getDataList() {
                return dataList;
            }
            public com.torneza.android.asset.model.AssetHomePageDetail.GujiaDataBean.MonthBean.InfoBean getInfo() {
                return info;
            }

            public static class DataListBean implements java.io.Serializable {
                private java.util.List<java.lang.String> totalPrice;
                private java.util.List<java.lang.String> date;

                public java.util.List<java.lang.String> getTotalPrice() {
                    return totalPrice;
                }
                public java.util.List<java.lang.String> getDate() {
                    return date;
                }
            }

            public static class InfoBean implements java.io.Serializable {
                private java.lang.Float totalPrice;
                private java.lang.Integer unitPrice;
                private float trans;

                public java.lang.Float getTotalPrice() {
                    return totalPrice;
                }
                public java.lang.Integer getUnitPrice() {
                    return unitPrice;
                }
                public float getTrans() {
                    return trans;
                }
            }
        }

        public static class DayBean implements java.io.Serializable {
            private com.torneza.android.asset.model.AssetHomePageDetail.GujiaDataBean.DayBean.DataListBean dataList;
            private com.torneza.android.asset.model.AssetHomePageDetail.GujiaDataBean.DayBean.InfoBean info;

            public com.torneza.android.asset.model.AssetHomePageDetail.GujiaDataBean.DayBean.DataListBean getDataList() {
                return dataList;
            }
            public com.torneza.android.asset.model.AssetHomePageDetail.GujiaDataBean.DayBean.InfoBean getInfo() {
                return info;
            }

            public static class DataListBean implements java.io.Serializable {
                private java.util.List<java.lang.String> totalPrice;
                private java.util.List<java.lang.String> date;

                public java.util.List<java.lang.String> getTotalPrice() {
                    return totalPrice;
                }
                public java.util.List<java.lang.String> getDate() {
                    return date;
                }
            }

            public static class InfoBean implements java.io.Serializable {
                private java.lang.Float totalPrice;
                private java.lang.Integer unitPrice;
                private float trans;

                public java.lang.Float getTotalPrice() {
                    return totalPrice;
                }
                public java.lang.Integer getUnitPrice() {
                    return unitPrice;
                }
                public float getTrans() {
                    return trans;
                }
            }
        }
    }

    public static class BasicInfoBean implements java.io.Serializable {
        private java.lang.String communityName;
        private java.lang.String assetId;
        private java.lang.String assetDesc;
        private java.lang.String communityId;
        private int frameBedroomNum;
        private java.lang.String cityId;
        private java.lang.String conditionName;
        private java.lang.String conditionKey;

        public java.lang.String getCommunityName() {
            return communityName;
        }
        public java.lang.String getAssetId() {
            return assetId;
        }
        public java.lang.String getAssetDesc() {
            return assetDesc;
        }
        public java.lang.String getCommunityId() {
            return communityId;
        }
        public int getFrameBedroomNum() {
            return frameBedroomNum;
        }
        public java.lang.String getCityId() {
            return cityId;
        }
        public java.lang.String getConditionName() {
            return conditionName;
        }
        public java.lang.String getConditionKey() {
            return conditionKey;
        }
    }

    public static class MarketInfoBean implements java.io.Serializable {
        private java.lang.String detailUrl;
        private java.lang.Integer currentTotalTransPrice;
        private java.lang.Integer lastTotalTransPrice;
        private java.lang.Float momTotalTransPrice;
        private java.lang.Integer currentTransCycle;
        private java.lang.Integer lastTransCycle;
        private java.lang.Float momTransCycle;
        private java.lang.Float currentSuppyDemandRatio;
        private java.lang.Float lastSupplyDemandRatio;
        private java.lang.Float momSupplyDemandRatio;

        public java.lang.String getDetailUrl() {
            return detailUrl;
        }
        public java.lang.Integer getCurrentTotalTransPrice() {
            return currentTotalTransPrice;
        }
        public java.lang.Integer getLastTotalTransPrice() {
            return lastTotalTransPrice;
        }
        public java.lang.Float getMomTotalTransPrice() {
            return momTotalTransPrice;
        }
        public java.lang.Integer getCurrentTransCycle() {
            return currentTransCycle;
        }
        public java.lang.Integer getLastTransCycle() {
            return lastTransCycle;
        }
        public java.lang.Float getMomTransCycle() {
            return momTransCycle;
        }
        public java.lang.Float getCurrentSuppyDemandRatio() {
            return currentSuppyDemandRatio;
        }
        public java.lang.Float getLastSupplyDemandRatio() {
            return lastSupplyDemandRatio;
        }
        public java.lang.Float getMomSupplyDemandRatio() {
            return momSupplyDemandRatio;
        }
    }

    public static class GoodLifeBean implements java.io.Serializable {
        private java.lang.String more;
        private java.util.Collection iconList;
        private java.util.Collection articleList;

        public java.lang.String getMore() {
            return more;
        }
        public java.util.Collection getIconList() {
            return iconList;
        }
        public java.util.Collection getArticleList() {
            return articleList;
        }

        public static class IconListBean implements java.io.Serializable {
            private java.lang.String headPic;
            private java.lang.String listUrl;

            public java.lang.String getHeadPic() {
                return headPic;
            }
            public java.lang.String getListUrl() {
                return listUrl;
            }
        }

        public static class ArticleListBean implements java.io.Serializable {
            private java.lang.String title;
            private java.lang.String lmName;
            private int pv;
            private java.lang.String descTime;
            private java.lang.String detailUrl;

            public java.lang.String getTitle() {
                return title;
            }
            public java.lang.String getLmName() {
                return lmName;
            }
            public int getPv() {
                return pv;
            }
            public java.lang.String getDescTime() {
                return descTime;
            }
            public java.lang.String getDetailUrl() {
                return detailUrl;
            }
        }
    }
}
