package com.torneza.android.community.model;

public class ExperienceBean implements java.io.Serializable {
    private java.lang.String name;
    private java.util.Collection list;

    public java.lang.String getName() {
        return name;
    }
    public java.util.Collection getList() {
        return list;
    }

    public static class ListEntity implements java.io.Serializable {
        private java.lang.String title;
        private java.lang.String summary;
        private java.lang.String head_pic;

        public java.lang.String getTitle() {
            return title;
        }
        public java.lang.String getSummary() {
            return summary;
        }
        public java.lang.String getHead_pic() {
            return head_pic;
        }
    }
}
