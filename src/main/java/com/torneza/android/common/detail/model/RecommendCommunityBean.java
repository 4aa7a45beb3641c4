package com.torneza.android.common.detail.model;

import java.io.Serializable;
import java.util.List;

public class RecommendCommunityBean implements Serializable {
    public String name;
    public List<String> list;

}
