package com.framework.component.module.house.dynamics;

import java.util.List;

/**
 * A message to an owner about one of the owner's houses.
 */
public class PushOwnerMessage {

    private List<DynamicHouseDetail> pageList;
    private int pageNo;
    private int totalPage;
    private int totalCount;

    public List<DynamicHouseDetail> getPageList() {
        return pageList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
