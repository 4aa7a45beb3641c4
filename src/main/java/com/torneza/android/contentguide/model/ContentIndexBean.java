package com.torneza.android.contentguide.model;

public interface ContentIndexBean {
    java.lang.CharSequence getAll_lm_url();

    public static class MyFollowCommunity {
        public java.lang.CharSequence getTotal_count() {
            return null;
        }
        public java.util.List<com.torneza.android.contentguide.model.ContentIndexBean.MyFollowCommunity.CommunityListBean> getList() {
            return null;
        }

        public interface CommunityListBean {
            java.lang.CharSequence getCommunity_name();
            java.lang.CharSequence getDistrict_name();
            java.lang.CharSequence getBizcircle_name();
            java.lang.CharSequence getFollow_count();
            java.lang.CharSequence getCommunity_id();
            java.lang.String getSchema();
        }
    }

    public static class IconsBean implements java.io.Serializable {
        private java.util.List<java.lang.String> list;

        public java.util.List<java.lang.String> getList() {
            return list;
        }
    }
}
