/*
 * Serializable record of one valuation: the entered values stored as strings, plus the request
 * object and the tags that go with it.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 单个估价bean
 */
public class HouseEvaluationHistory implements Serializable {
    public String historyCommunityName;
    public String historyBuldingType;
    public String historyBuldingYear;
    public String historyBuldingNum;
    public String historyHouseType;
    public String historyHouseArea;
    public String historyHouseOrieation;
    public String historyHouseFloor;
    public String historyHouseTotalFloor;
    public EvaluationInfoRequestInfo requestInfo;// 提交数据服务器结构
    public ArrayList<TagItem> historyTags;

    /**
     * Starts with an empty request object and an empty tag list, so both can be filled without
     * null checks; the string fields stay null until set.
     */
    public HouseEvaluationHistory() {
        requestInfo = new EvaluationInfoRequestInfo();
        historyTags = new ArrayList<>();
    }
}
