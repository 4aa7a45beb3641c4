/*
 * Every factory goes through build(), which fills a CustomDialog. The title and message pass
 * straight through, a null view leaves the custom frame empty, and each button is added only when
 * its text is non-null. The factories return the dialog without showing it, except
 * showLocationDialog, which shows it itself. The call and location dialogs start system screens
 * from the positive button. They add FLAG_ACTIVITY_NEW_TASK when the context is not an Activity
 * and ignore ActivityNotFoundException. canShowDialog is a separate check that is not called from
 * build().
 */
package com.torneza.middlewarelibrary.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.torneza.middlewarelibrary.R;

/**
 * The app's standard alert dialogs. Buttons given with a null text are left out; a null listener
 * just closes the dialog. Call show() on the result.
 */
public class DialogUtil {

    /**
     * The negative button is added before the positive one. Because setNegativeButton inserts at
     * index 0 and setPositiveButton at the end, the layout is negative left and positive right
     * either way.
     */
    private static CustomDialog build(Context context, String title, String message, View view,
                                      String negative, DialogInterface.OnClickListener negativeListener,
                                      String positive, DialogInterface.OnClickListener positiveListener) {
        CustomDialog dialog = new CustomDialog(context);
        dialog.setTitleText(title);
        dialog.setMessage(message);
        dialog.setCustomView(view);
        if (negative != null) {
            dialog.setNegativeButton(negative, negativeListener);
        }
        if (positive != null) {
            dialog.setPositiveButton(positive, positiveListener);
        }
        return dialog;
    }

    /** Title, message and one "ok" button. */
    public static CustomDialog createDialog(Context context, String title, String message,
                                           DialogInterface.OnClickListener listener) {
        // The single button is a positive one labelled with R.string.ok, so it has the positive
        // colour and reports BUTTON_POSITIVE.
        return build(context, title, message, null, null, null, context.getString(R.string.ok), listener);
    }

    public static CustomDialog createDialog(Context context, String title, String message, String button,
                                           DialogInterface.OnClickListener listener) {
        return build(context, title, message, null, null, null, button, listener);
    }

    public static CustomDialog createDialog(Context context, String title, String message,
                                           String negative, DialogInterface.OnClickListener negativeListener,
                                           String positive, DialogInterface.OnClickListener positiveListener) {
        return build(context, title, message, null, negative, negativeListener, positive, positiveListener);
    }

    /** Title, message, a "cancel" button and a named positive one. */
    public static CustomDialog createDialog(Context context, String title, String message,
                                           DialogInterface.OnClickListener negativeListener,
                                           String positive, DialogInterface.OnClickListener positiveListener) {
        // The cancel text comes from R.string.cancel. negativeListener may be null; the button
        // then just closes the dialog.
        return build(context, title, message, null, context.getString(R.string.cancel), negativeListener,
                positive, positiveListener);
    }

    /** A title, a view of its own, and a positive and a negative button. */
    public static CustomDialog createCustomViewDialog(Context context, String title, View view,
                                                     String positive, DialogInterface.OnClickListener positiveListener,
                                                     String negative, DialogInterface.OnClickListener negativeListener) {
        // This overload takes positive before negative, unlike createDialog; build still places
        // negative left and positive right.
        return build(context, title, null, view, negative, negativeListener, positive, positiveListener);
    }

    /** Asks to call the number; "call" opens the dialer with it. */
    public static CustomDialog createCallDialog(final Context context, final String phone) {
        // There is no title, so the title row stays hidden. The phone number is the message, and a
        // null number hides that row too.
        return build(context, null, phone, null, context.getString(R.string.cancel), null,
                context.getString(R.string.call), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no number the tap does nothing more, though CustomDialog still
                        // dismisses the dialog afterwards.
                        if (TextUtils.isEmpty(phone)) {
                            return;
                        }
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call. Uri.encode escapes characters such as spaces, so "12 34"
                        // becomes "tel:12%2034".
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone)));
                        if (!(context instanceof Activity)) {
                            // Starting an activity from a non-Activity context needs
                            // FLAG_ACTIVITY_NEW_TASK, otherwise the framework throws.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No dialer on this device.
                        }
                    }
                });
    }

    /** Says that location is off, with a button to the location settings. */
    public static void showLocationDialog(final Context context) {
        // This builds and shows the dialog at once and returns nothing, so the caller cannot keep
        // a handle to it.
        build(context, null, context.getString(R.string.location_disabled_hint), null,
                context.getString(R.string.cancel), null, context.getString(R.string.go_to_settings),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No settings screen for location.
                        }
                    }
                }).show();
    }

    /** False while the activity is finishing or gone, when a dialog can no longer show. */
    public static boolean canShowDialog(Context context) {
        // An Activity that is finishing or destroyed can no longer host a window, so both flags
        // must be false.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // A context that is not an Activity passes whenever it is non-null.
        return context != null;
    }
}
