// Stand-in for the bigkoo picker view's dismiss listener (shrunk name a = onDismiss, given the picker).
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {

    /** The shrunk name the picker calls; some callers implement it under its full name instead. */
    default void a(Object picker) {
        onDismiss(picker);
    }

    default void onDismiss(Object picker) {
    }
}
