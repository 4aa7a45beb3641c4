/*
 * A catchment community's id and name; SchoolScribingCommunityAdapter shows only the name.
 */
package com.torneza.android.schoolhouse.model;

import java.io.Serializable;

public class SchoolScribingCommunityInfo implements Serializable {
    public String community_id;
    public String community_name;

}
