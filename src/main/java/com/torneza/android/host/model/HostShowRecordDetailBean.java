/*
 * Serializable viewing-record summary: yesterday's count and the total count, per-agent viewing
 * entries and recommended houses.
 */
package com.torneza.android.host.model;

import com.torneza.bean.ApiBean.HostShowRecordHouseBean;

import java.io.Serializable;
import java.util.List;

public class HostShowRecordDetailBean implements Serializable {
    public int yesterday_see_record_count;
    public int see_record_sum_count;
    public List<SeeRecordInfoBean> see_record_info;
    public List<HostShowRecordHouseBean> recommend_house;
}
