/*
 * Six value strings equal to their lowercased field names, compile-time constants that are inlined
 * into callers when those are built.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

/**
 * 小区规律
 */
public interface EventConstant$CommunityXqglValue {

    String SYPT = "sypt";
    String DLWZ = "dlwz";
    String WZZN = "wzzn";
    String XQZY = "xqzy";
    String XQTD = "xqtd";
    String JZGS = "jzgs";
}
