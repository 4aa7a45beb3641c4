/*
 * BaseResultDataInfo response type whose data is an AgentCommentList.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class AgentCommentResult extends BaseResultDataInfo<AgentCommentList>{
}
