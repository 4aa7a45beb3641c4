package com.torneza.android.contentguide.model;

import java.io.Serializable;
import java.util.List;

public interface ContentIndexBean {
    String getAll_lm_url();

    public static class MyFollowCommunity {
        public String getTotal_count() {
            return null;
        }
        public List<ContentIndexBean.MyFollowCommunity.CommunityListBean> getList() {
            return null;
        }

        public interface CommunityListBean {
            String getCommunity_name();
            String getDistrict_name();
            String getBizcircle_name();
            String getFollow_count();
            String getCommunity_id();
            String getSchema();
        }
    }

    public static class IconsBean implements Serializable {
        private List<ContentIndexBean.IconsBean.ChanelListBean> list;

        public List<ContentIndexBean.IconsBean.ChanelListBean> getList() {
            return list;
        }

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
