package com.cydetec.sh.android.event;

/** Login state change: mLoginOut 0 is a login, 1 a logout; mIsFromBJ marks events the host sent itself. */
public class LoginOutEvent {
    public int mLoginOut;
    public boolean mIsFromBJ;

    public LoginOutEvent(int loginOut) {
        this.mLoginOut = loginOut;
    }

    public int getmLoginOut() {
        return mLoginOut;
    }
}
