package com.torneza.itf;

/** Told of sign-in and sign-out. */
public interface LoginedActionListener {
    void onLoginSuccess();

    void onLogout();
}
