/*
 * Two value strings, original and now, each equal to its field name.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

public interface EventConstant$Huxing {
    String original = "original";

    String now = "now"; // 现价
}
