/*
 * Two viewing counts, last month's and the total, both held as strings rather than numbers.
 */
package com.torneza.bean;

import java.io.Serializable;

public class HouseGuideSeenRecordInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String last_month_see_count;
    public String total_see_count;
}
