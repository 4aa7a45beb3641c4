/*
 * Read-only first part of a sold house's detail: pictures, basic info and lists, color tags, info
 * rows and links, frame cell, location, deal info and agent. Each getter returns its field itself,
 * not a copy, so a caller that changes a returned list changes the bean's own list. Unset fields
 * read as null, and a list absent from the source stays null rather than empty.
 */
package com.torneza.android.tradedhouse.model;

import com.torneza.android.common.detail.model.BasicListBean;
import com.torneza.android.common.detail.model.FrameCellBean;
import com.torneza.android.common.detail.model.PictureListBean;
import com.torneza.android.secondhouse.bean.newbean.InfoJumpListBean;
import com.torneza.android.secondhouse.bean.newbean.InfoListBean;
import com.torneza.android.secondhouse.bean.newbean.LocationBean;
import com.torneza.bean.ColorTag;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.middlewarelibrary.bean.BasicInfoBean;
import java.io.Serializable;
import java.util.List;

public class TradedHouseDetailFirstPartBean implements Serializable {
    private List<PictureListBean> picture_list;
    private BasicInfoBean basic_info;
    private List<BasicListBean> basic_list;
    private List<ColorTag> color_tags;
    private List<InfoListBean> info_list;
    private List<InfoJumpListBean> info_jump_list;
    private FrameCellBean frame_cell;
    private LocationBean location;
    /**
     * Deal review and price history, held as the nested DealInfoBean tree.
     */
    private DealInfoBean deal_info;
    private HouseAgentInfo agent;

    public List<PictureListBean> getPicture_list() {
        return picture_list;
    }
    public BasicInfoBean getBasic_info() {
        return basic_info;
    }
    public List<BasicListBean> getBasic_list() {
        return basic_list;
    }
    public List<ColorTag> getColor_tags() {
        return color_tags;
    }
    public List<InfoListBean> getInfo_list() {
        return info_list;
    }
    public List<InfoJumpListBean> getInfo_jump_list() {
        return info_jump_list;
    }
    public FrameCellBean getFrame_cell() {
        return frame_cell;
    }
    public LocationBean getLocation() {
        return location;
    }
    public DealInfoBean getDeal_info() {
        return deal_info;
    }
    public HouseAgentInfo getAgent() {
        return agent;
    }
}
