/*
 * Four value strings, each equal to its field name in lower case, kept apart from the other value
 * sets.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

/**
 * 小区周边
 */
public interface EventConstant$CommunityXqzsValue {
    String JIAOTONG = "jiaotong";
    String JIAOYU = "jiaoyu";
    String JUZHU = "juzhu";
    String PEITAO = "peitao";
}
