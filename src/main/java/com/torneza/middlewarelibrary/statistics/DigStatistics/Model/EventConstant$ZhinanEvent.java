/*
 * Event-name strings for one page group, with NAME holding the interface's binary class name.
 * LANMU_LIST, ZHINAN_SUB_CHANNEL and ZHINAN_LANMU carry ids 10120 to 10122. The four constants
 * after them carry none, and ZHINAN_COMMUNITY carries 10155.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

public interface EventConstant$ZhinanEvent {

    @EventConstant$EvtID(id = "10120")
    String LANMU_LIST = "lanmu_list";

    @EventConstant$EvtID(id = "10121")
    String ZHINAN_SUB_CHANNEL = "zhinan_sub_channel";

    @EventConstant$EvtID(id = "10122")
    String ZHINAN_LANMU = "zhinan_lanmu";

    String ZHINAN_TOUZI = "zhinan_touzi";

    String ZHINAN_FANGJIA = "zhinan_fangjia";

    String ZHINAN_XUEQU = "zhinan_xuequ";

    String ZHINAN_SHOUFU = "zhinan_shoufu";

    @EventConstant$EvtID(id = "10155")
    String ZHINAN_COMMUNITY = "zhinan_community";



    public static final String NAME = EventConstant$ZhinanEvent.class.getName();
}
