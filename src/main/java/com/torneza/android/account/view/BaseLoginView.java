/*
 * Holds only the listener the login views call; true asks for SMS login, false for password login.
 */
package com.torneza.android.account.view;

public interface BaseLoginView {

    public interface OnLoginTypeChangeListener {
        void onLoginSuccess();
        void onLoginTypeChange(boolean flag);
    }
}
