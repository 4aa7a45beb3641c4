package com.torneza.android.secondhouse.bean.newbean;

import com.torneza.bean.HouseAgentInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The agents who can be asked about a house.
 */
public class AgentListResponse implements Serializable {
    private List<HouseAgentInfo> list;

    public List<HouseAgentInfo> getList() {
        return list;
    }
}
