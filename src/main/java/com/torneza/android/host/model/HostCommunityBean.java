/*
 * Serializable community record: id, name, alias and the current sell and rent counts as ints.
 */
package com.torneza.android.host.model;

import java.io.Serializable;
import java.util.List;

public class HostCommunityBean implements Serializable {
    public String community_id;
    public String community_name;
    public String community_alias;
    public int current_sell_count;
    public int current_rent_count;

}
