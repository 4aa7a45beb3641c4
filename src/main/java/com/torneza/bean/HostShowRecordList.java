/*
 * A generic wrapper whose see_record_list holds items of whatever type T the caller picks.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class HostShowRecordList<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<T> see_record_list;
}
