/*
 * BaseResultDataInfo response type whose data is a CommunityListData, with an explicit empty
 * constructor.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class CommunityListResult extends BaseResultDataInfo<CommunityListData> {
    public CommunityListResult(){}
}
