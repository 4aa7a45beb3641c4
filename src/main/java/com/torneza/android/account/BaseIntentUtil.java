package com.torneza.android.account;

import android.app.Activity;
import android.content.Intent;

import com.torneza.android.MainActivity;

/** Screen jumps shared by the account screens. */
public class BaseIntentUtil {

    /** Back to the running home screen, closing the screens above it. */
    public static void jumpToHomeActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
