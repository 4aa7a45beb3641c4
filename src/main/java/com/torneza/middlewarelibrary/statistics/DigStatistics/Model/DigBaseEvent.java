/*
 * Wraps one ActionEvent together with a fixed pid, key and evt value of 4; the constructor stores
 * the given event as-is, null included.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

public class DigBaseEvent {
    public static final String pid = "exampleapp";
    private final String key = "";
    private final int evt = 4;//自定义事件
    private ActionEvent action;

    public DigBaseEvent(ActionEvent actionEvent) {
        this.action = actionEvent;
    }
}
