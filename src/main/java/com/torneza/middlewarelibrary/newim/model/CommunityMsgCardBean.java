/*
 * Card data for a community, with public fields and matching getters and setters. It has no
 * serialVersionUID, so adding or removing a field changes the derived id. The accessor names copy
 * the snake_case field names exactly, such as getM_url for m_url.
 */
package com.torneza.middlewarelibrary.newim.model;

import java.io.Serializable;

/**
 * A community card sent in a chat.
 */
public class CommunityMsgCardBean implements Serializable {
    public String id;
    public String name;
    public String img;
    public String schema;
    public String m_url;
    public String district_name;
    public String bizcircle_name;
    /**
     * An int, so it reads 0 when never set, the same as a community with no listings.
     */
    public int ershoufang_source_count;

    public String getId() {
        return id;
    }

    /**
     * Setters only store the value, with no checks, so null is accepted for every string field.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public String getM_url() {
        return m_url;
    }

    public void setM_url(String m_url) {
        this.m_url = m_url;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getBizcircle_name() {
        return bizcircle_name;
    }

    public void setBizcircle_name(String bizcircle_name) {
        this.bizcircle_name = bizcircle_name;
    }

    public int getErshoufang_source_count() {
        return ershoufang_source_count;
    }

    public void setErshoufang_source_count(int ershoufang_source_count) {
        this.ershoufang_source_count = ershoufang_source_count;
    }
}
