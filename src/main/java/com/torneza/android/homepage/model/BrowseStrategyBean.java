package com.torneza.android.homepage.model;

public class BrowseStrategyBean implements java.io.Serializable {

    public static class StrategyBean implements java.io.Serializable {
        private int id;
        private java.lang.String communityName;
        private java.lang.String mUrl;
        private int type;
        private java.lang.String headPic;

        public void setId(int p0) {
            this.id = p0;
        }
        public void setCommunityName(java.lang.String p0) {
            this.communityName = p0;
        }
        public void setMUrl(java.lang.String p0) {
            this.mUrl = p0;
        }
        public void setType(int p0) {
            this.type = p0;
        }
        public int getId() {
            return id;
        }
        public java.lang.String getCommunityName() {
            return communityName;
        }
        public java.lang.String getHeadPic() {
            return headPic;
        }
        public int getType() {
            return type;
        }
    }
}
