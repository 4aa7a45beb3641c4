/*
 * Pairs a community's name and id with its second-hand and rent listing blocks;
 * CommunityDetailSecondPartBean exposes it as community_houses.
 */
package com.torneza.android.community.model;

/**
 * 小区在售的二手房和租房列表
 */

public class CommunityHouseBean {

    private String name;
    private String community_id;
    /**
     * Neither block is created here: both stay null until set, and the getters return them without
     * defaults, so callers must check each before reading total_count or list.
     */
    private CommunityHouseBean$SecondHouseBean ershoufang;
    private CommunityHouseBean$RentHouseBean zufang;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public CommunityHouseBean$SecondHouseBean getErshoufang() {
        return ershoufang;
    }

    public void setErshoufang(CommunityHouseBean$SecondHouseBean ershoufang) {
        this.ershoufang = ershoufang;
    }

    public CommunityHouseBean$RentHouseBean getZufang() {
        return zufang;
    }

    public void setZufang(CommunityHouseBean$RentHouseBean zufang) {
        this.zufang = zufang;
    }
}
