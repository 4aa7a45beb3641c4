/*
 * Base Android application that, in onCreate, records itself as the static instance and builds the
 * shared HttpProxy through the subclass's createHttpProxy; both static getters return null before
 * then.
 */
package com.dev.framework.componet;

import android.app.Application;

import com.dev.framework.net.HttpProxy;

public abstract class BaseApplication extends Application {
	protected static HttpProxy httpProxy;

	private static BaseApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		httpProxy = createHttpProxy();
	}

	public static BaseApplication getInstance() {
		return instance;
	}

	public static HttpProxy getHttpProxy() {
		return httpProxy;
	}
	public abstract HttpProxy createHttpProxy();
}
