/*
 * A search action calls this once hot houses are loaded; the fragment then resets its view.
 */
package com.module.search.interfaces;

public interface HotHouseResultCallback {
	void onHotHouseLoaded();
}
