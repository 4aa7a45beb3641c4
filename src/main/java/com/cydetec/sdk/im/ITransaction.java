package com.cydetec.sdk.im;

/**
 * A database transaction over the current user's IM database: reads between begin and end see one
 * consistent state.
 */
public interface ITransaction {

    void begin();

    /**
     * Commits and closes the transaction opened by {@link #begin()}.
     */
    void end();
}
