/*
 * Holds the categories of recommended agents as a list.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendedAgentListData implements Serializable {

	public List<RecommendedAgentItem> list;
}
