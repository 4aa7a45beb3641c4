package com.cydetec.sh.android.event;

/**
 * 全局链接继续
 */

public class GlobalConnectionResumeEvent {
}
