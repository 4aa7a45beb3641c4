package com.cydetec.sh.android.utils;

public class CookieUtils {
}
