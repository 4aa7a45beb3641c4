package com.torneza.bean.ApiBean;

import com.torneza.bean.HostAgentInfo;
import com.torneza.bean.HostHouseDetailInfo;
import com.torneza.bean.HostHouseNoShowReasonKindList;

import java.io.Serializable;
import java.util.List;

/**
 * Aggregates the agent, house, event, status, banner, hot, similar, reason and price sections. Any
 * section never set stays null, so check each before use.
 */
public class HostManageHouseDetailBean implements Serializable {

    public HostAgentInfo agent_info;//经纪人信息
    public HostHouseDetailInfo house_info; //房源信息
    public EventInfo event_info; //事件信息
    public StatusInfo status_info;
    public String week_report_list_url;
    public List<HostManageHouseDetailBean$BannerBean> banner; //轮播图
    public HotInfo hot_info; //热度信息
    public SimilarInfo similar_info; //小区相似楼盘
    public ReasonCard reason_card;

    public OtherReasonCard other_reason_card;

    public SimilarSellBean similar_sell;
    public SimilarSoldBean similar_sold;
    public HousePrice house_price;

    /** The latest events on the house: the first three texts and the total count. */
    public static class EventInfo implements Serializable {
        public int count;
        public String[] top_three;
    }

    /** The house's listing status. */
    public static class StatusInfo implements Serializable {
    }

    /** Heat of the house: browse, follow and showing counts, and how many nearby houses are hotter. */
    public static class HotInfo implements Serializable {
        public int browse_count;
        public String browse_count_type;
        public int follow_count;
        public String follow_count_type;
        public int see_count;
        public String see_count_type;
        public int is_exposure;
        public int more_hot_around;
    }

    /** Similar houses in the same community. */
    public static class SimilarInfo implements Serializable {
    }

    /** Why the house is not shown, by kind. */
    public static class ReasonCard implements Serializable {
        public String title;
        public List<HostHouseNoShowReasonKindList> list;
    }

    /** A card for other reasons, with a link. */
    public static class OtherReasonCard implements Serializable {
        public String title;
        public String sub_title;
        public String pic_url;
        public String action_url;
    }

    /** Similar houses for sale, in the community and around it. */
    public static class SimilarSellBean implements Serializable {
        public List<SellHouseBean> present_sell_house;
        public String present_sell_house_more;
        public List<SellHouseBean> around_sell_house;
        public String around_sell_house_more;

        public static class SellHouseBean implements Serializable {
            public String house_code;
            public String title;
            public String community_name;
            public String cover_pic;
            public String price;
            public String unit_price;
            public String tag;
            public String action_url;
        }
    }

    /** Similar houses sold, in the community and around it. */
    public static class SimilarSoldBean implements Serializable {
        public List<SellHouseBean> present_sold_house;
        public String present_sold_house_more;
        public List<SellHouseBean> around_sold_house;
        public String around_sold_house_more;

        public static class SellHouseBean implements Serializable {
            public String title;
            public String community_name;
            public String price;
            public String unit_price;
            public String sign_date;
            public String action_url;
        }
    }

    /** The owner's price against similar houses for sale and sold (unit prices; 0 when unknown). */
    public static class HousePrice implements Serializable {
        public int similar_house_sell_price;
        public int similar_house_sold_price;
        public int price_type;
        public String sum_price_high;
        public String sum_price_low;
    }
}
