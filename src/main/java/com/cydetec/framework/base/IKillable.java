package com.cydetec.framework.base;

/**
 * Something that can tell KillableMonitor whether the process may be killed now.
 */
public interface IKillable {
    boolean isKillable();
}
