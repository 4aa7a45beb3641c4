/*
 * Event-name strings for one page group, each equal to its field name in lower case. Eleven of
 * them carry a runtime EvtID id, running from 10103 to 10113 in declaration order, and the rest
 * carry none. The values of EventConstant$CommonValue are inherited. NAME gives this interface's
 * binary class name for code that refers to the group by string.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

/**
 * 小区位置事件id
 */
public interface EventConstant$CommunityDetailAreaEvent extends EventConstant$CommonValue {
    @EventConstant$EvtID(id = "10103")
    String XQXQ_VIDEO = "xqxq_video";

    @EventConstant$EvtID(id = "10104")
    String XQXQ_SUB_CHANNEL = "xqxq_sub_channel";
    @EventConstant$EvtID(id = "10105")
    String XQXQ_XQGL = "xqxq_xqgl";
    @EventConstant$EvtID(id = "10106")
    String XQXQ_HQZS = "xqxq_hqzs";
    @EventConstant$EvtID(id = "10107")
    String XQXQ_XQYB = "xqxq_xqyb";
    @EventConstant$EvtID(id = "10108")
    String XQXQ_XQZS = "xqxq_xqzs";
    @EventConstant$EvtID(id = "10109")
    String XQXQ_DKXX = "xqxq_dkxx";
    @EventConstant$EvtID(id = "10110")
    String XQXQ_XQFY_ERSHOU = "xqxq_xqfy_ershou";
    @EventConstant$EvtID(id = "10111")
    String XQXQ_XQFY_RENT = "xqxq_xqfy_rent";
    @EventConstant$EvtID(id = "10112")
    String XQXQ_ZXCJ = "xqxq_zxcj";
    @EventConstant$EvtID(id = "10113")
    String XQXQ_ZBXQ = "xqxq_zbxq";
    /**
     * From here on no EvtID is attached, so a reflective lookup of the annotation returns null for
     * these fields.
     */
    String XQXQ_QUDIANPING = "xqxq_qudianping";
    String XQXQ_WENDA = "xqxq_wenda";
    String XQXQ_QUTIWEN = "xqxq_qutiwen";
    String XQXQ_XIAOQU = "xqxq_xiaoqu";
    String XQXQ_HOT = "xqxq_hot";
    String XQXQ_DIANPING = "xqxq_dianping";
    /**
     * getName yields the fully qualified binary name, ending in
     * EventConstant$CommunityDetailAreaEvent with the dollar sign kept.
     */
    public static final String NAME = EventConstant$CommunityDetailAreaEvent.class.getName();
}
