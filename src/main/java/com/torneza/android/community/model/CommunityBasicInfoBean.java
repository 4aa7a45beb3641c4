/*
 * Carries a community's basic profile as plain fields with getters and setters: its identity,
 * address and area names, on-sale listing count, image, app schema, mobile URL and an IM card
 * flag. It is the basic_info of CommunityDetailFirstPartBean and the parent of
 * NewCommunityBasicInfoBean. It implements Serializable, so instances can pass through Java
 * serialization. Only needSendCommunityCard adds logic, turning the int has_im_card into a
 * boolean.
 */
package com.torneza.android.community.model;

import java.io.Serializable;

public class CommunityBasicInfoBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible field changes;
     * changing this number makes Java deserialization reject streams written with the old value by
     * throwing InvalidClassException.
     */
    private static final long serialVersionUID = -281266135020869879L;
    /**
     * 小区ID
     **/
    private String id;
    /**
     * 小区名称
     **/
    private String name;
    /**
     * 小区地址
     **/
    private String address;
    /**
     * 城市ID
     **/
    private String city_id;
    /**
     * 商圈名
     **/
    private String bizcircle_name;
    /**
     * 行政区名
     **/
    private String district_name;
    /**
     * 在售二手房个数
     */
    private int ershoufang_source_count;
    /**
     * 楼盘图片
     */
    private String head_pic;
    /**
     * 唤起app的schema
     */
    private String schema;
    /**
     * 判断是否需要发送名片小区名片消息：1需要 0不需要
     */
    private int has_im_card;
    /**
     * 小区M站连接
     */
    private String m_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getBizcircle_name() {
        return bizcircle_name;
    }

    public void setBizcircle_name(String bizcircle_name) {
        this.bizcircle_name = bizcircle_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    /**
     * 在售二手房个数
     */
    public int getErshoufang_source_count() {
        return ershoufang_source_count;
    }

    /**
     * 在售二手房个数
     */
    public void setErshoufang_source_count(int ershoufang_source_count) {
        this.ershoufang_source_count = ershoufang_source_count;
    }

    /**
     * 唤起app的schema
     */
    public String getSchema() {
        return schema;
    }

    /**
     * 唤起app的schema
     */
    public void setSchema(String schema) {
        this.schema = schema;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    /**
     * 是否显示发送名片小区模块
     */
    public boolean needSendCommunityCard() {
        // Only the exact value 1 yields true: has_im_card of 1 returns true, while 0, 2 or -1 all
        // return false, so any value other than 1 means no card.
        return has_im_card == 1;
    }

    /**
     * Returns the raw int for code that needs the stored value; needSendCommunityCard is the
     * boolean view of the same field.
     */
    public int getHas_im_card() {
        return has_im_card;
    }

    public void setHas_im_card(int has_im_card) {
        this.has_im_card = has_im_card;
    }

    public String getM_url() {
        return m_url;
    }

    public void setM_url(String m_url) {
        this.m_url = m_url;
    }
}
