package com.torneza.middlewarelibrary.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * An agent's card: name, photo, shop, phones and rating.
 */
public class AgentDetailInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String agent_ucid;
    public String agent_code;
    public String name;
    public String photo_url;
    public String shop_name;
    public String phone;
    public String mobile_phone;
    public String m_url;
    public int online_status;
    /** Share of good reviews, in percent. */
    public int review_good_rate;

    /** The number to call: the 400 service number, else the mobile. */
    public String get400TeleNum() {
        return !TextUtils.isEmpty(phone) ? phone : mobile_phone;
    }
}
