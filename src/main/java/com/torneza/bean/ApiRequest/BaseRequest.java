package com.torneza.bean.ApiRequest;

import java.io.Serializable;

/**
 * Common base of the house list requests that are stored as search history: the page asked for.
 */
public class BaseRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    /** Rows to skip. */
    public int limit_offset;
    /** Rows per page. */
    public int limit_count;
}
