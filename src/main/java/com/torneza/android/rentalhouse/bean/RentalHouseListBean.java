/*
 * Holds one rental list answer: a total count, the items, an extra app block and an agent.
 * total_count is an int, so it reads 0 when unset, while the other getters return null.
 */
package com.torneza.android.rentalhouse.bean;

import com.torneza.android.secondhouse.bean.Alading;
import com.torneza.android.tradedhouse.model.AgentBean;

import java.io.Serializable;
import java.util.List;

public class RentalHouseListBean implements Serializable {
    private int total_count;
    private List<RentalItemBean> list;
    private Alading appAladin;
    private AgentBean agent;

    public int getTotalCount() {
        return total_count;
    }
    public List<RentalItemBean> getList() {
        return list;
    }
    public Alading getAppAladin() {
        return appAladin;
    }
    public AgentBean getAgent() {
        return agent;
    }
}
