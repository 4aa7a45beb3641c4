package com.torneza.android.secondhouse.bean;

public class HouseSeeRecordPageBean implements java.io.Serializable {

    public static class SeeRecordListEntity implements java.io.Serializable {
        public java.lang.String agent_name;
        public java.lang.String photo_url;
        public java.lang.String agent_ucid;
        public int online_status;
        public java.lang.String agent_mobile;
        public int agent_code;
        private java.lang.String agent_phone;
        private java.lang.String see_timestamp;

        public java.lang.String getAgent_ucid() {
            return agent_ucid;
        }
        public java.lang.String getAgent_mobile() {
            return agent_mobile;
        }
        public java.lang.String getAgent_phone() {
            return agent_phone;
        }
        public java.lang.String getSee_timestamp() {
            return see_timestamp;
        }
        public java.lang.String getAgent_name() {
            return agent_name;
        }
        public int getOnline_status() {
            return online_status;
        }
    }
}
