/*
 * One saved search entry: an int _id, city, content, entry, keyword and key_word strings, an int
 * type, and slots for a NewHouseSearchTagBean and a SecondHandHosueListRequest.
 */
package com.torneza.bean;

import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;
import java.io.Serializable;
import newhouse.model.bean.NewHouseSearchTagBean;

public class SearchHouseHistory implements Serializable {
    private static final long serialVersionUID = 1L;
    public int _id;
    public String city;
    public String content;
    public String entry;
    public String key_word;
    public String keyword;
    public NewHouseSearchTagBean newHouseSearchTagBeans;
    public SecondHandHosueListRequest secondHouseConditionsHistory;
    /**
     * Starts at 0L rather than null, so unboxing a new instance's time gives 0 instead of
     * throwing.
     */
    public Long time = 0L;
    public int type;
}
