/*
 * Pairs a community id with its name as strings. Each getter returns its field unchanged, or null
 * when unset.
 */
package com.torneza.bean.ApiBean;

import java.io.Serializable;

public class CommunityBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String community_id;
    public String community_name;

    public String getCommunity_id() {
        return community_id;
    }

    public String getCommunity_name() {
        return community_name;
    }
}
