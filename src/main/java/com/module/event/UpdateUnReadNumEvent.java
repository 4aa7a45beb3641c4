package com.module.event;

/**
 * The total of unread chat messages changed.
 */
public class UpdateUnReadNumEvent extends BaseEvent {

    private final int unReadNum;

    public UpdateUnReadNumEvent(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public int getUnReadNum() {
        return unReadNum;
    }
}
