/*
 * Eight value strings equal to their field names; ershou, xinfang and haiwai recur in
 * EventConstant$ZhishiValue, and ditu recurs in EventConstant$ZufangValue.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

public interface EventConstant$MaiFangValue {
    String ershou = "ershou";
    String xinfang = "xinfang";
    String fangjia = "fangjia";
    String zhinan = "zhinan";
    String chengjiao = "chengjiao";
    String ditu = "ditu";
    String haiwai = "haiwai";
    String xuequ = "xuequ";
}
