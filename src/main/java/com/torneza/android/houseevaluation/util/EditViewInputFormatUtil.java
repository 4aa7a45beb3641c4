/*
 * A static format helper that returns null for every editable.
 */
package com.torneza.android.houseevaluation.util;

import android.text.Editable;

public class EditViewInputFormatUtil {
    public static String format(Editable editable) {
        return null;
    }
}
