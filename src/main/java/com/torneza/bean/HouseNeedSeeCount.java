/*
 * Holds one int count, totalCount, which is 0 until it is set.
 */
package com.torneza.bean;

import java.io.Serializable;

public class HouseNeedSeeCount implements Serializable {
    private static final long serialVersionUID = 1L;
    public int totalCount;
}
