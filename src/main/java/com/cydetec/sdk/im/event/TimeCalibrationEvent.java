/*
 * Event holding a single long time offset, set at construction.
 */
package com.cydetec.sdk.im.event;

/**
 * 时间校正事件
 *
 */
public class TimeCalibrationEvent {

    public long timeDifference;  //与服务器时间差值

    public TimeCalibrationEvent(long timeDifference) {
        this.timeDifference = timeDifference;
    }

}
