/*
 * Carries the first part of a rental's detail: header info, pictures, basic and info lists, color
 * tags, floor plan cell, support items, location, introduction, news, payment ways, the user's
 * related data, agents and a deal review. Each getter returns its field as it is, with no copy and
 * no default. A part that was never filled comes back null, and callers must check for that. Java
 * serialization needs every field's runtime object to be serializable. Of these, only the two
 * nested classes are shown implementing Serializable here.
 */
package com.torneza.android.rentalhouse.bean;

import com.torneza.bean.HouseAgentInfo;
import com.torneza.android.secondhouse.bean.newbean.UserRelatedBean;
import com.torneza.android.secondhouse.bean.newbean.HouseNewsBean;
import com.torneza.middlewarelibrary.bean.BasicInfoBean;
import com.torneza.android.common.detail.model.BasicListBean;
import com.torneza.android.common.detail.model.FrameCellBean;
import com.torneza.android.common.detail.model.PictureListBean;
import com.torneza.android.secondhouse.bean.newbean.HouseIntrBean;
import com.torneza.android.secondhouse.bean.newbean.InfoJumpListBean;
import com.torneza.android.secondhouse.bean.newbean.InfoListBean;
import com.torneza.android.secondhouse.bean.newbean.LocationBean;
import com.torneza.bean.ColorTag;
import com.torneza.android.tradedhouse.model.DealInfoBean;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class RentHouseDetailFirstPartBean implements Serializable {
    private BasicInfoBean basicInfo;
    private List<PictureListBean> pictureList;
    private List<BasicListBean> basicList;
    private List<ColorTag> colorTags;
    private List<InfoListBean> infoList;
    private List<InfoJumpListBean> infoJumpList;
    private FrameCellBean frameCell;
    /**
     * Uses the nested HouseSupportBean, which holds named items with icons. It is not
     * RentalHouseSupportBean, whose items also carry a type and a decoration description.
     */
    private RentHouseDetailFirstPartBean.HouseSupportBean houseSupport;
    private LocationBean location;
    private HouseIntrBean houseIntr;
    private HouseNewsBean houseNews;
    /**
     * Payment ways come as a RentalHousePayWayBean: a section name plus rows of title, price and
     * description.
     */
    private RentalHousePayWayBean payway;
    private UserRelatedBean userRelated;
    /**
     * Both a list of agents and a single agent are kept. Either, both or neither may be null, so a
     * caller should not assume one from the other.
     */
    private List<HouseAgentInfo> agents;
    private DealInfoBean dealReview;
    private HouseAgentInfo agent;

    public BasicInfoBean getBasicInfo() {
        return basicInfo;
    }
    public List<PictureListBean> getPictureList() {
        return pictureList;
    }
    public List<BasicListBean> getBasicList() {
        return basicList;
    }
    public List<ColorTag> getColorTags() {
        return colorTags;
    }
    public List<InfoListBean> getInfoList() {
        return infoList;
    }
    public List<InfoJumpListBean> getInfoJumpList() {
        return infoJumpList;
    }
    public FrameCellBean getFrameCell() {
        return frameCell;
    }
    public RentHouseDetailFirstPartBean.HouseSupportBean getHouseSupport() {
        return houseSupport;
    }
    public LocationBean getLocation() {
        return location;
    }
    public HouseIntrBean getHouseIntr() {
        return houseIntr;
    }
    public HouseNewsBean getHouseNews() {
        return houseNews;
    }
    public RentalHousePayWayBean getPayway() {
        return payway;
    }
    public UserRelatedBean getUserRelated() {
        return userRelated;
    }
    public List<HouseAgentInfo> getAgents() {
        return agents;
    }
    public DealInfoBean getDealReview() {
        return dealReview;
    }
    public HouseAgentInfo getAgent() {
        return agent;
    }

    /**
     * One support section: a section name and its list of items.
     */
    public static class HouseSupportBean implements Serializable {
        private List<ListBean> list;
        private String name;

        public List<ListBean> getList() {
            return list;
        }
        public String getName() {
            return name;
        }

        /**
         * One support item, with only a display name and an icon value.
         */
        public static class ListBean implements Serializable {
            private String name;
            private String icon;

            public String getName() {
                return name;
            }
            public String getIcon() {
                return icon;
            }
        }
    }
}
