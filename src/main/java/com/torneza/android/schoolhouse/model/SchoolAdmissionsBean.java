/*
 * One admission record held as public fields: year, title, content and pictures, plus a check flag
 * and an update number.
 */
package com.torneza.android.schoolhouse.model;

import java.io.Serializable;
import java.util.List;

public class SchoolAdmissionsBean implements Serializable {
    public List<String> picture_list;
    public boolean check;
    public int year;
    public String content;
    public String title;
    public int update;

}
