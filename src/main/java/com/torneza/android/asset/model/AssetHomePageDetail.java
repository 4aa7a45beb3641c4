/*
 * Models an asset's home page as one tree of values: basic house facts, a gujiaData block with
 * month and day series, news lines, furniture items, related sold, sale and rental listings,
 * market figures, an agent, a migrate card and a goodLife block. Every class here exposes only
 * getters, so the values are filled from outside and nothing in this file changes them. When a
 * part is missing, object and list fields read null, boxed numbers read null and primitive numbers
 * read 0.
 */
package com.torneza.android.asset.model;

import com.torneza.android.migrate.bean.CommunityMigrateCardBean;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.TradedHouseDataInfo;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class AssetHomePageDetail implements Serializable {
    private AssetHomePageDetail.BasicInfoBean basicInfo;
    private AssetHomePageDetail.GujiaDataBean gujiaData;
    private List<String> latestNews;
    private AssetHomePageDetail.FurnitureBean furniture;
    private AssetHomePageDetail.RelateHouseBean relateHouse;
    private AssetHomePageDetail.MarketInfoBean marketInfo;
    /**
     * agent and migrate use types from other packages. Java serialization writes every
     * non-transient field, so serializing this object needs those types to be Serializable too.
     */
    private HouseAgentInfo agent;
    private CommunityMigrateCardBean migrate;
    private AssetHomePageDetail.GoodLifeBean goodLife;

    public AssetHomePageDetail.BasicInfoBean getBasicInfo() {
        return basicInfo;
    }
    public AssetHomePageDetail.GujiaDataBean getGujiaData() {
        return gujiaData;
    }
    /**
     * The getter returns the stored list itself, so a change a caller makes to that list shows up
     * in this object too.
     */
    public List<String> getLatestNews() {
        return latestNews;
    }
    public AssetHomePageDetail.FurnitureBean getFurniture() {
        return furniture;
    }
    public AssetHomePageDetail.RelateHouseBean getRelateHouse() {
        return relateHouse;
    }
    public AssetHomePageDetail.MarketInfoBean getMarketInfo() {
        return marketInfo;
    }
    public HouseAgentInfo getAgent() {
        return agent;
    }
    public CommunityMigrateCardBean getMigrate() {
        return migrate;
    }
    public AssetHomePageDetail.GoodLifeBean getGoodLife() {
        return goodLife;
    }

    /**
     * Groups related listings in three ways: sold entries as TradedHouseDataInfo, and sell and
     * rent entries both as HouseListBean, so one row type can show either of the last two.
     */
    public static class RelateHouseBean implements Serializable {
        private List<TradedHouseDataInfo> sold;
        private List<HouseListBean> sell;
        private List<HouseListBean> rent;
        /**
         * The three is...More flags are ints rather than booleans. This class gives no meaning to
         * their values, and a missing flag reads 0.
         */
        private int isSoldMore;
        private int isSellMore;
        private int isRentMore;

        public List<TradedHouseDataInfo> getSold() {
            return sold;
        }
        public List<HouseListBean> getSell() {
            return sell;
        }
        public List<HouseListBean> getRent() {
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

    /**
     * A furniture block made of a title, a store link and its list of items.
     */
    public static class FurnitureBean implements Serializable {
        private String storeUrl;
        private String title;
        /**
         * The list is returned as stored and may be null, so check it before iterating.
         */
        private List<FurnitureInfoBean> furnitureInfoList;

        public String getStoreUrl() {
            return storeUrl;
        }
        public String getTitle() {
            return title;
        }
        public List<FurnitureInfoBean> getFurnitureInfoList() {
            return furnitureInfoList;
        }

        public static class FurnitureInfoBean implements Serializable {
            private String name;
            private String description;
            /**
             * price holds whole numbers only. A missing price reads 0, which looks the same as a
             * real price of zero.
             */
            private int price;
            private String pictureUrl;
            private String detailUrl;

            public String getName() {
                return name;
            }
            public String getDescription() {
                return description;
            }
            public int getPrice() {
                return price;
            }
            public String getPictureUrl() {
                return pictureUrl;
            }
            public String getDetailUrl() {
                return detailUrl;
            }
        }
    }

    /**
     * Two series with the same shape, month and day, plus a desc text.
     */
    public static class GujiaDataBean implements Serializable {
        private AssetHomePageDetail.GujiaDataBean.MonthBean month;
        private AssetHomePageDetail.GujiaDataBean.DayBean day;
        private String desc;

        public AssetHomePageDetail.GujiaDataBean.MonthBean getMonth() {
            return month;
        }
        public AssetHomePageDetail.GujiaDataBean.DayBean getDay() {
            return day;
        }
        public String getDesc() {
            return desc;
        }

        /**
         * MonthBean and DayBean have identical fields but are unrelated classes, so code written
         * for one can't take the other without copying its values.
         */
        public static class MonthBean implements Serializable {
            private AssetHomePageDetail.GujiaDataBean.MonthBean.DataListBean dataList;
            private AssetHomePageDetail.GujiaDataBean.MonthBean.InfoBean info;

            public AssetHomePageDetail.GujiaDataBean.MonthBean.DataListBean getDataList() {
                return dataList;
            }
            public AssetHomePageDetail.GujiaDataBean.MonthBean.InfoBean getInfo() {
                return info;
            }

            /**
             * Holds two string lists, totalPrice and date. Nothing keeps them the same length, so
             * code that pairs them by index must stop at the shorter list. The prices are strings
             * and must be parsed before any arithmetic.
             */
            public static class DataListBean implements Serializable {
                private List<String> totalPrice;
                private List<String> date;

                public List<String> getTotalPrice() {
                    return totalPrice;
                }
                public List<String> getDate() {
                    return date;
                }
            }

            public static class InfoBean implements Serializable {
                /**
                 * totalPrice and unitPrice are boxed and can be null. Unboxing a null, as in float
                 * t = info.getTotalPrice(), throws NullPointerException.
                 */
                private Float totalPrice;
                private Integer unitPrice;
                /**
                 * trans is a primitive float, so when unset it reads 0.0 and can't be told apart
                 * from a real 0.0.
                 */
                private float trans;

                public Float getTotalPrice() {
                    return totalPrice;
                }
                public Integer getUnitPrice() {
                    return unitPrice;
                }
                public float getTrans() {
                    return trans;
                }
            }
        }

        /**
         * This has the same layout as MonthBean, so the null rules for its info fields hold here
         * as well.
         */
        public static class DayBean implements Serializable {
            private AssetHomePageDetail.GujiaDataBean.DayBean.DataListBean dataList;
            private AssetHomePageDetail.GujiaDataBean.DayBean.InfoBean info;

            public AssetHomePageDetail.GujiaDataBean.DayBean.DataListBean getDataList() {
                return dataList;
            }
            public AssetHomePageDetail.GujiaDataBean.DayBean.InfoBean getInfo() {
                return info;
            }

            /**
             * Like the month series, these are two independent string lists with no length check
             * between them.
             */
            public static class DataListBean implements Serializable {
                private List<String> totalPrice;
                private List<String> date;

                public List<String> getTotalPrice() {
                    return totalPrice;
                }
                public List<String> getDate() {
                    return date;
                }
            }

            public static class InfoBean implements Serializable {
                /**
                 * These are boxed like the month values, so check for null before unboxing.
                 */
                private Float totalPrice;
                private Integer unitPrice;
                private float trans;

                public Float getTotalPrice() {
                    return totalPrice;
                }
                public Integer getUnitPrice() {
                    return unitPrice;
                }
                public float getTrans() {
                    return trans;
                }
            }
        }
    }

    /**
     * Identity and layout facts of the house. The ids are strings, so compare them with equals
     * rather than ==.
     */
    public static class BasicInfoBean implements Serializable {
        private String communityName;
        private String assetId;
        private String assetDesc;
        private String communityId;
        /**
         * frameBedroomNum is a primitive int and reads 0 when absent.
         */
        private int frameBedroomNum;
        private String cityId;
        private String conditionName;
        private String conditionKey;

        public String getCommunityName() {
            return communityName;
        }
        public String getAssetId() {
            return assetId;
        }
        public String getAssetDesc() {
            return assetDesc;
        }
        public String getCommunityId() {
            return communityId;
        }
        public int getFrameBedroomNum() {
            return frameBedroomNum;
        }
        public String getCityId() {
            return cityId;
        }
        public String getConditionName() {
            return conditionName;
        }
        public String getConditionKey() {
            return conditionKey;
        }
    }

    /**
     * Three figures, each in a current, last and mom form, plus a detail link.
     */
    public static class MarketInfoBean implements Serializable {
        private String detailUrl;
        /**
         * Every number here is a boxed Integer or Float, so any of them may be null and must be
         * checked before arithmetic. For example, currentTotalTransPrice - lastTotalTransPrice
         * throws NullPointerException if either one is null.
         */
        private Integer currentTotalTransPrice;
        private Integer lastTotalTransPrice;
        private Float momTotalTransPrice;
        private Integer currentTransCycle;
        private Integer lastTransCycle;
        private Float momTransCycle;
        private Float currentSuppyDemandRatio;
        private Float lastSupplyDemandRatio;
        private Float momSupplyDemandRatio;

        public String getDetailUrl() {
            return detailUrl;
        }
        public Integer getCurrentTotalTransPrice() {
            return currentTotalTransPrice;
        }
        public Integer getLastTotalTransPrice() {
            return lastTotalTransPrice;
        }
        public Float getMomTotalTransPrice() {
            return momTotalTransPrice;
        }
        public Integer getCurrentTransCycle() {
            return currentTransCycle;
        }
        public Integer getLastTransCycle() {
            return lastTransCycle;
        }
        public Float getMomTransCycle() {
            return momTransCycle;
        }
        public Float getCurrentSuppyDemandRatio() {
            return currentSuppyDemandRatio;
        }
        public Float getLastSupplyDemandRatio() {
            return lastSupplyDemandRatio;
        }
        public Float getMomSupplyDemandRatio() {
            return momSupplyDemandRatio;
        }
    }

    /**
     * A block holding a more string, an icon list and an article list; either list may be null.
     */
    public static class GoodLifeBean implements Serializable {
        private String more;
        private List<IconListBean> iconList;
        private List<ArticleListBean> articleList;

        public String getMore() {
            return more;
        }
        public List<IconListBean> getIconList() {
            return iconList;
        }
        public List<ArticleListBean> getArticleList() {
            return articleList;
        }

        public static class IconListBean implements Serializable {
            private String headPic;
            private String listUrl;

            public String getHeadPic() {
                return headPic;
            }
            public String getListUrl() {
                return listUrl;
            }
        }

        /**
         * descTime is a ready-made string, not a time value, so it can't be sorted or compared as
         * a time without parsing.
         */
        public static class ArticleListBean implements Serializable {
            private String title;
            private String lmName;
            /**
             * pv is a primitive int, so a missing count reads 0.
             */
            private int pv;
            private String descTime;
            private String detailUrl;

            public String getTitle() {
                return title;
            }
            public String getLmName() {
                return lmName;
            }
            public int getPv() {
                return pv;
            }
            public String getDescTime() {
                return descTime;
            }
            public String getDetailUrl() {
                return detailUrl;
            }
        }
    }
}
