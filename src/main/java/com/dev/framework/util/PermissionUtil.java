/*
 * Checks runtime permissions for this process, asks for a missing one, and tells whether any
 * location provider is on.
 */
package com.dev.framework.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

/**
 * Runtime permission checks.
 */
public class PermissionUtil {

    public static boolean hasPermission(Context context, String permission) {
        // Checks against this process's pid and uid.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when granted; otherwise asks for it (Android 6 and later) and answers false.
     */
    public static boolean checkPermission(Activity activity, String permission) {
        if (hasPermission(activity, permission)) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            // Request code 0, so the answer arrives in the activity's onRequestPermissionsResult
            // with code 0; below 23 there is no runtime request.
            activity.requestPermissions(new String[]{permission}, 0);
        }
        // False even after asking; the caller must check again once the user has answered.
        return false;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is on.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
