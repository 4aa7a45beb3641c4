/*
 * One city and business-circle group of HouseListBean entries, with an int position that places
 * the group in the list.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class MySeeOrderListBean implements Serializable {

    public String city_id;
    public String city_name;
    public String bizcircle_id;
    public String bizcircle_name;
    public List<HouseListBean> house_list;
    public int position;//位置标识：0体验房源前，1体验房源后，2底部
}
