/*
 * When the dialog closes, removes the held LoadFinishListener from the application's init helper,
 * the same step InitDismissListener performs, and keeps no state beyond the fragment and that
 * listener.
 */
package com.torneza.android.homepage.view.fragment;

import android.content.DialogInterface;

import com.torneza.android.MyApplication;
import com.torneza.android.init.LoadFinishListener;

class InitDismissListenerAlt implements DialogInterface.OnDismissListener {
    final HomePageFragment fragment;
    final LoadFinishListener listener;
    InitDismissListenerAlt(HomePageFragment fragment, LoadFinishListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }
    public void onDismiss( DialogInterface dialogInterface){
        MyApplication.getInstance().getInitHelper().removeLoadFinishListener(listener);
    }
}
