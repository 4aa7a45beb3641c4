/*
 * Holds a house listing's fields under the server's snake_case names, with getters only and no
 * setters. Two of the int fields turn into booleans, and only the value 1 counts as true.
 */
package com.torneza.middlewarelibrary.bean;

import java.io.Serializable;

/**
 * The basic facts of a house for sale: code, title, community, size, price, layout and state
 * ("rent", "ting_shou" ...).
 */
public class BasicInfoBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String house_code;
    private String title;
    private String community_id;
    private String community_name;
    private String city_id;
    private double area;
    /**
     * The total price is an int, while unit_price and area are doubles.
     */
    private int price;
    private double unit_price;
    private int blueprint_hall_num;
    private int blueprint_bedroom_num;
    private String orientation;
    private String floor_state;
    private String m_url;
    private String house_status;
    /**
     * Both int flags default to 0, so a missing value reads as false.
     */
    private int is_focus;
    private int is_ziru;

    public String getHouse_code() {
        return house_code;
    }

    public String getTitle() {
        return title;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public double getArea() {
        return area;
    }

    public int getPrice() {
        return price;
    }

    public double getUnit_price() {
        return unit_price;
    }

    public int getBlueprint_hall_num() {
        return blueprint_hall_num;
    }

    public int getBlueprint_bedroom_num() {
        return blueprint_bedroom_num;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getFloor_state() {
        return floor_state;
    }

    public String getM_url() {
        return m_url;
    }

    public String getHouse_status() {
        return house_status;
    }

    /** Whether the user follows this house. */
    public boolean is_focus() {
        // Any value other than 1, such as 2 or -1, gives false.
        return is_focus == 1;
    }

    /** Whether the house is let by the rental brand itself. */
    public boolean isZiRu() {
        // As with is_focus, only exactly 1 counts as true.
        return is_ziru == 1;
    }
}
