package com.cydetec.sh.android.event;

/**
 * 监听一次是否给对方发过消息
 *
 */

public class ImMyMessageEvent {
}
