/*
 * BaseResultDataInfo response type whose data is an AdjustRecordListData.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class AdjustRecordResult extends BaseResultDataInfo<AdjustRecordListData> {

}
