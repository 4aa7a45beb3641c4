package com.cydetec.sdk.analytics.dependency;

import android.view.View;

/**
 * A click listener that can set the view's analytics id and extras before the click is recorded.
 */
public interface AnalyticsOnClickListener extends View.OnClickListener {

    void onPreClick(View view);
}
