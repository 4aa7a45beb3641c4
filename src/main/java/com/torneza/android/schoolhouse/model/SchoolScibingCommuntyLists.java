package com.torneza.android.schoolhouse.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the communities inside a school's catchment and the server's total count.
 */
public class SchoolScibingCommuntyLists implements Serializable {
    public List<SchoolScribingCommunityInfo> list;
    public int total_count;
}
