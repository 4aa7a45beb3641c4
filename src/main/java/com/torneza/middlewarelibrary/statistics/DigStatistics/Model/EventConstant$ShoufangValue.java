/*
 * Four value strings; gujia and jingjiren have the same text as in EventConstant$ToolsValue.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

public interface EventConstant$ShoufangValue {
    String maifang = "maifang";
    String jingjiren = "jingjiren";
    String chuzu = "chuzu";
    String gujia = "gujia";
}
