/*
 * Runnable that shows the activity's focus guide; it is posted to the title bar so it runs later
 * on the UI thread, not inside result handling.
 */
package com.torneza.android.secondhouse.activity;

class SecondHandHouseListActivity$4 implements Runnable {
    final SecondHandHouseListActivity activity;

    SecondHandHouseListActivity$4(SecondHandHouseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showGuide();
    }
}
