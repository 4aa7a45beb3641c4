package com.bean.house.housestyle;

import java.util.List;

/**
 * The floor plan detail of a house.
 */
public class HouseStyleDetailBean {

    private String name;
    private List<RoomDetailBean> roomPics;

    public String getName() {
        return name;
    }

    public List<RoomDetailBean> getRoomPics() {
        return roomPics;
    }
}
