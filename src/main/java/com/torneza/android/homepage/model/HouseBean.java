/*
 * Gson model for a payload carrying two lists, second-hand houses under "second_house" and new
 * houses under "new_house". NewHouseBean describes one new-house project with its id, city, names,
 * cover picture, address, price and area text, and tags. Fields marked @SerializedName map their
 * JSON keys onto camelCase names.
 */
package com.torneza.android.homepage.model;

import com.google.gson.annotations.SerializedName;
import com.torneza.android.newhouse.bean.NewHouseTagInfo;
import com.torneza.bean.HouseListBean;

import java.io.Serializable;
import java.util.List;

public class HouseBean {

    @SerializedName("second_house")
    private List<HouseListBean> secondHouse;//二手房VO

    @SerializedName("new_house")
    private List<NewHouseBean> newHouse;//新房VO


    public List<NewHouseBean> getNewHouse() {
        return newHouse;
    }

    public void setNewHouse(List<NewHouseBean> newHouse) {
        this.newHouse = newHouse;
    }

    public List<HouseListBean> getSecondHouse() {
        return secondHouse;
    }

    public void setSecondHouse(List<HouseListBean> secondHouse) {
        this.secondHouse = secondHouse;
    }


    public static class NewHouseBean implements Serializable {
        /**
         * With an explicit serialVersionUID, Java serialization does not compute one from the
         * class shape. Adding fields therefore does not by itself stop older serialized instances
         * from being read.
         */
        private static final long serialVersionUID = 3744807939065912842L;
        @SerializedName("id")
        private long id;
        @SerializedName("city_id")
        private int cityId;
        @SerializedName("resblock_name")
        private String resblockName;//小区名
        @SerializedName("project_name")
        private String projectName;//项目名称
        @SerializedName("cover_pic")
        private String coverPic;
        @SerializedName("address")
        private String address;
        @SerializedName("price_info")
        private String priceInfo;
        @SerializedName("area_info")
        private String areaInfo;
        @SerializedName("tags")
        private List<String> tags;//标签列表
        /**
         * Reached through getProjectTags and setProjectTags, although the field itself keeps the
         * JSON spelling.
         */
        @SerializedName("project_tags")
        private List<NewHouseTagInfo> project_tags;// 新：楼盘标签，包括特色标签和限时活动标签,只有会主动请求接口时获得
        public String district_name;//板块
        public String show_price;//均价值
        public String show_price_desc;//无报价文案
        public String show_price_unit;//均价单位
        public int has_virtual_view;//是否提供线上看房
        public int evaluate_status;//是否开通慧评标识
        public String resblock_frame_area;// 面积区间


        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getResblockName() {
            return resblockName;
        }

        public void setResblockName(String resblockName) {
            this.resblockName = resblockName;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getCoverPic() {
            return coverPic;
        }

        public void setCoverPic(String coverPic) {
            this.coverPic = coverPic;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPriceInfo() {
            return priceInfo;
        }

        public void setPriceInfo(String priceInfo) {
            this.priceInfo = priceInfo;
        }

        public String getAreaInfo() {
            return areaInfo;
        }

        public void setAreaInfo(String areaInfo) {
            this.areaInfo = areaInfo;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public List<NewHouseTagInfo> getProjectTags() {
            return project_tags;
        }

        public void setProjectTags(List<NewHouseTagInfo> project_tags) {
            this.project_tags = project_tags;
        }
    }

}
