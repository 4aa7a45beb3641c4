/*
 * Base activity that keeps each instance in ViewUtil.activities from onCreate to onDestroy and
 * forwards gains of window focus to one optional listener.
 */
package com.framework.component;

import android.os.Bundle;

import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.util.ViewUtil;

/**
 * activity 基类
 */
public class HouseBaseActivity extends BaseActivity {
    IWindowFocus windowFocusListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtil.activities.add(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus loss is ignored; the listener runs only when focus is gained.
        if (hasFocus && windowFocusListener != null) {
            windowFocusListener.onWindowFocus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal pairs with the add in onCreate, and any popup tracked by ViewUtil is dismissed
        // whenever a subclass is destroyed.
        ViewUtil.activities.remove(this);
        ViewUtil.dismissPopup();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Only one listener is kept; a new call replaces the old one, and null turns the callback off.
     */
    public void setWindowFocusListener(IWindowFocus windowFocusListener) {
        this.windowFocusListener = windowFocusListener;
    }

    public interface IWindowFocus {
        void onWindowFocus();
    }

}
