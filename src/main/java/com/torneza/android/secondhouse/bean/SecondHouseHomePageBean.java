/*
 * Serializable model for a home page payload, made of a banner block, a list of entry buttons,
 * recommended house entries and search shortcuts. The nested types are static, so serializing one
 * of them never pulls in an outer instance.
 */
package com.torneza.android.secondhouse.bean;

import com.torneza.bean.HouseListBean;

import java.io.Serializable;
import java.util.List;

public class SecondHouseHomePageBean implements Serializable {
    /**
     * A fixed version id lets a stored instance still be read after compatible edits to the class.
     */
    private static final long serialVersionUID = 3603150472159717252L;
    public BannerBean banner;
    public List<FindHouseBean> find_house;
    public List<HouseListBean> recommond_data;
    public List<SearchListBean> search_list;

    public static class BannerBean implements Serializable {
        public List<TopBannersBean> top_banners;
        /**
         * The latest banners reuse the top banner type, and their heading sits in the field that
         * follows.
         */
        public List<TopBannersBean> latest_banner;
        public String lasest_banner_title;
    }

    public static class FindHouseBean implements Serializable {
        public String icon;
        public String title;
        public String action_url;
    }

    public static class SearchListBean implements Serializable {
        public String title;
        public String action_url;
    }
}
