package com.torneza.android.rentalhouse.bean;

public class RentHouseDetailFirstPartBean implements java.io.Serializable {
    private com.torneza.android.rentalhouse.bean.RentHouseDetailFirstPartBean.BasicInfoBean basicInfo;
    private java.util.List<com.torneza.android.common.detail.model.PictureListBean> pictureList;
    private java.util.List<com.torneza.android.common.detail.model.BasicListBean> basicList;
    private java.util.List<com.torneza.bean.ColorTag> colorTags;
    private java.util.List<com.torneza.android.secondhouse.bean.newbean.InfoListBean> infoList;
    private java.util.List<com.torneza.android.secondhouse.bean.newbean.InfoJumpListBean> infoJumpList;
    private com.torneza.android.common.detail.model.FrameCellBean frameCell;
    private com.torneza.android.rentalhouse.bean.RentHouseDetailFirstPartBean.HouseSupportBean houseSupport;
    private com.torneza.android.secondhouse.bean.newbean.LocationBean location;
    private com.torneza.android.secondhouse.bean.newbean.HouseIntrBean houseIntr;
    private java.lang.String houseNews;
    private com.torneza.android.rentalhouse.bean.RentalHousePayWayBean payway;
    private com.torneza.android.rentalhouse.bean.RentHouseDetailFirstPartBean.UserRelatedBean userRelated;
    private java.util.List<java.lang.String> agents;
    private java.lang.String dealReview;
    private java.lang.String agent;

    public com.torneza.android.rentalhouse.bean.RentHouseDetailFirstPartBean.BasicInfoBean getBasicInfo() {
        return basicInfo;
    }
    public java.util.List<com.torneza.android.common.detail.model.PictureListBean> getPictureList() {
        return pictureList;
    }
    public java.util.List<com.torneza.android.common.detail.model.BasicListBean> getBasicList() {
        return basicList;
    }
    public java.util.List<com.torneza.bean.ColorTag> getColorTags() {
        return colorTags;
    }
    public java.util.List<com.torneza.android.secondhouse.bean.newbean.InfoListBean> getInfoList() {
        return infoList;
    }
    public java.util.List<com.torneza.android.secondhouse.bean.newbean.InfoJumpListBean> getInfoJumpList() {
        return infoJumpList;
    }
    public com.torneza.android.common.detail.model.FrameCellBean getFrameCell() {
        return frameCell;
    }
    public com.torneza.android.rentalhouse.bean.RentHouseDetailFirstPartBean.HouseSupportBean getHouseSupport() {
        return houseSupport;
    }
    public com.torneza.android.secondhouse.bean.newbean.LocationBean getLocation() {
        return location;
    }
    public com.torneza.android.secondhouse.bean.newbean.HouseIntrBean getHouseIntr() {
        return houseIntr;
    }
    public java.lang.String getHouseNews() {
        return houseNews;
    }
    public com.torneza.android.rentalhouse.bean.RentalHousePayWayBean getPayway() {
        return payway;
    }
    public com.torneza.android.rentalhouse.bean.RentHouseDetailFirstPartBean.UserRelatedBean getUserRelated() {
        return userRelated;
    }
    public java.util.List<java.lang.String> getAgents() {
        return agents;
    }
    public java.lang.String getDealReview() {
        return dealReview;
    }
    public java.lang.String getAgent() {
        return agent;
    }

    public static class HouseSupportBean implements java.io.Serializable {
        private java.util.Collection list;
        private java.lang.String name;

        public java.util.Collection getList() {
            return list;
        }
        public java.lang.String getName() {
            return name;
        }

        public static class ListBean implements java.io.Serializable {
            private java.lang.String name;
            private java.lang.String icon;

            public java.lang.String getName() {
                return name;
            }
            public java.lang.String getIcon() {
                return icon;
            }
        }
    }

    public static class BasicInfoBean implements java.io.Serializable {
        private boolean ziRu;
        private java.lang.String community_name;
        private int house_code;
        private java.lang.String m_url;
        private java.lang.String title;
        private int blueprint_bedroom_num;
        private int blueprint_hall_num;
        private double area;
        private double price;
        private int floor_state;
        private java.lang.String orientation;

        public boolean isZiRu() {
            return ziRu;
        }
        public java.lang.String getCommunity_name() {
            return community_name;
        }
        public int getHouse_code() {
            return house_code;
        }
        public java.lang.String getM_url() {
            return m_url;
        }
        public java.lang.String getTitle() {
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
        public java.lang.String getOrientation() {
            return orientation;
        }
    }

    public static class UserRelatedBean implements java.io.Serializable {
        private int is_reported;

        public void setIs_reported(int p0) {
            this.is_reported = p0;
        }
    }
}
