/*
 * Eight value strings equal to their field names; text shared with other interfaces, such as
 * gujia, cannot be told apart once it is sent as a plain string.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

public interface EventConstant$ToolsValue {
    String gujia = "gujia";
    String jingjiren = "jingjiren";
    String jisuanqi = "jisuanqi";
    String wenda = "wenda";
    String mendian = "mendian";
    String miandarao = "miandarao";
    String xiaoqu = "xiaoqu";
    String baike = "baike";
}
