package com.torneza.android.host.model;

public class ExpireCommunityBean implements java.io.Serializable {

    public static class GroupListBean implements java.io.Serializable {
        private java.util.Collection list;
        private java.lang.String title;

        public java.util.Collection getList() {
            return list;
        }
        public java.lang.String getTitle() {
            return title;
        }
    }
}
