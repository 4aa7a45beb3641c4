/*
 * Holds the hot-article section of CommunityDetailFirstPartBean, its article field: a section
 * name, an int more-data flag and ArticlesItemBean items. Unlike AllArticlesBean it has no total
 * count, only the flag.
 */
package com.torneza.android.community.model;

import java.util.List;

public class HotArticleBean {
    private String name;
    private int has_more_data;
    private List<ArticlesItemBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHas_more_data() {
        return has_more_data;
    }

    public void setHas_more_data(int has_more_data) {
        this.has_more_data = has_more_data;
    }

    public List<ArticlesItemBean> getList() {
        return list;
    }

    public void setList(List<ArticlesItemBean> list) {
        this.list = list;
    }
}
