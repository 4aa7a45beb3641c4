/*
 * Holds a titled list of same-community deals, with a link and a more_desc label.
 */
package com.torneza.android.secondhouse.bean.newbean;

import java.io.Serializable;
import java.util.List;

public class SameCommunityDealBean implements Serializable {
    private String action_url;
    private String name;
    private String more_desc;
    private List<SameCommunityDealBean.GetBean> list;

    public String getAction_url() {
        return action_url;
    }
    public String getName() {
        return name;
    }
    public String getMore_desc() {
        return more_desc;
    }
    public List<SameCommunityDealBean.GetBean> getList() {
        return list;
    }

    public static class GetBean implements Serializable {
        private String house_code;
        /**
         * title, sign_date, price and unit_price are public strings without getters and are read
         * directly. The prices stay text, so no arithmetic happens here.
         */
        public String title;
        public String sign_date;
        public String price;
        public String unit_price;

        public String getHouse_code() {
            return house_code;
        }
    }
}
