/*
 * A named group of community suggestions; name starts as "DEFAULT" until assigned.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class SearchCommunitySuggestGroup implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<SearchCommunitySuggestItem> items;
    public String name = "DEFAULT";// 组名称
}
