/*
 * Binds BaseResultDataInfo's type parameter to MessageLatestLists and adds no members.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class MessageLatestListResult extends BaseResultDataInfo<MessageLatestLists> {
}
