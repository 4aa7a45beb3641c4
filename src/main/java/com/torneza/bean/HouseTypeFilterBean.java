package com.torneza.bean;

import java.io.Serializable;

/**
 * One house-type choice kept in a search history entry; no screen reads its fields yet.
 */
public class HouseTypeFilterBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
