/*
 * Binds BaseResultDataInfo's type parameter to MyFoundationDataInfo and adds no members.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class MyFoundationResult extends BaseResultDataInfo<MyFoundationDataInfo> {

}
