/*
 * Binds BaseResultDataInfo's type parameter to MessageLists and adds no members.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class MessageListResult extends BaseResultDataInfo<MessageLists> {
}
