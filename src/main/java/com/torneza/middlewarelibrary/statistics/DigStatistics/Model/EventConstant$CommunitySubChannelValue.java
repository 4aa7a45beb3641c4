/*
 * Eight sub-channel value strings, each the field name in lower case; HQZS and XQGL share their
 * stems with names such as xqxq_hqzs and xqxq_xqgl.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

/**
 * 小区频道子名称
 */
public interface EventConstant$CommunitySubChannelValue {

    String HQZS = "hqzs";
    String ZJCJ = "zjcj";
    String DKXX = "dkxx";
    String XQGL = "xqgl";
    String XQWZ = "xqwz";
    String XQFY = "xqfy";
    String ZXZJ = "zxzj";
    String XQDP = "xqdp";
}
