package com.torneza.android.rentalhouse.bean;

import com.torneza.android.common.detail.model.BasicListBean;
import com.torneza.android.common.detail.model.FrameCellBean;
import com.torneza.android.common.detail.model.PictureListBean;
import com.torneza.android.secondhouse.bean.newbean.HouseIntrBean;
import com.torneza.android.secondhouse.bean.newbean.InfoJumpListBean;
import com.torneza.android.secondhouse.bean.newbean.InfoListBean;
import com.torneza.android.secondhouse.bean.newbean.LocationBean;
import com.torneza.bean.ColorTag;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class RentHouseDetailFirstPartBean implements Serializable {
    private RentHouseDetailFirstPartBean.BasicInfoBean basicInfo;
    private List<PictureListBean> pictureList;
    private List<BasicListBean> basicList;
    private List<ColorTag> colorTags;
    private List<InfoListBean> infoList;
    private List<InfoJumpListBean> infoJumpList;
    private FrameCellBean frameCell;
    private RentHouseDetailFirstPartBean.HouseSupportBean houseSupport;
    private LocationBean location;
    private HouseIntrBean houseIntr;
    private String houseNews;
    private RentalHousePayWayBean payway;
    private RentHouseDetailFirstPartBean.UserRelatedBean userRelated;
    private List<String> agents;
    private String dealReview;
    private String agent;

    public RentHouseDetailFirstPartBean.BasicInfoBean getBasicInfo() {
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
    public String getHouseNews() {
        return houseNews;
    }
    public RentalHousePayWayBean getPayway() {
        return payway;
    }
    public RentHouseDetailFirstPartBean.UserRelatedBean getUserRelated() {
        return userRelated;
    }
    public List<String> getAgents() {
        return agents;
    }
    public String getDealReview() {
        return dealReview;
    }
    public String getAgent() {
        return agent;
    }

    public static class HouseSupportBean implements Serializable {
        private List<ListBean> list;
        private String name;

        public List<ListBean> getList() {
            return list;
        }
        public String getName() {
            return name;
        }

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

    public static class BasicInfoBean implements Serializable {
        private boolean ziRu;
        private String community_name;
        private int house_code;
        private String m_url;
        private String title;
        private int blueprint_bedroom_num;
        private int blueprint_hall_num;
        private double area;
        private double price;
        private int floor_state;
        private String orientation;

        public boolean isZiRu() {
            return ziRu;
        }
        public String getCommunity_name() {
            return community_name;
        }
        public int getHouse_code() {
            return house_code;
        }
        public String getM_url() {
            return m_url;
        }
        public String getTitle() {
            return title;
        }
        public int getBlueprint_bedroom_num() {
            return blueprint_bedroom_num;
        }
        public int getBlueprint_hall_num() {
            return blueprint_hall_num;
        }
        public double getArea() {
            return area;
        }
        public double getPrice() {
            return price;
        }
        public int getFloor_state() {
            return floor_state;
        }
        public String getOrientation() {
            return orientation;
        }
    }

    public static class UserRelatedBean implements Serializable {
        private int is_reported;

        public void setIs_reported(int is_reported) {
            this.is_reported = is_reported;
        }
    }
}
