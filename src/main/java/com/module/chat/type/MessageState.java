package com.module.chat.type;

/**
 * 消息状态
 *
 */
public enum  MessageState {
    /** 默认 */
    NONE,
    /** 发送中 */
    SENDING,
    /** 发送失败 */
    FAILED,
    /** 发送成功 */
    SUCCESS
}
