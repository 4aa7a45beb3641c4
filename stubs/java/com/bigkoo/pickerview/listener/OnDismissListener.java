// Stand-in for the bigkoo picker view's dismiss listener (shrunk name a = onDismiss, given the picker).
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {

    void a(Object picker);
}
