/*
 * Serializable agent details; get400TeleNum picks which number to return.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.util.Tools;

import java.io.Serializable;

public class GetAgentResultInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String shop_name;
    public String name;
    public double good_rate;
    public String photo_url;
    public String agent_ucid;
    public String phone; // 400电话，有的可能拿不到所以同时获取手机号码
    public String mobile_phone;
    public String agent_code;

    /**
     * Returns phone trimmed; if Tools.isEmpty(phone) is true, returns mobile_phone trimmed
     * instead.
     */
    public String get400TeleNum() {
        return Tools.isEmpty(phone) ? Tools.trim(mobile_phone) : Tools.trim(phone);
    }

}
