package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class AgentListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public static class MyAgentBean implements Serializable {
        private static final long serialVersionUID = 1L;
        public String agent_level;
        public String name;
        public String photo_url;
        public String score_desc;
        public String shop_name;
        public List<String> tags_name;
        public String user_tags_desc;

        public void getAgent_level() {
        }

        public void getName() {
        }

        public Object getPhoto_url() {
            return photo_url;
        }

        public void getScore_desc() {
        }

        public void getShop_name() {
        }

        public List<String> getTags_name() {
            return tags_name;
        }

        public void getUrl() {
        }

        public void getUser_tags_desc() {
        }
    }
}
