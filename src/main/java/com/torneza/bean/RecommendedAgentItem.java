/*
 * One agent category: a type code, its display name and its RecommendedAgentInfo list.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendedAgentItem implements Serializable {

	public String type;
	public String type_name;
	public List<RecommendedAgentInfo> agent_info;
}
