package com.cydetec.main;

import android.net.Uri;

/**
 * Address of the core (persistent) process for the plug-in loader.
 */
public final class MainProvider {
    public static final String AUTHORITY = "com.cydetec.sh.android.loader.p.main";
    public static final Uri URI = Uri.parse("content://" + AUTHORITY + "/main");

    private MainProvider() {
    }
}
