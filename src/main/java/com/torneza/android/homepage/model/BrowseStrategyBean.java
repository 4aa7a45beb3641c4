/*
 * Holds a titled list of strategy entries, each with an id, a community name, a link, a type and a
 * head picture. Being Serializable, the whole bean can be serialized as one object.
 */
package com.torneza.android.homepage.model;

import java.io.Serializable;
import java.util.List;

public class BrowseStrategyBean implements Serializable {
    private String title;
    /**
     * The list has no setter, so it stays null until deserialization fills it.
     */
    private List<StrategyBean> list;

    public String getTitle() {
        return title;
    }
    public List<StrategyBean> getList() {
        return list;
    }

    public static class StrategyBean implements Serializable {
        private int id;
        private String communityName;
        /**
         * Its accessors are named getMUrl and setMUrl.
         */
        private String mUrl;
        private int type;
        /**
         * Unlike the other entry fields, headPic has a getter but no setter.
         */
        private String headPic;

        public void setId(int id) {
            this.id = id;
        }
        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }
        public void setMUrl(String mUrl) {
            this.mUrl = mUrl;
        }
        public void setType(int type) {
            this.type = type;
        }
        public int getId() {
            return id;
        }
        public String getCommunityName() {
            return communityName;
        }
        public String getMUrl() {
            return mUrl;
        }
        public String getHeadPic() {
            return headPic;
        }
        public int getType() {
            return type;
        }
    }
}
