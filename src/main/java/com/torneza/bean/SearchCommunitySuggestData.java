/*
 * Holds the suggestion groups, each a SearchCommunitySuggestGroup, in a single list.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class SearchCommunitySuggestData implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<SearchCommunitySuggestGroup> groups;
}
