/*
 * Holds one page of a community's article list, as NetApiService.getArticlesList returns it inside
 * BaseResultDataInfo: a total count, a more-data flag and the article items.
 */
package com.torneza.android.community.model;

import java.util.List;

public class AllArticlesBean {
    /**
     * 文章总数
     */
    private int total_count;
    /**
     * 是否还有更多文章
     */
    private int has_more_data;
    private List<ArticlesItemBean> list;

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * The flag stays a raw int, and nothing here turns it into a boolean, so callers decide which
     * values mean more pages remain.
     */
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
