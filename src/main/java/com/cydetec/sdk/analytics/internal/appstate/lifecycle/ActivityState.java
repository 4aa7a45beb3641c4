/*
 * Life-cycle states of an activity as int constants, checked by the IntDef annotation at compile
 * time only.
 */
package com.cydetec.sdk.analytics.internal.appstate.lifecycle;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The life-cycle states of an activity that the SDK follows.
 */
@IntDef({ActivityState.NONE, ActivityState.CREATED, ActivityState.STARTED, ActivityState.RESUMED,
        ActivityState.PAUSED, ActivityState.STOPPED, ActivityState.DESTROYED})
@Retention(RetentionPolicy.SOURCE)
public @interface ActivityState {
    // Values rise from 1 in the order the states occur, so NONE is not 0.
    int NONE = 1;
    int CREATED = 2;
    int STARTED = 3;
    int RESUMED = 4;
    int PAUSED = 5;
    int STOPPED = 6;
    int DESTROYED = 7;
}
