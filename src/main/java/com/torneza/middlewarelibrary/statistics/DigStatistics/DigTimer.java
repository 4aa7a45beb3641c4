/*
 * Measures whole seconds between start and stop; a stop without a start returns 0.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics;

public class DigTimer {
    private long startTime, stopTime;

    public DigTimer() {
        startTime = 0;
        stopTime = 0;
    }

    /**
     * 开始计时
     */
    public void start() {
        reset();
        startTime = System.currentTimeMillis();
    }

    /**
     * 清空计时器
     */
    public void reset() {
        startTime = 0;
        stopTime = 0;
    }

    /**
     * 停止计时，计时停止后，立刻返回计时器状态为初始化状态
     *
     * @return seconds 返回秒数
     */
    public long stop() {
        long durationInSecond = 0;
        long currentTime = System.currentTimeMillis();
        // startTime is 0 until start is called, so this guards an unstarted timer; reset follows
        // only a real measurement.
        if (startTime > 0) {
            long duration = currentTime - startTime;
            reset();
            // Integer division truncates: 2999 ms gives 2, so stays under one second report 0.
            durationInSecond = duration / 1000;
        }
        return durationInSecond;
    }
}
