/*
 * Models the recent-columns answer: the column list and the url of the all-columns page, with JSON
 * keys mapped through Gson's SerializedName. RecentColumnPresenter caches the bean, indexes
 * getList by card position to open or subscribe to a column, and opens getAllLmUrl for the
 * all-columns page.
 */
package com.torneza.android.homepage.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ColumnListBean implements Serializable {
    private ArrayList<ColumnBean> list;
    /** The page of all columns. */
    @SerializedName("all_lm_url")
    private String allLmUrl;

    public ArrayList<ColumnBean> getList() {
        return list;
    }
    /**
     * setList is the only setter on this bean, so the list can be replaced after parsing.
     */
    public void setList(ArrayList<ColumnBean> list) {
        this.list = list;
    }
    public String getAllLmUrl() {
        return allLmUrl;
    }

    /** A column with its latest article, as the feed list names them. */
    public static class ColumnBean implements Serializable {
        /**
         * This id is sent to the subscribe call for the column at the tapped position.
         */
        @SerializedName("lm_id")
        private int lmId;
        @SerializedName("lm_name")
        private String lmName;
        private String title;
        /**
         * Kept as a string rather than a number, so the count is passed through exactly as the
         * server sent it.
         */
        @SerializedName("follow_count")
        private String followCount;
        /**
         * An int flag from the server. RecentColumnPresenter sends the same subscribe call
         * whatever its value, then reloads the list to get the new state.
         */
        @SerializedName("is_subscribe")
        private int isSubscribe;
        @SerializedName("head_pic")
        private String headPic;
        /** The column's page. */
        @SerializedName("lm_list")
        private String lmList;

        public int getLmId() {
            return lmId;
        }
        public String getLmName() {
            return lmName;
        }
        public String getTitle() {
            return title;
        }
        public String getFollowCount() {
            return followCount;
        }
        public int getIsSubscribe() {
            return isSubscribe;
        }
        public String getHeadPic() {
            return headPic;
        }
        public String getLmList() {
            return lmList;
        }
    }
}
