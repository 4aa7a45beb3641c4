package com.torneza.android.schoolhouse.model;

import java.io.Serializable;
import java.util.List;

/**
 * A school's admission records and their total count.
 */
public class SchoolAdmissionsList implements Serializable {
    public List<SchoolAdmissionsBean> list;
    public int total_count;
}
