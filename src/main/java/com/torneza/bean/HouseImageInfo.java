/*
 * One picture: its url, a type string and an int sort key.
 */
package com.torneza.bean;

import java.io.Serializable;

public class HouseImageInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public int sort;
    public String type;
    public String url;
}
