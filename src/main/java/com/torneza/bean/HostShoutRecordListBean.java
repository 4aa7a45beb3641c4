/*
 * One record entry with a title, detail text and send time, all held as strings.
 */
package com.torneza.bean;

import java.io.Serializable;

public class HostShoutRecordListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String detail;
    public String send_time;
    public String title;
}
