/*
 * A Serializable holder for one community detail response: agents, header photos, property
 * attributes, price trend, analysis data, recommended sale and rent listings, traded records and
 * nearby communities. Four fields are public and also have accessors, and the rest are private
 * with getters and setters. toStringPictureList turns the photo list into a plain list of URL
 * strings, the form that CommonImageBannerAdapter takes.
 */
package com.framework.component.module.community.bean;

import com.bean.community.PropertyAnalysisDataSet;
import com.cydetec.sh.android.bean.CommunityProperty;
import com.cydetec.sh.android.bean.HouseAgentInfo;
import com.cydetec.sh.android.bean.HouseImageInfo;
import com.cydetec.sh.android.bean.SoldPriceData;
import com.cydetec.sh.android.bean.TradedHouseDataInfo;
import com.cydetec.sh.android.tenement.bean.ListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 小区详情数据
 */
@SuppressWarnings("serial")
public class CommunityDetailData implements Serializable {

    // 经纪人信息
    public List<HouseAgentInfo> empList;

    // 头部照片
    public List<HouseImageInfo> picList;

    // 小区属性
    public CommunityProperty property;

    // 小区价格走势
    public SoldPriceData soldPriceData;

    // 动态成交 和 同小区二手房在售数量
    private PropertyAnalysisDataSet propertyAnalysisDatas;

    // 同小区在售楼源
    private List<ListBean> recommendHouses;
    // 同小区出租楼源
    private List<ListBean> recommendRentHouses;

    /**
     * Traded house records for the community.
     */
    private List<TradedHouseDataInfo> soldList;

    /**
     * Uses the same item type as the community list, so these entries can be shown with
     * CommunityListItemRelativeLayout.
     */
    private List<CommunityListInfo> nearPropertys;

    /**
     * Builds a new list on each call and keeps photo order: two photos give two URLs. A null
     * picList gives an empty list, and a photo with a null fullPhotoUrl adds a null entry.
     */
    public List<String> toStringPictureList() {
        List<String> list = new ArrayList<>();
        if (picList != null)
            for (HouseImageInfo photoInfo : picList) {
                list.add(photoInfo.fullPhotoUrl);
            }
        return list;
    }

    public List<HouseAgentInfo> getEmpList() {
        return empList;
    }

    public void setEmpList(List<HouseAgentInfo> empList) {
        this.empList = empList;
    }

    public List<HouseImageInfo> getPicList() {
        return picList;
    }

    public void setPicList(List<HouseImageInfo> picList) {
        this.picList = picList;
    }

    public CommunityProperty getProperty() {
        return property;
    }

    public void setProperty(CommunityProperty property) {
        this.property = property;
    }

    public SoldPriceData getSoldPriceData() {
        return soldPriceData;
    }

    public void setSoldPriceData(SoldPriceData soldPriceData) {
        this.soldPriceData = soldPriceData;
    }

    public PropertyAnalysisDataSet getPropertyAnalysisDatas() {
        return propertyAnalysisDatas;
    }

    public void setPropertyAnalysisDatas(PropertyAnalysisDataSet propertyAnalysisDatas) {
        this.propertyAnalysisDatas = propertyAnalysisDatas;
    }

    public List<ListBean> getRecommendHouses() {
        return recommendHouses;
    }

    public void setRecommendHouses(List<ListBean> recommendHouses) {
        this.recommendHouses = recommendHouses;
    }

    public List<ListBean> getRecommendRentHouses() {
        return recommendRentHouses;
    }

    public void setRecommendRentHouses(List<ListBean> recommendRentHouses) {
        this.recommendRentHouses = recommendRentHouses;
    }

    public List<TradedHouseDataInfo> getSoldList() {
        return soldList;
    }

    public void setSoldList(List<TradedHouseDataInfo> soldList) {
        this.soldList = soldList;
    }

    public List<CommunityListInfo> getNearPropertys() {
        return nearPropertys;
    }

    public void setNearPropertys(List<CommunityListInfo> nearPropertys) {
        this.nearPropertys = nearPropertys;
    }

}
