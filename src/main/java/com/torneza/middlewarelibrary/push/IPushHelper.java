package com.torneza.middlewarelibrary.push;

import android.content.Intent;

/**
 * Turns a push of a type and url into the intent its notification opens, or null when the push
 * is not its own.
 */
public interface IPushHelper {
    Intent createPushIntent(String type, String url);
}
