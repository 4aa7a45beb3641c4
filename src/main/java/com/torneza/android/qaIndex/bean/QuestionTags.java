package com.torneza.android.qaIndex.bean;

public class QuestionTags implements java.io.Serializable {
    private java.util.List<java.lang.String> tags;

    public java.util.List<java.lang.String> getTags() {
        return tags;
    }

    public static class QuestionTag implements java.io.Serializable {
        public boolean selected;
        private java.lang.String id;
        private java.lang.String content;

        public java.lang.String getId() {
            return id;
        }
        public java.lang.String getContent() {
            return content;
        }
    }
}
