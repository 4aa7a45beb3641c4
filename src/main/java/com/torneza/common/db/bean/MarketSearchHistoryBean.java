package com.torneza.common.db.bean;

import com.torneza.bean.SearchCommunitySuggestItem;
import java.io.Serializable;

public class MarketSearchHistoryBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String bizcircleId;
    public String cityId;
    public String communityId;
    public String districtId;
    public String keyword;

    public MarketSearchHistoryBean(SearchCommunitySuggestItem p0) {
    }

    public MarketSearchHistoryBean() {
    }

    public MarketSearchHistoryBean(String p0) {
    }
}
