/*
 * Holds an agent record, a list of layout detail beans and one album-display flag, each read and
 * written only through a plain getter and setter.
 */
package com.bean.house.housestyle;

import com.framework.net.bean.MyBaseResponseBean;

import java.util.List;

public class HouseStyleResponseBean extends MyBaseResponseBean {

    //经纪人信息
    private ExpertDetailBean agent;

    //户型图信息
    private List<HouseStyleDetailBean> cellInfoList;

    //是否展示小区专辑
    private boolean isShowAlbum;

    public ExpertDetailBean getAgent() {
        return agent;
    }

    public void setAgent(ExpertDetailBean agent) {
        this.agent = agent;
    }


    public List<HouseStyleDetailBean> getCellInfoList() {
        return cellInfoList;
    }

    public void setCellInfoList(List<HouseStyleDetailBean> cellInfoList) {
        this.cellInfoList = cellInfoList;
    }

    /**
     * The getter and setter drop the "is" prefix of the field isShowAlbum, and the flag stays
     * false until setShowAlbum is called.
     */
    public boolean isShowAlbum() {
        return isShowAlbum;
    }

    public void setShowAlbum(boolean showAlbum) {
        isShowAlbum = showAlbum;
    }
}
