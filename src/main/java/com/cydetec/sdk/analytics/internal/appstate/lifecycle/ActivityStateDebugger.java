/*
 * Builds a single log line from a prefix and optional from and to frames through chained calls,
 * then logs it at debug level with dump.
 */
package com.cydetec.sdk.analytics.internal.appstate.lifecycle;

import android.support.annotation.NonNull;

import com.cydetec.common.log.Logg;

class ActivityStateDebugger {
  private static final String TAG = "ActivityStateDebugger";
  private StringBuilder mBuilder;

  ActivityStateDebugger(String prefix) {
    mBuilder = new StringBuilder(prefix);
  }

  /**
   * Each call appends to the same builder, so calling from or to twice puts both frames in the
   * message.
   */
  ActivityStateDebugger from(@NonNull ActivityStateStackFrame base) {
    mBuilder.append(": from ").append(base.toString());
    return this;
  }

  ActivityStateDebugger to(@NonNull ActivityStateStackFrame base) {
    mBuilder.append(" to ").append(base.toString());
    return this;
  }

  void dump() {
    Logg.d(TAG, mBuilder.toString());
  }
}
