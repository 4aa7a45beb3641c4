package com.cydetec.sdk.analytics.internal.util;

import android.support.annotation.NonNull;
import android.view.View;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.analytics.internal.tag.ViewIdExtractor;

/**
 * 如果有快速、过于频繁的重复的点击事件，
 * 则视为重复事件，只保留一个。
 */
public class DuplicateClickEventDetector {

    private static final String TAG = "DuplicateClickEventDetector";

    static boolean sOnClickEnabled = true;

    private static final Runnable ENABLE_ON_CLICK_AGAIN = new Runnable() {
        @Override
        public void run() {
            sOnClickEnabled = true;
        }
    };

    /**
     * The first click returns false and starts a window that lasts until the view's queue runs the
     * posted runnable. Every click arriving in that window returns true.
     */
    public static boolean isDuplicateClick(@NonNull View view) {
        boolean duplicate = false;
        if (!sOnClickEnabled) {
            //this click is in protected duration, skip it
            duplicate = true;
            Logg.d(TAG, "skip duplicate onClick event: viewId: " +
                    ViewIdExtractor.getViewIdInfo(view));
        } else {
            // disable OnClick until the posted runnable runs
            sOnClickEnabled = false;
            // enable OnClick again on a later main loop pass
            view.post(ENABLE_ON_CLICK_AGAIN);
        }
        return duplicate;
    }

}
