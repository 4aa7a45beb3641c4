package com.torneza.android.schoolhouse.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a school's answered questions and the server's total count.
 */
public class SchoolDetailQAList implements Serializable {
    public List<SchoolDetailQABean> list;
    public int total_count;
}
