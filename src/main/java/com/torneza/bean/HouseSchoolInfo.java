/*
 * A school's id and name as strings, with its level held as an int.
 */
package com.torneza.bean;

import java.io.Serializable;

public class HouseSchoolInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String school_id;
    public int school_level;
    public String school_name;
}
