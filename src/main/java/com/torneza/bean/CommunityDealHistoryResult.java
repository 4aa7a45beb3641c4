/*
 * BaseResultDataInfo response type whose data is a CommunityDealHistoryList.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class CommunityDealHistoryResult extends BaseResultDataInfo<CommunityDealHistoryList> {

}
