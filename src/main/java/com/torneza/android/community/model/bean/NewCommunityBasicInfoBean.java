/*
 * Extends CommunityBasicInfoBean with the fields of the newer basic profile: a favourite count, a
 * location text, latitude and longitude, the follow state, and key-value blocks for price,
 * on-sale, sold and rent figures, plus a list of brief parameters. Inherited fields, Serializable
 * and needSendCommunityCard come from the parent unchanged.
 */
package com.torneza.android.community.model.bean;

import com.torneza.android.community.model.CommunityBasicInfoBean;

import java.util.List;

public class NewCommunityBasicInfoBean extends CommunityBasicInfoBean {

    /**
     * 小区被收藏数
     */
    private int favorite_count;
    /**
     * 小区地址
     */
    private String location;
    /**
     * 小区坐标
     */
    private double point_lat;
    /**
     * point_lat and point_lng are primitive doubles, so a coordinate that was never set reads as
     * 0.0, which is also a real position; no field here tells an unset point from one at latitude
     * 0, longitude 0.
     */
    private double point_lng;
    /**
     * 是否已关注
     */
    private int is_followed;

    /**
     * The four KeyValueBean fields and brief_list start as null and the getters return them as
     * stored, so each needs a null check before use.
     */
    private KeyValueBean price;
    private KeyValueBean sale;
    private KeyValueBean sold;
    private KeyValueBean rent;
    private List<KeyValueBean> brief_list;//小区概要参数

    public int getFavorite_count() {
        return favorite_count;
    }

    public void setFavorite_count(int favorite_count) {
        this.favorite_count = favorite_count;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getPoint_lat() {
        return point_lat;
    }

    public void setPoint_lat(double point_lat) {
        this.point_lat = point_lat;
    }

    public double getPoint_lng() {
        return point_lng;
    }

    public void setPoint_lng(double point_lng) {
        this.point_lng = point_lng;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public KeyValueBean getPrice() {
        return price;
    }

    public void setPrice(KeyValueBean price) {
        this.price = price;
    }

    public KeyValueBean getSale() {
        return sale;
    }

    public void setSale(KeyValueBean sale) {
        this.sale = sale;
    }

    public KeyValueBean getSold() {
        return sold;
    }

    public void setSold(KeyValueBean sold) {
        this.sold = sold;
    }

    public KeyValueBean getRent() {
        return rent;
    }

    public void setRent(KeyValueBean rent) {
        this.rent = rent;
    }

    public List<KeyValueBean> getBrief_list() {
        return brief_list;
    }

    public void setBrief_list(List<KeyValueBean> brief_list) {
        this.brief_list = brief_list;
    }
}
