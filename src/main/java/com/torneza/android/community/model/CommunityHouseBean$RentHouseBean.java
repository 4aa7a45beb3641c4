/*
 * Wraps the rent listing block of CommunityHouseBean, its zufang field: a total count, an int
 * more-data flag and the HouseListBean items. It has the same fields as
 * CommunityHouseBean$SecondHouseBean but is a separate type, so a field added to one does not
 * appear in the other.
 */
package com.torneza.android.community.model;

import com.torneza.bean.HouseListBean;

import java.util.List;

public class CommunityHouseBean$RentHouseBean {
    private int total_count;
    private int has_more_data;
    private List<HouseListBean> list;

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getHas_more_data() {
        return has_more_data;
    }

    public void setHas_more_data(int has_more_data) {
        this.has_more_data = has_more_data;
    }

    public List<HouseListBean> getList() {
        return list;
    }

    public void setList(List<HouseListBean> list) {
        this.list = list;
    }
}
