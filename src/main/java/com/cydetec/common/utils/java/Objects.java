/*
 * Static helpers that compare, hash, null-check and print objects while tolerating null. Each one
 * either answers the null case itself or hands off to the object's own equals, hashCode or
 * toString, or to java.util.Arrays. The private constructor leaves the class as a stateless
 * namespace.
 */
package com.cydetec.common.utils.java;

import java.util.Arrays;
import java.util.Comparator;

public final class Objects {
    private Objects() {
    }

    public static <T> int compare(final T t1, final T t2,
                                  final Comparator<? super T> c) {
        // The reference check returns 0 for the same object or for two nulls without calling the
        // comparator. Any other pair, including a single null, goes to the comparator, which must
        // then handle null itself.
        return (t1 == t2) ? 0 : c.compare(t1, t2);
    }

    public static boolean deepEquals(final Object o1, final Object o2) {
        // One null gives false and two nulls give true, so the branches below never see null.
        if ((o1 == null) || (o2 == null)) {
            return o1 == o2;
        } else if ((o1 instanceof Object[]) && (o2 instanceof Object[])) {
            return Arrays.deepEquals((Object[]) o1, (Object[]) o2);
        } else if ((o1 instanceof boolean[]) && (o2 instanceof boolean[])) {
            return Arrays.equals((boolean[]) o1, (boolean[]) o2);
        } else if ((o1 instanceof byte[]) && (o2 instanceof byte[])) {
            return Arrays.equals((byte[]) o1, (byte[]) o2);
        } else if ((o1 instanceof char[]) && (o2 instanceof char[])) {
            return Arrays.equals((char[]) o1, (char[]) o2);
        } else if ((o1 instanceof double[]) && (o2 instanceof double[])) {
            return Arrays.equals((double[]) o1, (double[]) o2);
        } else if ((o1 instanceof float[]) && (o2 instanceof float[])) {
            return Arrays.equals((float[]) o1, (float[]) o2);
        } else if ((o1 instanceof int[]) && (o2 instanceof int[])) {
            return Arrays.equals((int[]) o1, (int[]) o2);
        } else if ((o1 instanceof long[]) && (o2 instanceof long[])) {
            return Arrays.equals((long[]) o1, (long[]) o2);
        } else if ((o1 instanceof short[]) && (o2 instanceof short[])) {
            return Arrays.equals((short[]) o1, (short[]) o2);
        }
        return o1.equals(o2);
    }


    public static boolean equals(final Object o1, final Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    public static int hash(final Object... values) {
        // The varargs array is hashed as a list, so hash(a, b) is 31 * (31 + h(a)) + h(b), with
        // null elements counting as 0.
        return Arrays.hashCode(values);
    }

    public static int hashCode(final Object o) {
        return o == null ? 0 : o.hashCode();
    }


    public static <T> T requireNonNull(final T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    public static <T> T requireNonNull(final T obj, final String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    public static String toString(final Object o) {
        return o == null ? "null" : o.toString();
    }

    public static String toString(final Object o,
                                  final String nullDefault) {
        return o != null ? o.toString() : nullDefault;
    }
}
