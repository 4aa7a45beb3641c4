/*
 * Read-only, serializable tree of page sections: top-level fields hold a community name, a city
 * id, wanted communities, banner and icon items, and single beans for recommended agents, prices,
 * migration, trend, sell strategy and sell service. Nested types are shared across sections:
 * banner and icon both use ImgTxtBean, and the price section's sell and sold entries both reuse
 * TrendBean.ListBean for rows and SoldListBean.HouseInfoBean for the house. No class here has a
 * setter or a constructor with arguments, so values arrive only through code that writes private
 * fields, such as Java deserialization.
 */
package com.torneza.android.host.model.newbean;

import com.torneza.android.secondhouse.bean.CommunityHouseBean;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class HostMainBean implements Serializable {
    /**
     * Both strings have no setter and read as null until filled.
     */
    private String communityName;
    private String cityId;
    /**
     * Every list getter returns the stored reference: it is null when unset, and edits made
     * through it change this bean, so check for null before iterating.
     */
    private List<HostMainBean.WantCommunityBean> wantCommunity;
    /**
     * banner and icon share the ImgTxtBean shape of picture URL, title and detail URL.
     */
    private List<ImgTxtBean> banner;
    private List<ImgTxtBean> icon;
    /**
     * Each section is one nested bean rather than a list; a null section means that object was
     * never filled.
     */
    private HostMainBean.RecommendAgentBean recommendAgent;
    private HostMainBean.PriceBean price;
    private HostMainBean.MigrateBean migrate;
    private HostMainBean.TrendBean trend;
    private HostMainBean.SellStrategyBean sellStrategy;
    private HostMainBean.SellServiceBean sellService;

    /**
     * Getters only return their fields; none copies or computes anything.
     */
    public String getCommunityName() {
        return communityName;
    }
    public String getCityId() {
        return cityId;
    }
    public List<HostMainBean.WantCommunityBean> getWantCommunity() {
        return wantCommunity;
    }
    public List<ImgTxtBean> getBanner() {
        return banner;
    }
    public List<ImgTxtBean> getIcon() {
        return icon;
    }
    public HostMainBean.RecommendAgentBean getRecommendAgent() {
        return recommendAgent;
    }
    public HostMainBean.PriceBean getPrice() {
        return price;
    }
    public HostMainBean.MigrateBean getMigrate() {
        return migrate;
    }
    public HostMainBean.TrendBean getTrend() {
        return trend;
    }
    public HostMainBean.SellStrategyBean getSellStrategy() {
        return sellStrategy;
    }
    public HostMainBean.SellServiceBean getSellService() {
        return sellService;
    }

    /**
     * Agent section with a title, a subtitle and the list of recommended agents.
     */
    public static class RecommendAgentBean implements Serializable {
        private List<AgentListBean> agentList;
        private String title;
        private String subTitle;

        public List<AgentListBean> getAgentList() {
            return agentList;
        }
        public String getTitle() {
            return title;
        }
        public String getSubTitle() {
            return subTitle;
        }

        /**
         * One recommended agent: photo URL, name, level, shop name, recommendation reason, ucid, a
         * link, and two separate phone numbers.
         */
        public static class AgentListBean implements Serializable {
            private String photoUrl;
            private String name;
            private String agentLevel;
            private String shopName;
            private String recommendReason;
            private String agentUcid;
            /**
             * Its getter is getMUrl, with the prefix letter capitalized.
             */
            private String mUrl;
            /**
             * phone and mobilePhone are independent; nothing in this class picks one over the
             * other.
             */
            private String phone;
            private String mobilePhone;

            public String getPhotoUrl() {
                return photoUrl;
            }
            public String getName() {
                return name;
            }
            public String getAgentLevel() {
                return agentLevel;
            }
            public String getShopName() {
                return shopName;
            }
            public String getRecommendReason() {
                return recommendReason;
            }
            public String getAgentUcid() {
                return agentUcid;
            }
            public String getMUrl() {
                return mUrl;
            }
            public String getPhone() {
                return phone;
            }
            public String getMobilePhone() {
                return mobilePhone;
            }
        }
    }

    /**
     * Price section split into sold and selling halves, each a list of title entries plus a list
     * of data entries, along with a section name.
     */
    public static class PriceBean implements Serializable {
        private List<SellTitleBean> sold_title;
        /**
         * sold_list and sell_list hold separate types with the same fields, so code written for
         * one cannot take the other without conversion.
         */
        private List<HostMainBean.PriceBean.SoldListBean> sold_list;
        private List<SellTitleBean> sell_title;
        private List<HostMainBean.PriceBean.SellListBean> sell_list;
        private String name;

        public List<SellTitleBean> getSold_title() {
            return sold_title;
        }
        public List<HostMainBean.PriceBean.SoldListBean> getSold_list() {
            return sold_list;
        }
        public List<SellTitleBean> getSell_title() {
            return sell_title;
        }
        public List<HostMainBean.PriceBean.SellListBean> getSell_list() {
            return sell_list;
        }
        public String getName() {
            return name;
        }

        /**
         * Same two fields as SoldListBean, rows of TrendBean.ListBean and a
         * SoldListBean.HouseInfoBean, so selling and sold entries have identical shape.
         */
        public static class SellListBean implements Serializable {
            private List<HostMainBean.TrendBean.ListBean> list;
            private HostMainBean.PriceBean.SoldListBean.HouseInfoBean house_info;

            public List<HostMainBean.TrendBean.ListBean> getList() {
                return list;
            }
            public HostMainBean.PriceBean.SoldListBean.HouseInfoBean getHouse_info() {
                return house_info;
            }

        }

        /**
         * Title entry for the price lists: a name, a room count, and a condition key with its
         * condition name.
         */
        public static class SellTitleBean implements Serializable {
            private String name;
            /**
             * room_count is a primitive int, so an unset value reads as 0, not null.
             */
            private int room_count;
            private String condition_key;
            private String condition_name;

            public String getName() {
                return name;
            }
            public int getRoom_count() {
                return room_count;
            }
            public String getCondition_key() {
                return condition_key;
            }
            public String getCondition_name() {
                return condition_name;
            }
        }

        /**
         * Sold-side entry; its nested HouseInfoBean is also the house type for SellListBean.
         */
        public static class SoldListBean implements Serializable {
            private List<HostMainBean.TrendBean.ListBean> list;
            private HostMainBean.PriceBean.SoldListBean.HouseInfoBean house_info;

            public List<HostMainBean.TrendBean.ListBean> getList() {
                return list;
            }
            public HostMainBean.PriceBean.SoldListBean.HouseInfoBean getHouse_info() {
                return house_info;
            }

            /** The house a price section links to; the sell and sold sections share it. */
            public static class HouseInfoBean implements Serializable {
                private String house_code;
                /**
                 * Bedroom and hall counts are separate ints, each 0 when unset.
                 */
                private int blueprint_bedroom_num;
                private int blueprint_hall_num;
                /**
                 * area is the only fractional field; price and unit_price are whole ints.
                 */
                private double area;
                private String orientation;
                private int price;
                private int unit_price;
                /**
                 * sign_timestamp and se_ctime are raw longs; this class applies no unit or
                 * time-zone conversion.
                 */
                private long sign_timestamp;
                private long se_ctime;
                /**
                 * desc is free text and, with house_code and orientation, one of only three string
                 * fields here.
                 */
                private String desc;

                public String getHouse_code() {
                    return house_code;
                }
                public int getBlueprint_bedroom_num() {
                    return blueprint_bedroom_num;
                }
                public int getBlueprint_hall_num() {
                    return blueprint_hall_num;
                }
                public double getArea() {
                    return area;
                }
                public String getOrientation() {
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
                public String getDesc() {
                    return desc;
                }
            }

        }
    }

    /**
     * Trend section: title, description, rows of title and count, a link for more, and a price
     * trend typed as CommunityHouseBean.CommunityMarketEntity from another package.
     */
    public static class TrendBean implements Serializable {
        private String title;
        /**
         * The same ListBean type also fills the rows of the price section's sell and sold entries.
         */
        private List<ListBean> list;
        private String desc;
        private HostMainBean.TrendBean.More_urlBean more_url;
        private CommunityHouseBean.CommunityMarketEntity priceTrend;

        public String getTitle() {
            return title;
        }
        public List<ListBean> getList() {
            return list;
        }
        public String getDesc() {
            return desc;
        }
        public HostMainBean.TrendBean.More_urlBean getMore_url() {
            return more_url;
        }
        public CommunityHouseBean.CommunityMarketEntity getPriceTrend() {
            return priceTrend;
        }

        /**
         * Link pair of titleX and detail_url; the getter keeps the X, as getTitleX.
         */
        public static class More_urlBean implements Serializable {
            private String titleX;
            private String detail_url;

            public String getTitleX() {
                return titleX;
            }
            public String getDetail_url() {
                return detail_url;
            }
        }

        /**
         * Row of a title and a count; count is a String, so callers show it as given or parse it
         * themselves.
         */
        public static class ListBean implements Serializable {
            private String title;
            private String count;

            public String getTitle() {
                return title;
            }
            public String getCount() {
                return count;
            }
        }
    }

    /**
     * Service section whose banner and list both hold BannerBean items of title, subtitle and
     * picture URL.
     */
    public static class SellServiceBean implements Serializable {
        private List<BannerBean> banner;
        private List<BannerBean> list;

        public List<BannerBean> getBanner() {
            return banner;
        }
        public List<BannerBean> getList() {
            return list;
        }

        public static class BannerBean implements Serializable {
            private String title;
            private String subTitle;
            private String picUrl;

            public String getTitle() {
                return title;
            }
            public String getSubTitle() {
                return subTitle;
            }
            public String getPicUrl() {
                return picUrl;
            }
        }
    }

    /**
     * Migration block whose names mix camelCase and snake_case; each getter follows its own
     * field's style, as getSub_title and getTitle_desc show.
     */
    public static class MigrateBean implements Serializable {
        private String title;
        private String mainTitle;
        private String sub_title;
        private String title_desc;
        private String picUrl;
        private String detailUrl;

        public String getTitle() {
            return title;
        }
        public String getMainTitle() {
            return mainTitle;
        }
        public String getSub_title() {
            return sub_title;
        }
        public String getTitle_desc() {
            return title_desc;
        }
        public String getPicUrl() {
            return picUrl;
        }
        public String getDetailUrl() {
            return detailUrl;
        }
    }

    /**
     * One picture-with-title item plus a detail URL.
     */
    public static class ImgTxtBean implements Serializable {
        private String picUrl;
        private String title;
        private String detailUrl;

        public String getPicUrl() {
            return picUrl;
        }
        public String getTitle() {
            return title;
        }
        public String getDetailUrl() {
            return detailUrl;
        }
    }

    /**
     * Name and id of one community in wantCommunity.
     */
    public static class WantCommunityBean implements Serializable {
        private String communityName;
        private String communityId;

        public String getCommunityName() {
            return communityName;
        }
        public String getCommunityId() {
            return communityId;
        }
    }

    /**
     * Strategy section: title and subtitle, a list of strategy cards, a list of articles, and
     * articleListMore, which is a single string rather than a list.
     */
    public static class SellStrategyBean implements Serializable {
        private String title;
        private String subTitle;
        private List<StrategyBean> strategy;
        private List<ArticleListBean> articleList;
        private String articleListMore;

        public String getTitle() {
            return title;
        }
        public String getSubTitle() {
            return subTitle;
        }
        public List<StrategyBean> getStrategy() {
            return strategy;
        }
        public List<ArticleListBean> getArticleList() {
            return articleList;
        }
        public String getArticleListMore() {
            return articleListMore;
        }

        /**
         * One strategy card: title, description, image URL and action URL.
         */
        public static class StrategyBean implements Serializable {
            private String title;
            private String desc;
            private String imageUrl;
            private String actionUrl;

            public String getTitle() {
                return title;
            }
            public String getDesc() {
                return desc;
            }
            public String getImageUrl() {
                return imageUrl;
            }
            public String getActionUrl() {
                return actionUrl;
            }
        }

        /**
         * One article: title, tag, an int read count that defaults to 0, a descTime string that is
         * not parsed here, and an action URL.
         */
        public static class ArticleListBean implements Serializable {
            private String title;
            private String tag;
            private int readCount;
            private String descTime;
            private String actionUrl;

            public String getTitle() {
                return title;
            }
            public String getTag() {
                return tag;
            }
            public int getReadCount() {
                return readCount;
            }
            public String getDescTime() {
                return descTime;
            }
            public String getActionUrl() {
                return actionUrl;
            }
        }
    }
}
