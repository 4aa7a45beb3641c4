/*
 * Model for the first part of a house detail page. It groups basic info, frame cell, location,
 * introduction, news, user flags, info and jump lists, pictures, a basic list, colour tags and
 * agents. Each private snake_case field has a same-named getter and setter. No @SerializedName is
 * present, so under Gson's default naming a field rename would also change the expected JSON key.
 */
package com.torneza.android.secondhouse.bean.newbean;

import com.torneza.android.common.detail.model.BasicListBean;
import com.torneza.android.common.detail.model.FrameCellBean;
import com.torneza.android.common.detail.model.PictureListBean;
import com.torneza.bean.ColorTag;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.middlewarelibrary.bean.BasicInfoBean;

import java.util.List;

public class SecondHouseDetailFirstPartBean {

    private BasicInfoBean basic_info;
    private FrameCellBean frame_cell;
    private LocationBean location;
    private HouseIntrBean house_intr;
    private HouseNewsBean house_news;
    /**
     * Holds the UserRelatedBean flags for this house.
     */
    private UserRelatedBean user_related;
    private List<InfoListBean> info_list;
    private List<InfoJumpListBean> info_jump_list;

    /**
     * The list getters return the stored list itself, so a caller that changes it also changes
     * this bean's state; any of them is null until set.
     */
    private List<PictureListBean> picture_list;

    private List<BasicListBean> basic_list;
    private List<ColorTag> color_tags;
    /**
     * The agents here are HouseAgentInfo entries, a type separate from HouseIntroAgentBean.
     */
    private List<HouseAgentInfo> agents;

    public BasicInfoBean getBasic_info() {
        return basic_info;
    }

    public void setBasic_info(BasicInfoBean basic_info) {
        this.basic_info = basic_info;
    }

    public FrameCellBean getFrame_cell() {
        return frame_cell;
    }

    public void setFrame_cell(FrameCellBean frame_cell) {
        this.frame_cell = frame_cell;
    }

    public LocationBean getLocation() {
        return location;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }


    public HouseIntrBean getHouse_intr() {
        return house_intr;
    }

    public void setHouse_intr(HouseIntrBean house_intr) {
        this.house_intr = house_intr;
    }

    public HouseNewsBean getHouse_news() {
        return house_news;
    }

    public void setHouse_news(HouseNewsBean house_news) {
        this.house_news = house_news;
    }

    public UserRelatedBean getUser_related() {
        return user_related;
    }

    public void setUser_related(UserRelatedBean user_related) {
        this.user_related = user_related;
    }

    public List<PictureListBean> getPicture_list() {
        return picture_list;
    }

    public void setPicture_list(List<PictureListBean> picture_list) {
        this.picture_list = picture_list;
    }

    public List<BasicListBean> getBasic_list() {
        return basic_list;
    }

    public void setBasic_list(List<BasicListBean> basic_list) {
        this.basic_list = basic_list;
    }

    public List<ColorTag> getColor_tags() {
        return color_tags;
    }

    public void setColor_tags(List<ColorTag> color_tags) {
        this.color_tags = color_tags;
    }

    public List<InfoListBean> getInfo_list() {
        return info_list;
    }

    public void setInfo_list(List<InfoListBean> info_list) {
        this.info_list = info_list;
    }

    public List<InfoJumpListBean> getInfo_jump_list() {
        return info_jump_list;
    }

    public void setInfo_jump_list(List<InfoJumpListBean> info_jump_list) {
        this.info_jump_list = info_jump_list;
    }

    public List<HouseAgentInfo> getAgents() {
        return agents;
    }

    public void setAgents(List<HouseAgentInfo> agents) {
        this.agents = agents;
    }
}
