/*
 * A titled reason kind with its nested Desc, which holds a list of HostHouseNoShowInfo, and a list
 * of SimilarHouseInSell houses.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class HostHouseNoShowReasonKindList implements Serializable {
    private static final long serialVersionUID = 1L;
    public Desc desc;
    public List<SimilarHouseInSell> sell_house;
    public String sub_title;
    public String title;
    public String type;
    /**
     * This is kept as a String, so any numeric use must parse it first.
     */
    public String unit_price;

    /** The hint over the reasons and the reasons themselves. */
    public static class Desc implements Serializable {
        private static final long serialVersionUID = 1L;
        public String title;
        public List<HostHouseNoShowInfo> list;
    }
}
