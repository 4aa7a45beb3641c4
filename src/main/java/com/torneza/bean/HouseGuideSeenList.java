/*
 * Wraps a list of HouseGuideSeenHistoryInfo entries under the field name see_record_list.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class HouseGuideSeenList implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<HouseGuideSeenHistoryInfo> see_record_list;
}
