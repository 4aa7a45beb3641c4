package com.torneza.android.host.model;

import java.io.Serializable;
import java.util.Collection;

public class ExpireCommunityBean implements Serializable {

    public static class GroupListBean implements Serializable {
        private Collection list;
        private String title;

        public Collection getList() {
            return list;
        }
        public String getTitle() {
            return title;
        }
    }
}
