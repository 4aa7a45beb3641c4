package com.torneza.bean;

/** The community list's request: the house list filters its filter bar sets, and the search's own flags. */
public class CommunityListRequestInfo extends HouseListRequestInfo {
    private static final long serialVersionUID = 1L;

    public void initNullAnalysis() {
    }
}
