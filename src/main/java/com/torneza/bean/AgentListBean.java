/*
 * Wraps a list of MyAgentBean rows, each holding an agent's display strings, tag names and a url.
 * getList and every inner getter return the stored field itself.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class AgentListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<MyAgentBean> list;

    public List<MyAgentBean> getList() {
        return list;
    }

    /**
     * All fields are strings or a string list and default to null. tags_name and user_tags_desc
     * are set separately; neither is derived from the other.
     */
    public static class MyAgentBean implements Serializable {
        private static final long serialVersionUID = 1L;
        public String agent_level;
        public String name;
        public String photo_url;
        public String score_desc;
        public String shop_name;
        public List<String> tags_name;
        public String user_tags_desc;
        public String url;

        public String getAgent_level() {
            return agent_level;
        }

        public String getName() {
            return name;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public String getScore_desc() {
            return score_desc;
        }

        public String getShop_name() {
            return shop_name;
        }

        /**
         * Returns the stored list itself, so edits made through it change this bean.
         */
        public List<String> getTags_name() {
            return tags_name;
        }

        public String getUrl() {
            return url;
        }

        public String getUser_tags_desc() {
            return user_tags_desc;
        }
    }
}
