/*
 * Data of one house on a viewing record, read only through getters; nothing in the class sets its
 * fields. It is Serializable so that a list of it can travel as an intent extra, as
 * AccuseSeeRecordActivity does. That activity keys its complaint by the showing_record_id of the
 * first house.
 */
package com.torneza.android.houseshowing.Bean;

import java.io.Serializable;
import java.util.List;

public class SeeHouseBean implements Serializable {
    /**
     * The nested note type is itself Serializable, which serialising this bean requires.
     */
    private SeeHouseBean.House_noteBean house_note;
    private String showing_house_id;
    private int blueprint_bedroom_num;
    private int blueprint_hall_num;
    private String community_name;
    private double price;
    private String house_code;
    private String showing_record_id;
    private String house_type;
    private String house_state;
    private String cover_pic;
    private String big_cover_pic;
    /**
     * Area is boxed and may be null, unlike price, which is a primitive and reads 0 when unset.
     */
    private Double area;
    private String orientation;
    private List<String> tags;

    public SeeHouseBean.House_noteBean getHouse_note() {
        return house_note;
    }
    public String getShowing_house_id() {
        return showing_house_id;
    }
    public int getBlueprint_bedroom_num() {
        return blueprint_bedroom_num;
    }
    public int getBlueprint_hall_num() {
        return blueprint_hall_num;
    }
    public String getCommunity_name() {
        return community_name;
    }
    public double getPrice() {
        return price;
    }
    public String getHouse_code() {
        return house_code;
    }
    public String getShowing_record_id() {
        return showing_record_id;
    }
    public String getHouse_type() {
        return house_type;
    }
    public String getHouse_state() {
        return house_state;
    }
    public String getCover_pic() {
        return cover_pic;
    }
    public String getBig_cover_pic() {
        return big_cover_pic;
    }
    public Double getArea() {
        return area;
    }
    public String getOrientation() {
        return orientation;
    }
    public List<String> getTags() {
        return tags;
    }

    /**
     * Holds just one flag, read through isEmpty.
     */
    public static class House_noteBean implements Serializable {
        private boolean empty;

        public boolean isEmpty() {
            return empty;
        }
    }
}
