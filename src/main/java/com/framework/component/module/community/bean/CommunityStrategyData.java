/*
 * A read-only Serializable record for one community guide entry: a question and answer under a
 * catalog label, with ids and a page URL. Only getters exist, so nothing in this class sets the
 * fields.
 */
package com.framework.component.module.community.bean;

import java.io.Serializable;

public class CommunityStrategyData implements Serializable {
    private String catalogName;  // 标签名称
    private String question;  // 问题
    private String answer;  // 答案
    private int id;  // id
    /**
     * Held as a long, while CommunityListInfo holds the community number as a String.
     */
    private long propertyNo; // 小区id
    private String catalogCode; // 标签编码
    private String wapUrl;


    public String getCatalogName() {
        return catalogName;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }


    public int getId() {
        return id;
    }

    public long getPropertyNo() {
        return propertyNo;
    }

    public String getCatalogCode() {
        return catalogCode;
    }

    public String getWapUrl() {
        return wapUrl;
    }



}
