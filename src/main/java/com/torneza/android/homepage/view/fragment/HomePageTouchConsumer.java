/*
 * Touch listener that reports every event as handled, so the view's own onTouchEvent never
 * receives those events.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.MotionEvent;
import android.view.View;

class HomePageTouchConsumer implements View.OnTouchListener {
    final HomePageFragment fragment;
    HomePageTouchConsumer(HomePageFragment fragment) {
        this.fragment = fragment;
    }
    // swallows every touch event
    public boolean onTouch(View v, MotionEvent e){
        return true;
    }
}
