/*
 * Event carrying whether the call button should be shown; it defaults to hidden.
 */
package com.cydetec.sh.android.event;

/**
 * 拨打电话按钮的显示或者隐藏
 */
public class CallButtonEvent {
    public boolean isShow=false;

    public CallButtonEvent() {
    }

    public CallButtonEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
