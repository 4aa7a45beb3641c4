/*
 * Holds one question-and-answer item: ids, answer count, question title and description, answer
 * abstract and a type string.
 */
package com.torneza.bean;

public class Wenda {

    public long article_id;
    public long answer_id;
    public int answer_count;
    public String latest_answer_time;// 二周前
    public String question_title;
    public String question_description;
    public String answer_abstract;
    public String type;// on_answer_insert 新回到

    /**
     * Known values for type; compare with equals, since type is a plain String.
     */
    public static final String TYPE_ASK = "on_answer_insert";
    public static final String TYPE_CONCERN = "on_answer_insert_concern";
    public static final String TYPE_EXTRA_PASS = "on_extra_answer_pass";

}
