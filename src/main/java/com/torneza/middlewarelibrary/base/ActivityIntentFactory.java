package com.torneza.middlewarelibrary.base;

import android.support.v4.app.FragmentActivity;

/**
 * {@link IntentFactory} of an activity: results come back to it and fragments go into it.
 */
public class ActivityIntentFactory extends IntentFactory {

    public ActivityIntentFactory(FragmentActivity activity) {
        super(activity);
    }
}
