/*
 * Static registry of activities keyed by simple class name, so only the last registered instance
 * of each class is kept. Any instance's unregister removes that class's entry. Finishing by name
 * looks the entry up, while finishAll finishes every stored activity but leaves the map filled
 * until clearAll empties it.
 */
package com.cydetec.sh.android.manager;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class ActivityMapManager {

    public static HashMap<String, Activity> activityMap = new HashMap<>();


    /**
     *
     *
     * 描述：保存程序栈
     *
     */
    public static void register(Activity activity) {
        // A second activity of the same class replaces the first here.
        activityMap.put(activity.getClass().getSimpleName(), activity);
    }

    /**
     *
     *
     * 描述：根据Activity对象删除Activity
     *
     */
    public static void unregister(Activity activity) {
        String activityName = activity.getClass().getSimpleName();
        if (activityMap.containsKey(activityName)) {
            activityMap.remove(activityName);
        }
    }

    /**
     *
     *
     * 描述：根据Activity名称删除Activity
     *
     */
    public static void unregisterByName(String activityName) {
        if (activityMap.containsKey(activityName)) {
            activityMap.remove(activityName);
        }
    }

    /**
     *
     *
     * 描述：结束指定Activity(Activity对象)
     *
     */
    public static void finishActivity(Activity activity) {
        // Leaves the map unchanged.
        activity.finish();
    }

    /**
     *
     *
     * 描述：结束指定Activity(Activity名称)
     *
     */
    public static void finishActivityByName(String activityName) {
        if (activityMap.containsKey(activityName) && activityMap.get(activityName) != null) {
            activityMap.get(activityName).finish();
        }
    }

    /**
     *
     *
     * 描述：结束所有Activity
     *
     */
    public static void finishAll() {
        for (Map.Entry<String, Activity> entry : activityMap.entrySet()) {
            Activity activity = entry.getValue();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public static void clearAll() {
        activityMap.clear();
    }
}
