/*
 * Gson model for one question entry in a user's question-and-answer list. It holds the title, an
 * answer abstract, an article id, the latest answer time as text, and the answer count.
 */
package com.torneza.android.account.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 我的问答
 * 
 */
public class MyQuestionBean implements Serializable {

    @Expose
    private String question_title;
    @Expose
    private String answer_abstract;
    @Expose
    private String article_id;
    @Expose
    private String latest_answer_time;
    @Expose
    private int answer_count;

    public String getQuestion_title() {
        return question_title;
    }

    public String getAnswer_abstract() {
        return answer_abstract;
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getLatest_answer_time() {
        return latest_answer_time;
    }

    public int getAnswer_count() {
        return answer_count;
    }
}
