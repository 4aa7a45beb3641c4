package com.torneza.android.integralmall;

public class InviteFriendListData implements java.io.Serializable {
    public java.util.List<java.lang.String> list;
    public boolean has_more_data;


    public static class InviteFriendBean implements java.io.Serializable {
        private java.lang.String friendNameText;
        private java.lang.String statusText;
        private int statusColor;
        private java.lang.String foundationText;
        private int foundationColor;

        public java.lang.String getFriendNameText() {
            return friendNameText;
        }
        public java.lang.String getStatusText() {
            return statusText;
        }
        public int getStatusColor() {
            return statusColor;
        }
        public java.lang.String getFoundationText() {
            return foundationText;
        }
        public int getFoundationColor() {
            return foundationColor;
        }
    }
}
