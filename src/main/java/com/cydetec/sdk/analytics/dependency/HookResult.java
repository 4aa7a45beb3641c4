package com.cydetec.sdk.analytics.dependency;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Result of a hooked UI event: 0 not handled, 1 consumed by the visual-mapping module, 2 recorded
 * (or dropped as a duplicate) and passed on.
 */
@IntDef({0, 1, 2})
@Retention(RetentionPolicy.SOURCE)
public @interface HookResult {
}
