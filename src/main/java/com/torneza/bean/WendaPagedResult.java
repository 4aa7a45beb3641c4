/*
 * A BaseResultInfo response whose data holds a page of Wenda items with a total count and a
 * has_more_data flag.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;

import java.util.List;

public class WendaPagedResult extends BaseResultInfo {

    public WendaPage data;

    /**
     * Non-static inner class, so each WendaPage instance belongs to an enclosing WendaPagedResult.
     */
    public class WendaPage {
        public List<Wenda> list;
        public int has_more_data;
        public int total_count;
    }
}
