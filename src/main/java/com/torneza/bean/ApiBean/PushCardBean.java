package com.torneza.bean.ApiBean;

public class PushCardBean {

    /**
     * id : warn
     * title : 你的房源需要更新信息！
     * is_valid : 0
     * summary : 真实数据有助于解决房子问题。请在真实基础上创造。
     * type : 1
     * time : 1448014800
     * content_url : ll://native/account/agentProfile/1
     */

    public String id;
    public String title;
    public int is_valid;
    public String summary;
    public int type;
    public String img_url;
    /**
     * Held as a String, although the sample above shows a numeric timestamp.
     */
    public String time;
    public String content_url;

}
