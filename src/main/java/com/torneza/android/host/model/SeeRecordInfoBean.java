/*
 * Serializable record of one viewing: agent name, phone, mobile, ucid, photo, int online status
 * and code, and the time.
 */
package com.torneza.android.host.model;

import java.io.Serializable;

public class SeeRecordInfoBean implements Serializable {
    public String agent_name;
    public String see_time;
    public String agent_phone;
    public String agent_mobile;
    public String agent_ucid;
    public String photo_url;
    public int online_status;
    public int agent_code;

}
