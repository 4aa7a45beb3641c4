/*
 * Request data set in its only constructor; since there is no no-argument constructor, every
 * caller must supply house_code, agent_type and share_agent_ucid.
 */
package com.torneza.bean;

public class HouseDetailRequestInfo {
    public String house_code;
    public int agent_type;
    public String share_agent_ucid;

    public HouseDetailRequestInfo(String house_code, int agent_type, String share_agent_ucid) {
        this.house_code = house_code;
        this.agent_type = agent_type;
        this.share_agent_ucid = share_agent_ucid;
    }
}
