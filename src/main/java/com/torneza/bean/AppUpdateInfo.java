/*
 * Wraps the Android update details in its one field, android, which is null when absent.
 */
package com.torneza.bean;

import java.io.Serializable;

public class AppUpdateInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public AppAndroidUpdateInfo android;
}
