/*
 * Groups a house's introduction sections under one name: intro text, a yezhu_comment with
 * pictures, and an agent_daikan_comment. Each section carries its own action_url besides the
 * top-level one. Any section may be null independently, so callers check each before binding it.
 * All fields are read-only.
 */
package com.torneza.android.secondhouse.bean.newbean;

import java.io.Serializable;
import java.util.List;

public class HouseIntrBean implements Serializable {
    private String name;
    private HouseIntrBean.IntrBean intr;
    private HouseIntrBean.YezhuCommentBean yezhu_comment;
    private HouseIntrBean.AgentDaikanCommentBean agent_daikan_comment;
    /**
     * This top-level link is separate from the ones inside the sections; reading it does not give
     * the others.
     */
    private String action_url;

    public String getName() {
        return name;
    }
    public HouseIntrBean.IntrBean getIntr() {
        return intr;
    }
    public HouseIntrBean.YezhuCommentBean getYezhu_comment() {
        return yezhu_comment;
    }
    public HouseIntrBean.AgentDaikanCommentBean getAgent_daikan_comment() {
        return agent_daikan_comment;
    }
    public String getAction_url() {
        return action_url;
    }

    public static class IntrBean implements Serializable {
        private String content;
        private String action_url;

        public String getContent() {
            return content;
        }
        public String getAction_url() {
            return action_url;
        }
    }

    public static class YezhuCommentBean implements Serializable {
        private String name;
        private String update_date;
        private String desc;
        private String photo_url;
        /**
         * May be null when absent, so code that shows pictures should handle null as well as an
         * empty list.
         */
        private List<String> picture_list;
        private String action_url;

        public String getName() {
            return name;
        }
        public String getUpdate_date() {
            return update_date;
        }
        public String getDesc() {
            return desc;
        }
        public String getPhoto_url() {
            return photo_url;
        }
        public List<String> getPicture_list() {
            return picture_list;
        }
        public String getAction_url() {
            return action_url;
        }
    }

    /**
     * Has last_see_date but no viewing count, unlike AgentCommentBean.ListEntity, which also
     * carries total_see_count.
     */
    public static class AgentDaikanCommentBean implements Serializable {
        private String last_see_date;
        private String name;
        private String comment;
        private String photo_url;
        private String action_url;

        public String getLast_see_date() {
            return last_see_date;
        }
        public String getName() {
            return name;
        }
        public String getComment() {
            return comment;
        }
        public String getPhoto_url() {
            return photo_url;
        }
        public String getAction_url() {
            return action_url;
        }
    }
}
