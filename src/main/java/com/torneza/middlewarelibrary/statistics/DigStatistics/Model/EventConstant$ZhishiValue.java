/*
 * Nine value strings equal to their field names; xinfang, ershou and haiwai share their text with
 * EventConstant$MaiFangValue, and maifang with EventConstant$ShoufangValue.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

public interface EventConstant$ZhishiValue {
    String xinfang = "xinfang";
    String ershou = "ershou";
    String haiwai = "haiwai";
    String xuequfang = "xuequfang";
    String huanfang = "huanfang";
    String maifang = "maifang";
    String gongjijin = "gongjijin";
    String zizhi = "zizhi";
    String shuifei = "shuifei";
}
