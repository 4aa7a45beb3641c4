/*
 * Describes a strategy entry with an int id, a name, a summary, a detail_url and a list of child
 * entries, each child holding only a name and its own detail_url.
 */
package com.torneza.android.community.model;

import java.io.Serializable;
import java.util.List;

public class CommunityStrategyBean implements Serializable {
    private int id;
    private String name;
    private String summary;
    private List<CommunityStrategyBean.ChildrenEntity> children;
    private String detail_url;

    public int getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public String getSummary() {
        return summary;
    }
    public List<CommunityStrategyBean.ChildrenEntity> getChildren() {
        return children;
    }
    public String getDetail_url() {
        return detail_url;
    }

    /**
     * Children carry no id, no summary and no further children, so the nesting is two levels deep.
     */
    public static class ChildrenEntity implements Serializable {
        private String name;
        private String detail_url;

        public String getName() {
            return name;
        }
        public String getDetail_url() {
            return detail_url;
        }
    }
}
