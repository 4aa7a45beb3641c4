package com.torneza.android.homepage.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ColumnListBean implements Serializable {
    private ArrayList<ColumnBean> list;

    public ArrayList<ColumnBean> getList() {
        return list;
    }
    public void setList(ArrayList<ColumnBean> list) {
        this.list = list;
    }

    public static class ColumnBean implements Serializable {
        private String lmName;
        private String title;
        private String followCount;
        private int isSubscribe;
        private String headPic;

        public String getLmName() {
            return lmName;
        }
        public String getTitle() {
            return title;
        }
        public String getFollowCount() {
            return followCount;
        }
        public int getIsSubscribe() {
            return isSubscribe;
        }
        public String getHeadPic() {
            return headPic;
        }
    }
}
