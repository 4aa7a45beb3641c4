/*
 * Tracks activities in a static stack behind a lazily created singleton; initStack must be called
 * before push or finishBottomActivity, since both use the stack it creates.
 */
package com.cydetec.sh.android.activity;

import android.app.Activity;
import android.os.Build;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStackManage {
    public static ActivityStackManage instance;

    public static Stack<Activity> activityStack;

	public void initStack() {
		activityStack = new Stack<Activity>();
	}

	public void push(Activity activity) {
		// Removes entries that are finishing or, from API 17, destroyed, using the iterator so
		// removal is allowed mid-loop.
		Iterator<Activity> it = activityStack.iterator();
		while (it.hasNext()) {
			Activity a = it.next();
			if (a.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && a.isDestroyed())) {
				it.remove();
			}
		}
		activityStack.add(activity);
	}

	public void finishBottomActivity() {
		// Finishes the oldest entry; an empty stack makes get(0) throw.
		activityStack.get(0).finish();
	}

	public static ActivityStackManage getInstance() {
		if (instance == null) {
			instance = new ActivityStackManage();
		}
		return instance;
	}
}
