package com.torneza.android.contentguide.model;

public interface ContentIndexBean {
    java.lang.String getAll_lm_url();

    public static class MyFollowCommunity {
        public java.lang.String getTotal_count() {
            return null;
        }
        public java.util.List<com.torneza.android.contentguide.model.ContentIndexBean.MyFollowCommunity.CommunityListBean> getList() {
            return null;
        }

        public interface CommunityListBean {
            java.lang.String getCommunity_name();
            java.lang.String getDistrict_name();
            java.lang.String getBizcircle_name();
            java.lang.String getFollow_count();
            java.lang.String getCommunity_id();
            java.lang.String getSchema();
        }
    }

    public static class IconsBean implements java.io.Serializable {
        private java.util.List<com.torneza.android.contentguide.model.ContentIndexBean.IconsBean.ChanelListBean> list;

        public java.util.List<com.torneza.android.contentguide.model.ContentIndexBean.IconsBean.ChanelListBean> getList() {
            return list;
        }

        public static class ChanelListBean implements java.io.Serializable {
            private java.lang.String image_url;
            private java.lang.String title;
            private java.lang.String action_url;

            public java.lang.String getImage_url() {
                return image_url;
            }
            public java.lang.String getTitle() {
                return title;
            }
            public java.lang.String getAction_url() {
                return action_url;
            }
        }
    }
}
