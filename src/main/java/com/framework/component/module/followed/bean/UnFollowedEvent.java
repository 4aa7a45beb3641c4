/*
 * Carries no fields, so only its type tells a receiver what happened.
 */
package com.framework.component.module.followed.bean;

public class UnFollowedEvent {

    public UnFollowedEvent() {
    }
}
