/*
 * Pairs a typeName string with an int typeResID.
 */
package com.torneza.bean;

import java.io.Serializable;

public class MapPinType implements Serializable {
    private static final long serialVersionUID = 1L;
    public String typeName;
    public int typeResID;
}
