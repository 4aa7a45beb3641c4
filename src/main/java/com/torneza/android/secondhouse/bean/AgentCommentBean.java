package com.torneza.android.secondhouse.bean;

public class AgentCommentBean implements java.io.Serializable {

    public static class ListEntity implements java.io.Serializable {
        private java.lang.String agent_photo_url;
        private java.lang.String agent_name;
        private int total_see_count;
        private java.lang.String last_see_date;
        private java.lang.String comment;
        private int total_userful_count;
        private int is_useful;
        private java.lang.String agent_ucid;
        private int online_status;
        private java.lang.String agent_phone;
        private java.lang.String agent_id;
        private java.lang.String m_url;

        public java.lang.String getAgent_photo_url() {
            return agent_photo_url;
        }
        public java.lang.String getAgent_name() {
            return agent_name;
        }
        public int getTotal_see_count() {
            return total_see_count;
        }
        public java.lang.String getLast_see_date() {
            return last_see_date;
        }
        public java.lang.String getComment() {
            return comment;
        }
        public int getTotal_userful_count() {
            return total_userful_count;
        }
        public int getIs_useful() {
            return is_useful;
        }
        public java.lang.String getAgent_ucid() {
            return agent_ucid;
        }
        public int getOnline_status() {
            return online_status;
        }
        public java.lang.String getAgent_phone() {
            return agent_phone;
        }
        public java.lang.String getAgent_id() {
            return agent_id;
        }
        public java.lang.String getM_url() {
            return m_url;
        }
        public void setIs_useful(int p0) {
            this.is_useful = p0;
        }
        public void setTotal_userful_count(int p0) {
            this.total_userful_count = p0;
        }
    }
}
