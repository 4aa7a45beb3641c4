/*
 * Binds BaseResultDataInfo's type parameter to IntegralCardBeanList and adds no members.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class IntegralCardBeanListResult extends BaseResultDataInfo<IntegralCardBeanList> {

}
