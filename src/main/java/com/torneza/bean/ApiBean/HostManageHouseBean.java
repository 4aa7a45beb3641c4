/*
 * Describes one house in the owner's managed list, with cover, titles, status and takedown reason,
 * serializable so it can be passed whole. getID picks the identifier, preferring house_code and
 * falling back to publish_id.
 */
package com.torneza.bean.ApiBean;

import com.torneza.middlewarelibrary.util.Tools;

import java.io.Serializable;

public class HostManageHouseBean implements Serializable {

    /**
     * title : 昌安街 春晓苑南区 3室2厅1卫 63平米
     *
     */

    public String cover_pic;
    public String title;
    public String sub_title;
    public String house_code;
    public String publish_id;

    /**
     * status : os
     * community_name : 春晓苑南区
     */

    public String status;
    public String community_name;

    /**
     * desc_time : 2016.02.25发布
     * community_id : 5011000011375
     * reason : 业主刊登信息涉及后期持续发生佣金    ，所以进行下架
     */

    public String desc_time;
    public String community_id;
    public String reason;
    public int expire_price;

    public String status_name;


    /**
     * Chooses by house_code alone: when it is empty, publish_id is returned trimmed even if it is
     * empty too.
     */
    public String getID() {
        return Tools.isEmpty(house_code) ? Tools.trim(publish_id):Tools.trim(house_code);
    }
}
