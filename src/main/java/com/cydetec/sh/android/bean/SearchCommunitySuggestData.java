/*
 * Suggestion results for one query string, split into groups.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;
import java.util.List;

public class SearchCommunitySuggestData implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String query;
	public List<SearchCommunitySuggestGroup> groups;
	
}
