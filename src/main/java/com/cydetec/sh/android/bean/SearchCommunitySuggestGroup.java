/*
 * A named list of suggestion items. name starts as "DEFAULT" until something assigns another
 * value.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;
import java.util.List;

public class SearchCommunitySuggestGroup implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String name="DEFAULT";
	public List<SearchCommunitySuggestItem> items;

}
