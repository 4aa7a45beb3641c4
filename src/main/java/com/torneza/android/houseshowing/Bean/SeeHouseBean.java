package com.torneza.android.houseshowing.Bean;

public class SeeHouseBean implements java.io.Serializable {
    private com.torneza.android.houseshowing.Bean.SeeHouseBean.House_noteBean house_note;
    private java.lang.String showing_house_id;
    private int blueprint_bedroom_num;
    private int blueprint_hall_num;
    private java.lang.String community_name;
    private double price;
    private java.lang.String house_code;
    private java.lang.String showing_record_id;
    private int house_type;
    private int house_state;
    private java.lang.String cover_pic;
    private java.lang.Double area;
    private java.lang.String orientation;
    private java.util.List<java.lang.String> tags;

    public com.torneza.android.houseshowing.Bean.SeeHouseBean.House_noteBean getHouse_note() {
        return house_note;
    }
    public java.lang.String getShowing_house_id() {
        return showing_house_id;
    }
    public int getBlueprint_bedroom_num() {
        return blueprint_bedroom_num;
    }
    public int getBlueprint_hall_num() {
        return blueprint_hall_num;
    }
    public java.lang.String getCommunity_name() {
        return community_name;
    }
    public double getPrice() {
        return price;
    }
    public java.lang.String getHouse_code() {
        return house_code;
    }
    public java.lang.String getShowing_record_id() {
        return showing_record_id;
    }
    public int getHouse_type() {
        return house_type;
    }
    public int getHouse_state() {
        return house_state;
    }
    public java.lang.String getCover_pic() {
        return cover_pic;
    }
    public java.lang.Double getArea() {
        return area;
    }
    public java.lang.String getOrientation() {
        return orientation;
    }
    public java.util.List<java.lang.String> getTags() {
        return tags;
    }

    public static class House_noteBean implements java.io.Serializable {
        private boolean empty;

        public boolean isEmpty() {
            return empty;
        }
    }
}
