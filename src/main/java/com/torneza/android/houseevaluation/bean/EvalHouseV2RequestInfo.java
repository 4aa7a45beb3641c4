/*
 * Carries the community, building, unit and house identifiers plus a channel number for an
 * evaluation request.
 */
package com.torneza.android.houseevaluation.bean;

import java.io.Serializable;

public class EvalHouseV2RequestInfo implements Serializable {

    private static final long serialVersionUID = -4798584647794544421L;
    public String community_id;
    public String hdic_house_id;
    public int channel_id;
    public String building_id;
    public String building_name;
    public String unit_name;
    public String house_name;

    /**
     * Stores every argument as given, with no checks, so null strings stay null.
     */
    public EvalHouseV2RequestInfo(String community_id, String hdic_house_id, int channel_id, String building_id,
                                  String building_name, String unit_name, String house_name) {
        this.community_id = community_id;
        this.hdic_house_id = hdic_house_id;
        this.channel_id = channel_id;
        this.building_id = building_id;
        this.building_name = building_name;
        this.unit_name = unit_name;
        this.house_name = house_name;
    }
}
