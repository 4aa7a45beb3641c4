package com.module.event;

/**
 * Asks the saved-search screen to delete the search with this id.
 */
public class DeleteSaveSearchEvent extends BaseEvent {

    private final int index;

    public DeleteSaveSearchEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
