package com.module.event;

/**
 * A push message arrived: the conversation list reloads its push entries.
 */
public class RefreshPushEvent extends BaseEvent {
}
