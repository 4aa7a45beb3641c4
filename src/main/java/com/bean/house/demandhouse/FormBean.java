/*
 * One page of the demand-house wizard: a title and any of a price range, room purposes, single
 * choices, extra choices and tag groups.
 */
package com.bean.house.demandhouse;

import java.util.List;

/**
 * One page (form) of the demand-house wizard.
 */
public class FormBean {

    private String title;
    private PriceInfo price;
    private List<PurposeBean> purposeForRoom;
    /**
     * Choices and extras share SelectBean; any list is null when the page lacks it, since nothing
     * here assigns it.
     */
    private List<SelectBean> selects;
    private List<SelectBean> extras;
    private List<TagListBean> tagList;

    public String getTitle() {
        return title;
    }

    public PriceInfo getPrice() {
        return price;
    }

    public List<PurposeBean> getPurposeForRoom() {
        return purposeForRoom;
    }

    public List<SelectBean> getSelects() {
        return selects;
    }

    public List<SelectBean> getExtras() {
        return extras;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }
}
