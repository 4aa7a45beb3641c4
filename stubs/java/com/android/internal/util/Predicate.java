// Stand-in for the platform's hidden Predicate interface (gone from current platform releases): a yes/no test.
package com.android.internal.util;

public interface Predicate<T> {

    boolean apply(T t);
}
