/*
 * Serializable group of suggestion items; name starts as DEFAULT unless it is assigned.
 */
package com.bean.search;

import java.io.Serializable;
import java.util.List;

public class NewHouseSuggestionGroup implements Serializable {
    private static final long serialVersionUID = 1L;
    //小区或楼盘
    public List<NewHouseSuggestionItem> items;
    public String name = "DEFAULT";


}
