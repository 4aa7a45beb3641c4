/*
 * Serializable holders for the content guide's home data, all read through getters only. The top
 * bean points to the icon list and to the followed-community block, and each of these holds a
 * nested item list. Counts are kept as Strings, so callers must parse them before comparing or
 * adding.
 */
package com.torneza.android.contentguide.model;

import java.io.Serializable;
import java.util.List;

/** The content guide's home: the link to all columns, the channel icons and the communities the user follows. */
public class ContentIndexBean implements Serializable {
    /**
     * Link to the full column list; null if never set.
     */
    private String all_lm_url;
    private ContentIndexBean.IconsBean icons;
    private ContentIndexBean.MyFollowCommunity my_follow_community;

    public String getAll_lm_url() {
        return all_lm_url;
    }

    public ContentIndexBean.IconsBean getIcons() {
        return icons;
    }

    public ContentIndexBean.MyFollowCommunity getMy_follow_community() {
        return my_follow_community;
    }

    public static class MyFollowCommunity implements Serializable {
        /**
         * Total number followed, held as a String: null or non-numeric text fails when parsed.
         */
        private String total_count;
        /**
         * One entry per followed community; may be null, and its size need not equal total_count,
         * since the two are set separately.
         */
        private List<ContentIndexBean.MyFollowCommunity.CommunityListBean> list;

        public String getTotal_count() {
            return total_count;
        }
        public List<ContentIndexBean.MyFollowCommunity.CommunityListBean> getList() {
            return list;
        }

        public static class CommunityListBean implements Serializable {
            private String community_name;
            private String district_name;
            private String bizcircle_name;
            private String follow_count;
            private String community_id;
            /**
             * Link opened for this community; like action_url below, it is a plain String that
             * nothing here checks.
             */
            private String schema;

            public String getCommunity_name() {
                return community_name;
            }
            public String getDistrict_name() {
                return district_name;
            }
            public String getBizcircle_name() {
                return bizcircle_name;
            }
            public String getFollow_count() {
                return follow_count;
            }
            public String getCommunity_id() {
                return community_id;
            }
            public String getSchema() {
                return schema;
            }
        }
    }

    public static class IconsBean implements Serializable {
        /**
         * Icon entries; GuideTopCardView adds its function view only when both the IconsBean and
         * this list are non-null.
         */
        private List<ContentIndexBean.IconsBean.ChanelListBean> list;

        public List<ContentIndexBean.IconsBean.ChanelListBean> getList() {
            return list;
        }

        /**
         * One channel icon: its image, its label and the link it opens.
         */
        public static class ChanelListBean implements Serializable {
            private String image_url;
            private String title;
            private String action_url;

            public String getImage_url() {
                return image_url;
            }
            public String getTitle() {
                return title;
            }
            public String getAction_url() {
                return action_url;
            }
        }
    }
}
