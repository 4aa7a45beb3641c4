package com.cydetec.sh.android.manager;

public class NotificationUtils {
}
