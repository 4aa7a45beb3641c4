/*
 * A community's id and name as strings, giving one community choice.
 */
package com.torneza.bean;

import java.io.Serializable;

public class MyFollowHouseRentCommunityConditionBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String community_id;
    public String community_name;
}
