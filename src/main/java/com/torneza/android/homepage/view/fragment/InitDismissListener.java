/*
 * Dialog dismiss listener that unregisters the given LoadFinishListener from the application's
 * init helper, so closing the loading dialog detaches that listener from init completion.
 */
package com.torneza.android.homepage.view.fragment;

import android.content.DialogInterface;

import com.torneza.android.MyApplication;
import com.torneza.android.init.LoadFinishListener;

class InitDismissListener implements DialogInterface.OnDismissListener {
    final HomePageFragment fragment;
    final LoadFinishListener listener;
    InitDismissListener(HomePageFragment fragment, LoadFinishListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }
    public void onDismiss( DialogInterface dialogInterface){
        MyApplication.getInstance().getInitHelper().removeLoadFinishListener(listener);
    }
}
