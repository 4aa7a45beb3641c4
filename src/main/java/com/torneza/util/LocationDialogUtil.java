/*
 * Shows an alert that location failed, with a cancel button and a button that opens the system's
 * location settings.
 */
package com.torneza.util;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.torneza.android.R;

/** Tells that the location could not be found and offers the system's location settings. */
public final class LocationDialogUtil {

    /**
     * Holds only static methods and is never instantiated.
     */
    private LocationDialogUtil() {
    }

    public static void showLocationDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.location_failed_message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.location_open_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If no activity handles the location settings intent,
                        // ActivityNotFoundException is caught and the user is sent to the main
                        // settings screen instead.
                        try {
                            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        } catch (ActivityNotFoundException e) {
                            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
                        }
                    }
                })
                .show();
    }
}
