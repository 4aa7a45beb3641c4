package com.cydetec.sh.android.event;

/**
 * 全局链接暂停
 */

public class GlobalConnectionPauseEvent {
}
