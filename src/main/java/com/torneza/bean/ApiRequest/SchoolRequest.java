/*
 * Request fields for a school query: city id, query text and a row limit. initNullAnalysis does
 * nothing.
 */
package com.torneza.bean.ApiRequest;

import java.io.Serializable;

public class SchoolRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    public String city_id;
    public int limit_count;
    public String query;

    public void initNullAnalysis() {
    }
}
