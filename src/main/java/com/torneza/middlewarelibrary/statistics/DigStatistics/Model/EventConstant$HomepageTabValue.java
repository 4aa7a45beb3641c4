/*
 * Five value strings equal to their field names; zhinan also appears as a value in
 * EventConstant$MaiFangValue.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

public interface EventConstant$HomepageTabValue {
    String shouye = "shouye";
    String profile = "profile";
    String kanfang = "kanfang";
    String xiaoxi = "xiaoxi";
    String zhinan = "zhinan";
}
