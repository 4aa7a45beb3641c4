package com.cydetec.sh.android.ownerscenter.Utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The screens of one owners' centre flow, closed together when it ends. */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<Activity>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) activities.add(activity);
    }

    public static void finishAllActivities() {
        for (Activity a : new ArrayList<Activity>(activities)) {
            if (!a.isFinishing()) a.finish();
        }
        activities.clear();
    }
}
