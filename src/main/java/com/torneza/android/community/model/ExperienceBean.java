/*
 * Holds a named list of experience articles, each with a title, summary, head picture and
 * detail_url, all read-only.
 */
package com.torneza.android.community.model;

import java.util.List;
import java.io.Serializable;
import java.util.Collection;

public class ExperienceBean implements Serializable {
    private String name;
    private List<ListEntity> list;

    public String getName() {
        return name;
    }
    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Has the same title, summary and head_pic fields as ArticlesItemBean, plus a detail_url and
     * without a time.
     */
    public static class ListEntity implements Serializable {
        private String title;
        private String summary;
        private String head_pic;
        private String detail_url;

        public String getTitle() {
            return title;
        }
        public String getSummary() {
            return summary;
        }
        public String getHead_pic() {
            return head_pic;
        }
        public String getDetail_url() {
            return detail_url;
        }
    }
}
