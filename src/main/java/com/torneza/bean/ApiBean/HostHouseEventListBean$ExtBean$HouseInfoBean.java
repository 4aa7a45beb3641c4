/*
 * Plain holder for one house's code, area, bedroom and hall counts, prices and orientation.
 */
package com.torneza.bean.ApiBean;

public class HostHouseEventListBean$ExtBean$HouseInfoBean {

    public String house_code;
    public double area;

    public int blueprint_bedroom_num;
    public int blueprint_hall_num;
    public int price;
    public int unit_price;//元/平方米
    public String orientation;
}
