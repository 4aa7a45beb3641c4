/*
 * Context for dialogs built from plug-in resources. It wraps the plug-in context, or the
 * activity's base context when none is given, with the platform Theme. It hands back the
 * activity's WindowManager for window-service lookups, so dialog windows attach to that activity.
 */
package com.cydetec.i;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.WindowManager;

public class PluginDialogContext extends ContextThemeWrapper {
	
	private WindowManager mActivityManager;

	public PluginDialogContext(Activity activity, Context pluginContext) {
		super(pluginContext == null ? activity.getBaseContext() : pluginContext, android.R.style.Theme);
		if (activity != null) {
			mActivityManager = activity.getWindowManager();
		}
	}

	@Override
	public Object getSystemService(String name) {
		if (Context.WINDOW_SERVICE.equals(name) && (mActivityManager != null)) {
			return mActivityManager;
		} else {
			return super.getSystemService(name);
		}
	}
}
