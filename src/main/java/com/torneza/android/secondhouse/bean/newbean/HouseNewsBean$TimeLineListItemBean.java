package com.torneza.android.secondhouse.bean.newbean;

import java.io.Serializable;

/**
 * One event of a house's timeline: what happened and when (a timestamp).
 */
public class HouseNewsBean$TimeLineListItemBean implements Serializable {
    private String desc;
    private long time;

    public String getDesc() {
        return desc;
    }

    public long getTime() {
        return time;
    }
}
