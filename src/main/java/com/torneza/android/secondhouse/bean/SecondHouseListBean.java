/*
 * Listing result that extends CountListBean typed to HouseListBean, and adds a recommendation
 * list, two int flags, a community filter, an agent, a card and a subscribe value.
 */
package com.torneza.android.secondhouse.bean;

import com.torneza.android.tradedhouse.model.AgentBean;
import com.torneza.bean.ApiBean.CountListBean;
import com.torneza.bean.HouseListBean;

import java.util.List;

public class SecondHouseListBean extends CountListBean<HouseListBean> {
    public List<HouseListBean> recommend;
    public int house_too_few;
    public CommuntiyFilters community_filter;
    public AgentBean agent;
    /**
     * Carries the same Alading card type, including its follow flag and colour tags.
     */
    public Alading app_aladin;
    public int subscribe;

    /** The community filter offered above the list: its label, type and options. */
    public static class CommuntiyFilters {
        public String name;
        public String type;
        /**
         * Each option is a key and name pair held in the nested bean below.
         */
        public List<CommunityOptionsBean> options;
    }

    public static class CommunityOptionsBean {
        public String key;
        public String name;
    }
}
