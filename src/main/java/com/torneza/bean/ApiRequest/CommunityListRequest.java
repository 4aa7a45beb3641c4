/*
 * Request fields for a community list: two int flags that default to 0, and a school id.
 */
package com.torneza.bean.ApiRequest;

import java.io.Serializable;

public class CommunityListRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    public int is_history;
    public int is_suggestion;
    public String school_id;
}
