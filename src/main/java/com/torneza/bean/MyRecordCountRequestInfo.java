/*
 * Filter and paging fields for a viewing-record query; clear() resets the same instance so it can
 * serve a new search.
 */
package com.torneza.bean;

import java.io.Serializable;

public class MyRecordCountRequestInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 房源类型 */
    public String house_type;// :"S",//必填

    /** 城市id：页面中直接传值选中城市值code */
    public String city_id;// :"310000",//必填

    /** 小区ID：该字段改为小区ID数组传递，例如：["COM0000021","COM0000011"]。如需全部则传递null */
    public String community_id;

    /** 户型：该字段用数字表示，例：12表示1室，23表示2室，34表示3室，45表示4室或4室以上。如需全部则传递-1 */
    public int frame_bedroom_num;// :“-1”,//房间数

    /** 房源状态 */
    public String house_state;

    /**
     * 排序
     */
    public String sort;// :"1,"

    /**
     * limit_count and limit_offset are primitive ints, so both hold 0 until they are set.
     */
    public int limit_count;// 查询条数

    public int limit_offset;// 偏移量

    /** 重置筛选条件，分页字段不变 */
    public void clear() {
        house_type = null;
        city_id = null;
        community_id = null;
        // Set to 0, the int default, while house_type, city_id, community_id, house_state and sort
        // go back to null.
        frame_bedroom_num = 0;
        house_state = null;
        sort = null;
    }

}
