package com.bean.house.housestyle;

/**
 * One room of a floor plan detail.
 */
public class RoomDetailBean {
}
