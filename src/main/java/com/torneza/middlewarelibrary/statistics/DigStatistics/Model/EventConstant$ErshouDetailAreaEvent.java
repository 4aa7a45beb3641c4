/*
 * Event-name strings for one detail page, each equal to its field name and each carrying a runtime
 * EvtID id. The ids run consecutively from 10140 to 10154 in declaration order, then jump to 10178
 * for the last constant. NAME supplies the interface's binary class name for code that identifies
 * this group by string. Each value is a compile-time constant, so a change reaches callers only
 * once they are recompiled.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

/**
 * 二手房详情页 点击事件
 */
public interface EventConstant$ErshouDetailAreaEvent {
    @EventConstant$EvtID(id = "10140")
    String ershou_detail_fangyuan = "ershou_detail_fangyuan";
    @EventConstant$EvtID(id = "10141")
    String ershou_detail_more = "ershou_detail_more";
    @EventConstant$EvtID(id = "10142")
    String ershou_detail_jjr_dianping = "ershou_detail_jjr_dianping";
    @EventConstant$EvtID(id = "10143")
    String ershou_detail_yezhushuo = "ershou_detail_yezhushuo";
    @EventConstant$EvtID(id = "10144")
    String ershou_detail_huxing = "ershou_detail_huxing";
    @EventConstant$EvtID(id = "10145")
    String ershou_detail_daikan = "ershou_detail_daikan";
    @EventConstant$EvtID(id = "10146")
    String ershou_detail_community = "ershou_detail_community";
    @EventConstant$EvtID(id = "10147")
    String ershou_detail_time = "ershou_detail_time";
    @EventConstant$EvtID(id = "10148")
    String ershou_detail_chengjiao_xq = "ershou_detail_chengjiao_xq";
    @EventConstant$EvtID(id = "10149")
    String ershou_detail_chengjiao_sq = "ershou_detail_chengjiao_sq";
    @EventConstant$EvtID(id = "10150")
    String ershou_detail_school = "ershou_detail_school";
    @EventConstant$EvtID(id = "10151")
    String ershou_detail_loan = "ershou_detail_loan";
    @EventConstant$EvtID(id = "10152")
    String ershou_detail_tuijian_house = "ershou_detail_tuijian_house";
    @EventConstant$EvtID(id = "10153")
    String ershou_detail_tuijian_xiaoqu = "ershou_detail_tuijian_xiaoqu";

    @EventConstant$EvtID(id = "10154")
    String ershou_detail_shoufang = "ershou_detail_shoufang";

    /**
     * This id breaks from the run above, so a new id cannot be found by adding one to the previous
     * constant's id; every id here is written by hand.
     */
    @EventConstant$EvtID(id = "10178")
    String ershou_detail_xqgl = "ershou_detail_xqgl";

    /**
     * Evaluates to the fully qualified name ending in EventConstant$ErshouDetailAreaEvent.
     */
    public static final String NAME = EventConstant$ErshouDetailAreaEvent.class.getName();
}
