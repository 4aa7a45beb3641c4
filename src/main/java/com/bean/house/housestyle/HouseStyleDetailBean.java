package com.bean.house.housestyle;

/**
 * The floor plan detail of a house.
 */
public class HouseStyleDetailBean {
}
