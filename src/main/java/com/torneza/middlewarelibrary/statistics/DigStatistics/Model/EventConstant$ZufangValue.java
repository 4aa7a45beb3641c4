/*
 * Three value strings; ditu has the same text as EventConstant$MaiFangValue.ditu.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

public interface EventConstant$ZufangValue {
    String ditu = "ditu";
    String putong = "putong";
    String ziru = "ziru";
}
