/*
 * Serializable two-level grouping of community entries: an outer list of titled groups, each
 * holding its own list of DefaultCommunityBean items.
 */
package com.torneza.android.host.model;

import java.util.List;
import java.io.Serializable;
import java.util.Collection;

public class ExpireCommunityBean implements Serializable {
    private List<GroupListBean> list;

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<GroupListBean> getList() {
        return list;
    }


    public static class GroupListBean implements Serializable {
        private List<DefaultCommunityBean> list;
        private String title;

        public List<DefaultCommunityBean> getList() {
            return list;
        }
        public String getTitle() {
            return title;
        }
    }
}
