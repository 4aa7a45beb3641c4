/*
 * Holds a set of bit flags combined with |, as DigField.type uses them.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics;

public class DigType {
    public static final int FLAG_FIRST = 1;
    public static final int FLAG_SECOND = 2;

    private int flags;

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void addFlag(int flag) {
        flags |= flag;
    }

    public void removeFlag(int flag) {
        flags &= ~flag;
    }

    public boolean hasFlag(int flag) {
        // All bits of flag must be set: with flags 3, hasFlag(1) is true while isExactly(1) is
        // false.
        return (flags & flag) == flag;
    }

    public boolean lacksFlag(int flag) {
        return (flags & flag) == 0;
    }

    public boolean isExactly(int flag) {
        return flags == flag;
    }
}
