/*
 * Binds BaseResultDataInfo's type parameter to MySeeOrderListData and adds no members.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class MySeeOrderListResult extends BaseResultDataInfo<MySeeOrderListData> {
}
