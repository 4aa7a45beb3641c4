/*
 * One viewing record grouped by agent: the HouseAgentInfo, the SeeHouseBean houses seen, a house
 * code, see_time as a long, an int status, the record id, button text, Cover and Houses strings,
 * and a hideState flag that the setter changes.
 */
package com.torneza.bean;

import com.torneza.android.houseshowing.Bean.SeeHouseBean;

import java.io.Serializable;
import java.util.List;

public class MySeeRecordHousesByAgentBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String Cover;
    public String Houses;
    public HouseAgentInfo agent;
    public String buttonString;
    public String house_code;
    public List<SeeHouseBean> seeHouseList;
    public long see_time;
    /** Whether the record is among the hidden ones. */
    public boolean hideState;
    public String showing_record_id;
    public int status;

    public String getHouse_code() {
        return house_code;
    }

    public void setHideState(boolean hideState) {
        this.hideState = hideState;
    }
}
