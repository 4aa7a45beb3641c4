package com.module.house.demand;

/**
 * Shared types of the demand-house pages.
 */
public class DemandhouseUtil {

    /**
     * State of a submitting page.
     */
    public enum State {
        Normal, Loading, Error
    }
}
