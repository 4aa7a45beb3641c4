/*
 * Request fields for house prices. limit is an int while offset is a string.
 */
package com.torneza.bean.ApiRequest;

import java.io.Serializable;

public class SellHousePriceRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    public String city_id;
    public String community_id;
    public String house_id;
    public int limit;
    public String offset;
}
