/*
 * Gives a school's type, id and name for the school lists; PrimaryRecruitListFragment uses the id
 * to open the school's detail.
 */
package com.torneza.android.schoolhouse.model;

import java.io.Serializable;

public class NewSchoolBean implements Serializable {
    private String type;
    private String school_id;
    private String school_name;

    public String getType() {
        return type;
    }
    public String getSchool_id() {
        return school_id;
    }
    public String getSchool_name() {
        return school_name;
    }
}
