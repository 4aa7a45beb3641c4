/*
 * Holds a list of agent-grouped watched-house entries and can flatten them into a single
 * mixed-type list for display.
 */
package com.bean.house.watchedhouse;

import com.framework.net.bean.MyBaseResponseBean;

import java.util.ArrayList;
import java.util.List;

public class WatchedHousesResponseBean extends MyBaseResponseBean {

    private List<WatchedHousesWithAgent> data;

    public List<WatchedHousesWithAgent> getData() {
        return data;
    }

    public void setData(List<WatchedHousesWithAgent> data) {
        this.data = data;
    }


    /**
     * 转成带有经纪人和多个看房单的结构
     */
    public List convertToItemListWithAgentAndHouse() {
        // The flattened list holds Agent objects, SeeRecordItem objects and "blank" Strings, so
        // readers must check each element's type. For example, groups with 2 and 1 records give
        // [agentA, r1, r2, "blank", agentB, r3, "blank"], which is 7 items.
        List list = new ArrayList();
        if (data == null || data.isEmpty()) {
            return list;
        } else {
            for (WatchedHousesWithAgent watchedHousesWithAgent : data) {
                list.add(watchedHousesWithAgent.getAgent());
                list.addAll(watchedHousesWithAgent.getLookRecordList());

                //每个经纪人的看房单后面加一个空白item
                list.add("blank");
            }
        }
        return list;
    }


}
