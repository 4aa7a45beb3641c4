package com.torneza.android.secondhouse.bean.newbean;

public class HouseIntrBean implements java.io.Serializable {
    private java.lang.String name;
    private com.torneza.android.secondhouse.bean.newbean.HouseIntrBean.IntrBean intr;
    private com.torneza.android.secondhouse.bean.newbean.HouseIntrBean.YezhuCommentBean yezhu_comment;
    private com.torneza.android.secondhouse.bean.newbean.HouseIntrBean.AgentDaikanCommentBean agent_daikan_comment;
    private java.lang.String action_url;

    public java.lang.String getName() {
        return name;
    }
    public com.torneza.android.secondhouse.bean.newbean.HouseIntrBean.IntrBean getIntr() {
        return intr;
    }
    public com.torneza.android.secondhouse.bean.newbean.HouseIntrBean.YezhuCommentBean getYezhu_comment() {
        return yezhu_comment;
    }
    public com.torneza.android.secondhouse.bean.newbean.HouseIntrBean.AgentDaikanCommentBean getAgent_daikan_comment() {
        return agent_daikan_comment;
    }
    public java.lang.String getAction_url() {
        return action_url;
    }

    public static class IntrBean implements java.io.Serializable {
        private java.lang.String content;
        private java.lang.String action_url;

        public java.lang.String getContent() {
            return content;
        }
        public java.lang.String getAction_url() {
            return action_url;
        }
    }

    public static class YezhuCommentBean implements java.io.Serializable {
        private java.lang.String name;
        private java.lang.String update_date;
        private java.lang.String desc;
        private java.lang.String photo_url;
        private java.util.Collection picture_list;
        private java.lang.String action_url;

        public java.lang.String getName() {
            return name;
        }
        public java.lang.String getUpdate_date() {
            return update_date;
        }
        public java.lang.String getDesc() {
            return desc;
        }
        public java.lang.String getPhoto_url() {
            return photo_url;
        }
        public java.util.Collection getPicture_list() {
            return picture_list;
        }
        public java.lang.String getAction_url() {
            return action_url;
        }
    }

    public static class AgentDaikanCommentBean implements java.io.Serializable {
        private java.lang.String last_see_date;
        private java.lang.String name;
        private java.lang.String comment;
        private java.lang.String photo_url;
        private java.lang.String action_url;

        public java.lang.String getLast_see_date() {
            return last_see_date;
        }
        public java.lang.String getName() {
            return name;
        }
        public java.lang.String getComment() {
            return comment;
        }
        public java.lang.String getPhoto_url() {
            return photo_url;
        }
        public java.lang.String getAction_url() {
            return action_url;
        }
    }
}
