package com.torneza.itf;

/** Told when the user has signed in. */
public interface LoginedActionListener {
    void onLoginSuccess();
}
