package com.torneza.android.homepage.model;

public class ColumnListBean implements java.io.Serializable {
    private java.util.ArrayList<java.lang.Object> list;

    public java.util.ArrayList<java.lang.Object> getList() {
        return list;
    }
    public void setList(java.util.ArrayList<java.lang.Object> p0) {
        this.list = p0;
    }

    public static class ColumnBean implements java.io.Serializable {
        private java.lang.String lmName;
        private java.lang.String title;
        private java.lang.String followCount;
        private int isSubscribe;
        private java.lang.String headPic;

        public java.lang.String getLmName() {
            return lmName;
        }
        public java.lang.String getTitle() {
            return title;
        }
        public java.lang.String getFollowCount() {
            return followCount;
        }
        public int getIsSubscribe() {
            return isSubscribe;
        }
        public java.lang.String getHeadPic() {
            return headPic;
        }
    }
}
