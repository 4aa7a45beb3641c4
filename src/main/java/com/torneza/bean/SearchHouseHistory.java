package com.torneza.bean;

import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;
import java.io.Serializable;

public class SearchHouseHistory implements Serializable {
    private static final long serialVersionUID = 1L;
    public String _id;
    public String key_word;
    public String keyword;
    public String newHouseSearchTagBeans;
    public SecondHandHosueListRequest secondHouseConditionsHistory;
    public String type;
}
