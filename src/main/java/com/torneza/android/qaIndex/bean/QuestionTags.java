/*
 * Holds the question tags as a list; each tag has an id, a content text and a public selected flag
 * that callers set directly. Nothing here fills the list.
 */
package com.torneza.android.qaIndex.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionTags implements Serializable {
    private List<QuestionTag> tags;

    public List<QuestionTag> getTags() {
        return tags;
    }

    public static class QuestionTag implements Serializable {
        public boolean selected;
        private String id;
        private String content;

        public String getId() {
            return id;
        }
        public String getContent() {
            return content;
        }
    }
}
