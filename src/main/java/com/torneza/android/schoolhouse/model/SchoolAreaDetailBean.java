/*
 * Holds a school area's detail payload behind getters: an image, comments, one primary and one
 * middle school as single strings, a ranking, agents, a name, a link and a StatsBean. Nothing
 * shown writes these fields, so any absent object field stays null.
 */
package com.torneza.android.schoolhouse.model;

import java.io.Serializable;
import java.util.List;

public class SchoolAreaDetailBean implements Serializable {
    private String img_url;
    private List<CommentsBean> comments;
    private String primary_school;
    private String middle_school;
    /**
     * Kept as text; nothing here parses it into a number.
     */
    private String ranking;
    private BodBean bod;
    private List<AgentsBean> agents;
    private String area_name;
    private String m_url;
    private SchoolAreaDetailBean.StatsBean stats;

    public String getImg_url() {
        return img_url;
    }
    public List<CommentsBean> getComments() {
        return comments;
    }
    public String getPrimary_school() {
        return primary_school;
    }
    public String getMiddle_school() {
        return middle_school;
    }
    public String getRanking() {
        return ranking;
    }
    public BodBean getBod() {
        return bod;
    }
    public List<AgentsBean> getAgents() {
        return agents;
    }
    public String getArea_name() {
        return area_name;
    }
    public String getM_url() {
        return m_url;
    }
    public SchoolAreaDetailBean.StatsBean getStats() {
        return stats;
    }

    public static class StatsBean implements Serializable {
        /**
         * A primitive, so an absent count reads as 0. The minimum below is text, so an absent
         * minimum reads as null.
         */
        private int primary_community_count;
        private String primary_total_min;

        public int getPrimary_community_count() {
            return primary_community_count;
        }
        public String getPrimary_total_min() {
            return primary_total_min;
        }
    }
}
