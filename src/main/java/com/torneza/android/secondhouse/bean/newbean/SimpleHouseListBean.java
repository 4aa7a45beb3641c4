/*
 * Compact house entry for simple lists. Every field is a String, including price, unit price and
 * build year, so any numeric handling or formatting falls to the caller. Most fields have a getter
 * and setter, and strategy_id is read-only.
 */
package com.torneza.android.secondhouse.bean.newbean;

public class SimpleHouseListBean {
    private String house_code;
    private String title;
    /**
     * Price and unit price are kept as text, so comparing or summing them requires parsing first,
     * and that parse can fail on non-numeric text.
     */
    private String price;
    private String unit_price;
    private String cover_pic;
    private String tag;
    private String community_name;
    private String community_id;
    /**
     * The year is a String as well, so sorting by it gives text order, not numeric order.
     */
    private String building_finish_year;
    /**
     * No setter exists and nothing in the class assigns it, so it stays null unless filled by
     * reflection, as a deserializer does.
     */
    private String strategy_id;
    private String schema;
    private String ratio_desc;

    /**
     * This getter is the only accessor for strategy_id.
     */
    public String getStrategy_id() {
        return strategy_id;
    }

    public String getHouse_code() {
        return house_code;
    }

    public void setHouse_code(String house_code) {
        this.house_code = house_code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getCover_pic() {
        return cover_pic;
    }

    public void setCover_pic(String cover_pic) {
        this.cover_pic = cover_pic;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getBuilding_finish_year() {
        return building_finish_year;
    }

    public void setBuilding_finish_year(String building_finish_year) {
        this.building_finish_year = building_finish_year;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public String getRatio_desc() {
        return ratio_desc;
    }

    public void setRatio_desc(String ratio_desc) {
        this.ratio_desc = ratio_desc;
    }
}
