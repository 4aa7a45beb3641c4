package com.torneza.itf;

import android.content.Intent;

/** A third-party sign-in: login, logout and the sign-in screen's result. */
public interface IThirdPartIdentifier {
    void login();

    void logout();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
