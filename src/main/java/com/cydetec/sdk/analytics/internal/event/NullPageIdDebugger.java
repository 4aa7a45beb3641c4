/*
 * Stops the app when a click event has no UiCode, after first gathering evidence. It shows a toast
 * and logs the event, the activity state, the clicked view, its context and the task list. It then
 * saves a screenshot of the clicked view's window. Screenshot failures are swallowed, so the final
 * IllegalStateException is still thrown when that step fails.
 */
package com.cydetec.sdk.analytics.internal.event;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.analytics.internal.appstate.lifecycle.ActivityStateManager;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;
import com.cydetec.sdk.analytics.internal.tag.ViewIdExtractor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;

/**
 * Used to debug UiCode null issue.
 */

public class NullPageIdDebugger {
    private static final String TAG = "NullPageIdDebugger";

    /**
     * Check onClick event. If current UiCode is null, throw exception.
     *
     * @param event       event to check
     * @param clickedView the clicked view
     */
    public static void checkOnClickEvent(@NonNull AnalyticsEventBean event, @NonNull View clickedView) {
        // Events that have a UiCode pass through with no side effects.
        if (event.mUiCode != null) {
            return;
        }

        Context ctx = clickedView.getContext();
        Toast.makeText(ctx, "uicode is null, see log for more detail", Toast.LENGTH_SHORT).show();

        Logg.e(TAG, "EventInfo: " + event);
        Logg.e(TAG, "ActivityStateManager: " + ActivityStateManager.getInstance().getActivityState());
        Logg.e(TAG, "Clicked View: " + ViewIdExtractor.getViewIdInfo(clickedView));
        Logg.e(TAG, "View Context: " + ctx);
        printTaskInfo(ctx);

        takeScreenshot(ctx, clickedView);

        // Crashes at the click site so a missing UiCode cannot go unnoticed. The toast, logs and
        // screenshot have already run by this point.
        throw new IllegalStateException("uicode is null, see log for more detail");
    }

    private static void printTaskInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getAppTasks is queried only on API 23 and up; older devices log only the running task
        // list below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<ActivityManager.AppTask> appTasks = am.getAppTasks();
            if (appTasks != null) {
                Logg.e(TAG, "getAppTasks:");
                for (ActivityManager.AppTask appTask : appTasks) {
                    Logg.e(TAG, "topActivity: " + appTask.getTaskInfo().topActivity);
                }
            }
        }

        Logg.e(TAG, "getRunningTasks:");
        // Lists at most 10 tasks.
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(10);
        if (runningTasks != null) {
            for (ActivityManager.RunningTaskInfo info : runningTasks) {
                Logg.e(TAG, "runningTask: numActivities: %d, numRunning: %d, topActivity: %s",
                        info.numActivities, info.numRunning, info.topActivity);
            }
        }
    }

    private static void takeScreenshot(Context context, View view) {
        try {
            // Saves into the app-specific external files directory, with a file name built from
            // the current time.
            File saveDir = context.getExternalFilesDir(null);
            String screenshotName = "uicode_bug_" +
                    DateFormat.format("yyyy-MM-dd_hh:mm:ss", new Date())
                    + ".png";
            File screenshot = new File(saveDir, screenshotName);

            View rootView = view.getRootView();
            rootView.setDrawingCacheEnabled(true);
            // Copies the drawing cache before caching is switched off again, so the bitmap no
            // longer depends on the cache.
            Bitmap screenshotBmp = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);

            FileOutputStream fos = new FileOutputStream(screenshot);
            screenshotBmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            Logg.e(TAG, "screenshot saved to " + screenshot.getAbsolutePath());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
